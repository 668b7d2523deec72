/*
 * Declares the Wire builder type paired with PaywallInfo; it has no fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PaywallInfoBuilder extends Message.Builder<PaywallInfo, PaywallInfoBuilder> {
   public PaywallInfo build() {
      return null;
   }
}
