/*
 * Encodes and decodes ModeChangeEntity, whose single modelled field is the int64
 * conversation_short_id at tag 1. decode fills a ModeChangeEntityBuilder, stores any other tag as
 * an unknown field, then builds. encode writes field 1 followed by those unknown bytes.
 * encodedSize adds the same two parts.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.ModeChangeEntity;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ModeChangeEntityAdapter extends ProtoAdapter<ModeChangeEntity> {
  public ModeChangeEntityAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ModeChangeEntity.class);
  }

  @Override
  public ModeChangeEntity decode(ProtoReader reader) throws IOException {
    ModeChangeEntityBuilder builder = new ModeChangeEntityBuilder();
    long token = reader.beginMessage();
    // Ends when nextTag returns -1 at the message boundary; endMessage then checks the reader
    // finished exactly at the limit set by beginMessage.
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
  public void encode(ProtoWriter writer, ModeChangeEntity value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.conversation_short_id);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ModeChangeEntity value) {
    // Varint sizing means a negative id such as -1 takes 10 bytes plus the key byte, 11 in total.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.conversation_short_id)
        + value.unknownFields().size();
  }

  @Override
  public ModeChangeEntity redact(ModeChangeEntity value) {
    // Only unknown fields are removed; the id is kept as is.
    ModeChangeEntityBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
