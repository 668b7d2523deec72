/*
 * Builder type paired with AddressSwitchText via the generic parameters of Message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AddressSwitchTextBuilder extends Message.Builder<AddressSwitchText, AddressSwitchTextBuilder> {
   @Override
   public AddressSwitchText build() {
      return null;
   }
}
