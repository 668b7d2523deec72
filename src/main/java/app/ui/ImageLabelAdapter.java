/*
 * Decodes an ImageLabel by looping over protobuf tags. Tags 1 and 2 are nested Image messages for
 * the light and dark variants, tags 3 and 5 are int32, tag 4 is a string, and other tags are
 * skipped. encodedSize adds up the tagged sizes of all five fields plus the bytes of unknown
 * fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ImageLabelAdapter extends ProtoAdapter {
  public ImageLabelAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ImageLabel.class);
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final Object decode(ProtoReader protoReader) throws IOException {
    ImageLabel imageLabel = new ImageLabel();
    // The token returned by beginMessage must be handed back to endMessage when nextTag returns
    // -1, which ends this message's length-delimited scope.
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return imageLabel;
      } else if (nextTag == 1) {
        // Nested images are decoded by Image.ADAPTER, which reads its own length-delimited scope
        // inside this one.
        imageLabel.label_image_light = Image.ADAPTER.decode(protoReader);
      } else if (nextTag == 2) {
        imageLabel.label_image_dark = Image.ADAPTER.decode(protoReader);
      } else if (nextTag == 3) {
        imageLabel.label_type = ProtoAdapter.INT32.decode(protoReader);
      } else if (nextTag == 4) {
        imageLabel.label_type_str = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag != 5) {
        // An unrecognised tag is consumed and thrown away using the adapter for its wire encoding,
        // so decoding can continue.
        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
      } else {
        imageLabel.position = ProtoAdapter.INT32.decode(protoReader);
      }
    }
  }

  // Writes nothing.
  @Override // com.squareup.wire.ProtoAdapter
  public final void encode(ProtoWriter protoWriter, Object obj) {
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final int encodedSize(Object obj) {
    ImageLabel imageLabel = (ImageLabel) obj;
    // The terms are summed out of tag order, which does not change the total. A null field adds 0.
    return Image.ADAPTER.encodedSizeWithTag(2, imageLabel.label_image_dark) + Image.ADAPTER.encodedSizeWithTag(1, imageLabel.label_image_light) + ProtoAdapter.INT32.encodedSizeWithTag(3, imageLabel.label_type) + ProtoAdapter.STRING.encodedSizeWithTag(4, imageLabel.label_type_str) + ProtoAdapter.INT32.encodedSizeWithTag(5, imageLabel.position) + imageLabel.unknownFields().size();
  }
}
