/*
 * Wire builder whose build ignores builder state and returns a new RichTextLabel with an empty
 * da_info and the other fields null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RichTextLabelBuilder extends Message.Builder<RichTextLabel, RichTextLabelBuilder> {
  @Override // com.squareup.wire.Message.Builder
  public RichTextLabel build() {
    return new RichTextLabel();
  }
}
