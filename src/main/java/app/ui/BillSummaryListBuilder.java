/*
 * Wire builder type bound to BillSummaryList; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BillSummaryListBuilder extends Message.Builder<BillSummaryList, BillSummaryListBuilder> {
}
