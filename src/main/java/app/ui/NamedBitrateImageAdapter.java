/*
 * Wire adapter that encodes, sizes and decodes BitrateInfo: a name string under tag 1 and a nested
 * ImageModel2 bitrate_image under tag 2. ImageModel2.ADAPTER sizes, writes and reads the nested
 * image. encode writes exactly the fields that encodedSize counts, so a parent's length prefix
 * matches.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class NamedBitrateImageAdapter extends ProtoAdapter<BitrateInfo> {
  public NamedBitrateImageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, BitrateInfo.class);
  }

  @Override
  public int encodedSize(BitrateInfo value) {
    // The image term includes its own length prefix, computed from ImageModel2.ADAPTER's
    // encodedSize.
    return STRING.encodedSizeWithTag(1, value.name)
        + ImageModel2.ADAPTER.encodedSizeWithTag(2, value.bitrate_image)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, BitrateInfo value) throws IOException {
    STRING.encodeWithTag(writer, 1, value.name);
    ImageModel2.ADAPTER.encodeWithTag(writer, 2, value.bitrate_image);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public BitrateInfo decode(ProtoReader reader) throws IOException {
    BitrateInfo value = new BitrateInfo();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1: value.name = STRING.decode(reader); break;
        // The nested decode reads only up to the image's length limit, then control returns here
        // for the next tag.
        case 2: value.bitrate_image = ImageModel2.ADAPTER.decode(reader); break;
        default: {
          // Skip unknown field
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }
}
