/*
 * Maps RecallMessageEntity to and from protobuf bytes, with tag 1 holding the int64
 * server_message_id. decode builds through a RecallMessageEntityBuilder and keeps unrecognised
 * tags as unknown fields. encode re-emits those after field 1, and encodedSize predicts that
 * length. redact keeps the id and discards unknowns.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.RecallMessageEntity;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RecallMessageEntityAdapter extends ProtoAdapter<RecallMessageEntity> {
  public RecallMessageEntityAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, RecallMessageEntity.class);
  }

  @Override
  public RecallMessageEntity decode(ProtoReader reader) throws IOException {
    RecallMessageEntityBuilder builder = new RecallMessageEntityBuilder();
    long token = reader.beginMessage();
    // Tags are read until -1; duplicates of tag 1 leave only the last value, and everything else
    // goes to default.
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: builder.server_message_id = ProtoAdapter.INT64.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // The raw adapter for the peeked wire encoding consumes the value, so the reader stays
          // aligned on the next tag.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, RecallMessageEntity value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.server_message_id);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(RecallMessageEntity value) {
    // A null server_message_id contributes 0 bytes, since encodedSizeWithTag skips null just as
    // encodeWithTag writes nothing for it.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.server_message_id)
        + value.unknownFields().size();
  }

  @Override
  public RecallMessageEntity redact(RecallMessageEntity value) {
    RecallMessageEntityBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
