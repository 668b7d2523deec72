/*
 * Converts BodyMessage to and from protobuf with the body string under tag 1; encode and
 * encodedSize cover that field plus any unknown bytes, and decode reads it back.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BodyMessageAdapter
        extends ProtoAdapter<BodyMessage> {
  public BodyMessageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, BodyMessage.class);
  }

  @Override
  public final int encodedSize(BodyMessage value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.body)
            + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer,
                           BodyMessage value) throws IOException {
    // A null body writes nothing; body "Hi" writes one key byte, one length byte and two data
    // bytes.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.body);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final BodyMessage decode(ProtoReader reader) throws IOException {
    BodyMessage message = new BodyMessage();
    long token = reader.beginMessage();
    for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
      switch (tag) {
        case 1:
          message.body = ProtoAdapter.STRING.decode(reader);
          break;
        default:
          // Other tags are dropped, so a decoded message carries no unknown bytes to write back.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      }
    }
    reader.endMessage(token);
    return message;
  }
}
