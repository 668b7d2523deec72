/*
 * Converts DissolveConversationEntity to and from protobuf bytes, carrying one int64 at tag 1 as
 * conversation_short_id. decode fills a DissolveConversationEntityBuilder and builds it. encode
 * and encodedSize read the entity's fields back out. redact round-trips through the builder,
 * keeping the id and dropping unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.DissolveConversationEntity;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DissolveConversationEntityAdapter extends ProtoAdapter<DissolveConversationEntity> {
  public DissolveConversationEntityAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, DissolveConversationEntity.class);
  }

  @Override
  public DissolveConversationEntity decode(ProtoReader reader) throws IOException {
    DissolveConversationEntityBuilder builder = new DissolveConversationEntityBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once the bytes between beginMessage and endMessage are used up; a
    // repeated tag 1 overwrites the earlier value, so the last one wins.
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1: builder.conversation_short_id = ProtoAdapter.INT64.decode(reader); break;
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
  public void encode(ProtoWriter writer, DissolveConversationEntity value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.conversation_short_id);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(DissolveConversationEntity value) {
    // Must agree with encode: for conversation_short_id = 300 the key byte 0x08 plus a two-byte
    // varint give 3, while a null id adds 0.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.conversation_short_id)
        + value.unknownFields().size();
  }

  @Override
  public DissolveConversationEntity redact(DissolveConversationEntity value) {
    DissolveConversationEntityBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
