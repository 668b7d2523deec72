/*
 * Wire builder type bound to CheckoutInfo; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CheckoutInfoBuilder extends Message.Builder<CheckoutInfo, CheckoutInfoBuilder> {
}
