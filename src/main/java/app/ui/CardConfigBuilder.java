/*
 * Wire builder type that CardConfig5 names in its generic signature.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardConfigBuilder extends Message.Builder<CardConfig5, CardConfigBuilder> {
   public CardConfig5 build() {
      return null;
   }
}
