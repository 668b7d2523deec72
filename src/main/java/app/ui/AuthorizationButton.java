/*
 * Wire message with a RichText authorization_statement and an Integer global_button_style, both
 * null until AuthorizationButtonAdapter.decode sets them; the constructor links instances to that
 * adapter with empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AuthorizationButton extends Message<AuthorizationButton, AuthorizationButtonBuilder> {
   public static final ProtoAdapter<AuthorizationButton> ADAPTER = new AuthorizationButtonAdapter();
   public RichText authorization_statement;
   public Integer global_button_style;

   public AuthorizationButton() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public AuthorizationButtonBuilder createBuilder() {
      return null;
   }

   @Override
   public Builder newBuilder() {
      this.createBuilder();
      return null;
   }
}
