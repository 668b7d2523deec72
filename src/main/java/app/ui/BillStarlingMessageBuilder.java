/*
 * Wire builder type bound to BillStarlingMessage; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BillStarlingMessageBuilder extends Message.Builder<BillStarlingMessage, BillStarlingMessageBuilder> {
}
