/*
 * Builder type paired with AuthorizationButton via the generic parameters of Message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AuthorizationButtonBuilder extends Message.Builder<AuthorizationButton, AuthorizationButtonBuilder> {
   @Override
   public AuthorizationButton build() {
      return null;
   }
}
