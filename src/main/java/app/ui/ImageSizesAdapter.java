/*
 * Maps an ImageSet message to and from protobuf bytes with Wire's ProtoAdapter. All five fields,
 * tags 1 to 5, are nested messages handled by ImageModel2.ADAPTER. decode stores each nested
 * message in its matching field, encode writes the present ones in tag order followed by
 * unknownFields, and encodedSize sums the same parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class ImageSizesAdapter extends ProtoAdapter<ImageSet> {
  public ImageSizesAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ImageSet.class);
  }

  @Override
  public ImageSet decode(ProtoReader reader) throws IOException {
    ImageSet value = new ImageSet();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          // Each nested message is decoded as a whole and replaces any value already read for the
          // same tag, rather than being merged into it.
          value.thumb = ImageModel2.ADAPTER.decode(reader);
          break;
        }
        case 2: {
          value.thumbnail = ImageModel2.ADAPTER.decode(reader);
          break;
        }
        case 3: {
          value.medium = ImageModel2.ADAPTER.decode(reader);
          break;
        }
        case 4: {
          value.large = ImageModel2.ADAPTER.decode(reader);
          break;
        }
        case 5: {
          value.hd = ImageModel2.ADAPTER.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override
  public int encodedSize(ImageSet value) {
    // Each nested field adds a key byte, a varint length and the nested size from
    // ImageModel2.ADAPTER; a 200-byte image model under tag 1 costs 1 + 2 + 200 = 203 bytes.
    return ImageModel2.ADAPTER.encodedSizeWithTag(1, value.thumb)
        + ImageModel2.ADAPTER.encodedSizeWithTag(2, value.thumbnail)
        + ImageModel2.ADAPTER.encodedSizeWithTag(3, value.medium)
        + ImageModel2.ADAPTER.encodedSizeWithTag(4, value.large)
        + ImageModel2.ADAPTER.encodedSizeWithTag(5, value.hd) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ImageSet value) throws IOException {
    ImageModel2.ADAPTER.encodeWithTag(writer, 1, value.thumb);
    ImageModel2.ADAPTER.encodeWithTag(writer, 2, value.thumbnail);
    ImageModel2.ADAPTER.encodeWithTag(writer, 3, value.medium);
    ImageModel2.ADAPTER.encodeWithTag(writer, 4, value.large);
    ImageModel2.ADAPTER.encodeWithTag(writer, 5, value.hd);
    writer.writeBytes(value.unknownFields());
  }

}
