/*
 * Builder whose build returns a new ShaderSourceMessage with both strings unset.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShaderSourceMessageBuilder extends Message.Builder<ShaderSourceMessage, ShaderSourceMessageBuilder> {
   @Override
   public ShaderSourceMessage build() {
      return new ShaderSourceMessage();
   }
}
