/*
 * Wire builder for BillItemList messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BillItemListBuilder extends Message.Builder<BillItemList, BillItemListBuilder> {
}
