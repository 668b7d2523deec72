/*
 * Wire builder whose build ignores builder state and returns a new ImageLabel with every field
 * null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ImageLabelBuilder extends Message.Builder<ImageLabel, ImageLabelBuilder> {
  @Override // com.squareup.wire.Message.Builder
  public ImageLabel build() {
    return new ImageLabel();
  }
}
