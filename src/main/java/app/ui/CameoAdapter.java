/*
 * Converts Cameo to and from protobuf wire format, with a string at tag 1 and an ImageInfo4 at tag
 * 2, where encode writes exactly the bytes that encodedSize counts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CameoAdapter extends ProtoAdapter<Cameo> {
  public CameoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, Cameo.class);
  }

  @Override
  public int encodedSize(Cameo value) {
    // As an example, cameo_id "ab" costs 1 tag byte plus 1 length byte plus 2 bytes, giving 4; a
    // null field adds 0.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.cameo_id) + ImageInfo4.ADAPTER.encodedSizeWithTag(2, value.cameo_image) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, Cameo value) throws IOException {
    // encodeWithTag writes nothing for null, so unset fields leave no bytes on the wire.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cameo_id);
    ImageInfo4.ADAPTER.encodeWithTag(writer, 2, value.cameo_image);
    // Unknown bytes go last, which keeps the written length equal to the sum in encodedSize.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public Cameo decode(ProtoReader reader) throws IOException {
    Cameo message = new Cameo();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: message.cameo_id = ProtoAdapter.STRING.decode(reader); break;
        // Whole-message overwrite: a repeated tag 2 replaces the earlier image rather than merging
        // into it.
        case 2: message.cameo_image = ImageInfo4.ADAPTER.decode(reader); break;
        default: {
          // Unknown tags are consumed and discarded, so re-encoding a decoded Cameo drops them.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }
}
