/*
 * Wire message holding a RichText text and an Integer address_switch_type, both nullable;
 * AddressSwitchAdapter decodes into it, and the constructor attaches that adapter and empty
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AddressSwitchText extends Message<AddressSwitchText, AddressSwitchTextBuilder> {
   public static final ProtoAdapter<AddressSwitchText> ADAPTER = new AddressSwitchAdapter();
   public Integer address_switch_type;
   public RichText text;

   public AddressSwitchText() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public AddressSwitchTextBuilder createBuilder() {
      return null;
   }

   @Override
   public Builder newBuilder() {
      this.createBuilder();
      return null;
   }
}
