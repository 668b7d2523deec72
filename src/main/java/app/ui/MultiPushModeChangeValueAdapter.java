/*
 * Wire adapter for MultiPushModeChangeValue, a message holding a repeated string list of
 * conversation ids at tag 1. decode appends each occurrence to a MultiPushModeChangeValueBuilder
 * and builds it. encode and encodedSize treat the list as repeated tag-1 records, followed by raw
 * unknown-field bytes. redact keeps the ids and drops only unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.MultiPushModeChangeValue;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MultiPushModeChangeValueAdapter extends ProtoAdapter {
  public MultiPushModeChangeValueAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, MultiPushModeChangeValue.class);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    MultiPushModeChangeValueBuilder builder = new MultiPushModeChangeValueBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Repeated field: each tag-1 record appends one string, so ids keep their wire order and
        // duplicates are kept.
        case 1: builder.conversation_ids.add(ProtoAdapter.STRING.decode(reader)); break;
        default: {
          // Other tags are preserved as unknown fields in their raw wire encoding.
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
  public void encode(ProtoWriter writer, Object o) throws IOException {
    MultiPushModeChangeValue value = (MultiPushModeChangeValue) o;
    // asRepeated writes one tag-1 record per list element, and an empty list writes nothing.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.conversation_ids);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(Object o) {
    MultiPushModeChangeValue value = (MultiPushModeChangeValue) o;
    // The size is computed with the same repeated adapter encode uses, so the two stay consistent.
    return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.conversation_ids)
        + value.unknownFields().size();
  }

  @Override
  public Object redact(Object o) {
    // Only unknown fields are removed. The conversation ids pass through unchanged.
    MultiPushModeChangeValueBuilder builder = ((MultiPushModeChangeValue) o).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
