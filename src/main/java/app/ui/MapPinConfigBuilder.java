/*
 * Builder type paired with MapPinConfig through the generic parameters of Message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MapPinConfigBuilder extends Message.Builder<MapPinConfig, MapPinConfigBuilder> {
   @Override
   public MapPinConfig build() {
      return null;
   }
}
