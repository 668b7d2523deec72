package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to RefundableSampleModule2; it declares no members itself.
 */
public final class RefundableSampleModule2Builder extends Message.Builder<RefundableSampleModule2, RefundableSampleModule2Builder> {
}
