/*
 * Reads and writes MultiGuestModeratorMessage in protobuf wire format. decode collects tag 1 and
 * any unknown tags into a builder and finishes with build, which throws if tag 1 never appeared.
 * encode and encodedSize handle the same field and unknown bytes so their results agree. redact
 * rebuilds the message without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MultiGuestModeratorMessageAdapter extends ProtoAdapter<MultiGuestModeratorMessage> {
  public MultiGuestModeratorMessageAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, MultiGuestModeratorMessage.class);
  }

  @Override
  public MultiGuestModeratorMessage decode(ProtoReader reader) throws IOException {
    MultiGuestModeratorMessageBuilder builder = new MultiGuestModeratorMessageBuilder();
    // beginMessage and endMessage bracket the read with the same token; nextTag returning -1 marks
    // the end of this message.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // When tag 1 repeats, the later value overwrites the earlier one.
        case 1: builder.enable_multi_guest_moderator = ProtoAdapter.BOOL.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unrecognized tags are decoded by their raw encoding and stored, so they can be written
          // back unchanged.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, MultiGuestModeratorMessage value) throws IOException {
    ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_multi_guest_moderator);
    // Unknown bytes follow the known field in the output.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(MultiGuestModeratorMessage value) {
    return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_multi_guest_moderator)
        + value.unknownFields().size();
  }

  @Override
  public MultiGuestModeratorMessage redact(MultiGuestModeratorMessage value) {
    MultiGuestModeratorMessageBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
