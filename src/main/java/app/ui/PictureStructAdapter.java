/*
 * Wire ProtoAdapter for PictureStructMessage, which holds an image at tag 1 and a thumbnail at tag
 * 2, both of type BaseImage. decode collects both into a PictureStructBuilder and keeps
 * unrecognized tags as unknown fields. encode and encodedSize cover the same two tags plus those
 * unknown bytes. redact redacts each present image and drops the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PictureStructAdapter extends ProtoAdapter<PictureStructMessage> {
  public PictureStructAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PictureStructMessage.class);
  }

  @Override
  public PictureStructMessage decode(ProtoReader reader) throws IOException {
    var builder = new PictureStructBuilder();
    var token = reader.beginMessage();
    Object tag2;
    int nextTag;
    while (true) {
      int tag = reader.nextTag();
      if (tag != -1) {
        switch (tag) {
          case 1:
            builder.image = BaseImage.ADAPTER.decode(reader);
            continue;
          case 2:
            // The thumbnail has the same type as the image at tag 1, so only the tag number tells
            // them apart.
            builder.thumbnail = BaseImage.ADAPTER.decode(reader);
            continue;
          default:
            nextTag = tag;
            tag2 = reader.peekFieldEncoding();
            // Unlisted tags are read with the adapter for their peeked wire encoding and kept so
            // they can be re-encoded.
            builder.addUnknownField(nextTag, (FieldEncoding) tag2, ((FieldEncoding) tag2).rawProtoAdapter().decode(reader));
            continue;
        }
      }
      break;
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, PictureStructMessage value) throws IOException {
    BaseImage.ADAPTER.encodeWithTag(writer, 1, value.image);
    BaseImage.ADAPTER.encodeWithTag(writer, 2, value.thumbnail);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(PictureStructMessage value) {
    // Must count exactly what encode writes: both tagged images, with zero for a null image, plus
    // the unknown bytes.
    return BaseImage.ADAPTER.encodedSizeWithTag(1, value.image) + BaseImage.ADAPTER.encodedSizeWithTag(2, value.thumbnail)
            + value.unknownFields().size();
  }

  @Override
  public PictureStructMessage redact(PictureStructMessage value) {
    var builder = value.newBuilder();
    var r = builder.image;
    if (r != null) builder.image = BaseImage.ADAPTER.redact(r);
    // r is reused for the thumbnail because both fields share the BaseImage type.
    r = builder.thumbnail;
    if (r != null) builder.thumbnail = BaseImage.ADAPTER.redact(r);
    builder.clearUnknownFields();
    return builder.build();
  }
}
