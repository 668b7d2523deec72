package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to OspPlaceOrderButton2; it declares no members itself.
 */
public final class OspPlaceOrderButton2Builder extends Message.Builder<OspPlaceOrderButton2, OspPlaceOrderButton2Builder> {
}
