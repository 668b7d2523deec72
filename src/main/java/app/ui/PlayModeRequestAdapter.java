/*
 * Reads and writes PlayModeRequest in protobuf wire format through a PlayModeRequestBuilder. Tag 1
 * holds the enum. Every other tag is stored as an unknown field. encode writes tag 1 and then the
 * raw unknown bytes, and encodedSize adds up the same two parts.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PlayModeRequestAdapter extends ProtoAdapter<PlayModeRequest> {
  public PlayModeRequestAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PlayModeRequest.class);
  }

  @Override
  public PlayModeRequest decode(ProtoReader reader) throws IOException {
    PlayModeRequestBuilder builder = new PlayModeRequestBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          try {
            // An enum number with no matching LinkMicPlayMode constant is kept as an unknown
            // VARINT field under tag 1 instead of failing the decode.
            builder.mode = LinkMicPlayMode.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // In that case mode stays null unless another tag 1 decodes, so the build() below
            // throws for the missing required field.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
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
  public void encode(ProtoWriter writer, PlayModeRequest value) throws IOException {
    LinkMicPlayMode.ADAPTER.encodeWithTag(writer, 1, value.mode);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(PlayModeRequest value) {
    // This sum must stay in step with encode, because it sizes the same tag 1 field plus the
    // unknown bytes.
    return LinkMicPlayMode.ADAPTER.encodedSizeWithTag(1, value.mode) + value.unknownFields().size();
  }

  @Override
  public PlayModeRequest redact(PlayModeRequest value) {
    PlayModeRequestBuilder builder = value.newBuilder();
    // Only unknown fields are dropped; mode is copied through unchanged.
    builder.clearUnknownFields();
    return builder.build();
  }
}
