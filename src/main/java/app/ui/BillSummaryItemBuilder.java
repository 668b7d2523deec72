/*
 * Wire builder for BillSummaryItem messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BillSummaryItemBuilder extends Message.Builder<BillSummaryItem, BillSummaryItemBuilder> {
}
