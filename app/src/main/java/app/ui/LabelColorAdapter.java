/*
 * Serializes LabelColor2 in protobuf form, with label as string field 1 and color as string field
 * 2. encodedSize sums the same pieces that encode writes, in the same order. decode builds an
 * empty LabelColor2 and assigns each string when its tag is read.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LabelColorAdapter extends ProtoAdapter<LabelColor2> {
  public LabelColorAdapter() {
    // Length-delimited because nested messages carry a byte-length prefix.
    super(FieldEncoding.LENGTH_DELIMITED, LabelColor2.class);
  }

  @Override
  public int encodedSize(LabelColor2 value) {
    // Example: label "red" and color "#f00" cost (1+1+3)+(1+1+4) = 11 bytes, and a null field adds
    // nothing.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.label) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.color) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LabelColor2 value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LabelColor2 decode(ProtoReader reader) throws IOException {
    LabelColor2 message = new LabelColor2();
    long token = reader.beginMessage();
    // -1 from nextTag marks the end of this message. A tag seen twice leaves the later value in
    // place.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: message.label = ProtoAdapter.STRING.decode(reader); break;
        case 2: message.color = ProtoAdapter.STRING.decode(reader); break;
        default: {
          // Unknown fields are read and dropped.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }
}
