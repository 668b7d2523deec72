/*
 * Wire message for an image label: light and dark images, a numeric type and its string form, and
 * a position. The ImageLabelAdapter in ADAPTER fills each field, and each stays null until its tag
 * is decoded.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ImageLabel extends Message<ImageLabel, ImageLabelBuilder> {
  public static final ProtoAdapter<ImageLabel> ADAPTER = new ImageLabelAdapter();
  public Image label_image_dark;
  public Image label_image_light;
  public Integer label_type;
  public String label_type_str;
  public Integer position;

  public ImageLabel() {
    super(ADAPTER, ByteString.EMPTY);
  }

  // Builders are not supported; always returns null.
  public ImageLabelBuilder newTypedBuilder() {
    return null;
  }

  @Override // com.squareup.wire.Message
  public Message.Builder newBuilder() {
    newTypedBuilder();
    return null;
  }
}
