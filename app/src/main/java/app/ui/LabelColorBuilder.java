/*
 * Builder type completing LabelColor2's Message generic signature.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LabelColorBuilder extends Message.Builder<LabelColor2, LabelColorBuilder> {
  @Override public LabelColor2 build() {
    return null;
  }
}
