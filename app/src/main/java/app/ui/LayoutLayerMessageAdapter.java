/*
 * Converts LayoutLayerMessage to and from protobuf wire bytes for Wire's ProtoAdapter machinery.
 * decode streams tags into a LayoutLayerMessageBuilder and calls build at the end, so input
 * without tag 1 fails there. encode and encodedSize cover the same fields, which keeps the
 * computed size equal to the bytes written. redact returns a copy with the unknown fields dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutLayerMessageAdapter extends ProtoAdapter<LayoutLayerMessage> {
  public LayoutLayerMessageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LayoutLayerMessage.class);
  }

  @Override
  public LayoutLayerMessage decode(ProtoReader reader) throws IOException {
    LayoutLayerMessageBuilder builder = new LayoutLayerMessageBuilder();
    // The token from beginMessage must be handed to endMessage to close this message; the loop
    // ends when nextTag returns -1.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.layout_layer = ProtoAdapter.INT64.decode(reader); break;
        default: {
          // An unrecognized tag is read in its own wire encoding and stored on the builder, so
          // re-encoding writes it back.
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
  public void encode(ProtoWriter writer, LayoutLayerMessage value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.layout_layer);
    // Preserved unknown bytes go out as-is after tag 1.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(LayoutLayerMessage value) {
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.layout_layer)
        + value.unknownFields().size();
  }

  @Override
  public LayoutLayerMessage redact(LayoutLayerMessage value) {
    LayoutLayerMessageBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
