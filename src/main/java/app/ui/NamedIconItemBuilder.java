/*
 * Builder type paired with NamedIconItem through the generic parameters of Message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class NamedIconItemBuilder extends Message.Builder<NamedIconItem, NamedIconItemBuilder> {
   @Override
   public NamedIconItem build() {
      return null;
   }
}
