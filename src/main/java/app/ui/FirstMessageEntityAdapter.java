/*
 * Serializes FirstMessageEntity on the protobuf wire, mapping tag 1 to the int64
 * conversation_short_id. decode gathers fields into a FirstMessageEntityBuilder. encode writes the
 * id and then the preserved unknown bytes. encodedSize predicts that length, and redact keeps the
 * id while discarding unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.FirstMessageEntity;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FirstMessageEntityAdapter extends ProtoAdapter<FirstMessageEntity> {
  public FirstMessageEntityAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, FirstMessageEntity.class);
  }

  @Override
  public FirstMessageEntity decode(ProtoReader reader) throws IOException {
    FirstMessageEntityBuilder builder = new FirstMessageEntityBuilder();
    long token = reader.beginMessage();
    // Loops until the reader reports -1 at the end of this message's bounds; tags other than 1
    // fall to default and are stored rather than skipped.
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
  public void encode(ProtoWriter writer, FirstMessageEntity value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.conversation_short_id);
    // Unknown bytes kept by decode are appended after field 1, so fields this code does not model
    // survive a decode and encode round trip.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FirstMessageEntity value) {
    // A null id makes the first term 0; an id of 5 costs 2 bytes, one key byte plus one varint
    // byte.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.conversation_short_id)
        + value.unknownFields().size();
  }

  @Override
  public FirstMessageEntity redact(FirstMessageEntity value) {
    FirstMessageEntityBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
