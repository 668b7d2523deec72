/*
 * Wire builder type that PopUpInfo declares as its builder parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PopUpInfoBuilder extends Message.Builder<PopUpInfo, PopUpInfoBuilder> {
   public PopUpInfo build() {
      return null;
   }
}
