/*
 * Converts CanvasMessage to and from the protobuf wire format as a length-delimited message.
 * decode fills a CanvasMessageBuilder field by field and then calls build, so input without tag 1
 * fails instead of yielding a message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CanvasMessageAdapter extends ProtoAdapter<CanvasMessage> {
  public CanvasMessageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, CanvasMessage.class);
  }

  @Override
  public CanvasMessage decode(ProtoReader reader) throws IOException {
    CanvasMessageBuilder builder = new CanvasMessageBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of the bounds opened by beginMessage, and endMessage must then
    // be given the same token.
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: builder.canvas = MoltenFfiInstanceMsg2.ADAPTER.decode(reader); break;
        // Any tag other than 1 is read raw with its own wire encoding and kept as an unknown
        // field, so a later encode writes it back.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, CanvasMessage value) throws IOException {
    MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 1, value.canvas);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(CanvasMessage value) {
    // Must equal the byte count encode writes: the tagged canvas plus the raw unknown-field bytes.
    return MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(1, value.canvas)
        + value.unknownFields().size();
  }

  @Override
  public CanvasMessage redact(CanvasMessage value) {
    CanvasMessageBuilder builder = value.newBuilder();
    builder.canvas = MoltenFfiInstanceMsg2.ADAPTER.redact(builder.canvas);
    // Redaction drops every unknown field as well as redacting canvas.
    builder.clearUnknownFields();
    return builder.build();
  }
}
