/*
 * Serializes RefreshAllMessageEntity, whose one modelled field is the int64 user_id at tag 1.
 * decode accumulates into a RefreshAllMessageEntityBuilder and keeps other tags as unknown fields.
 * encode writes user_id and then those bytes, while encodedSize sums both. redact keeps user_id
 * and drops the unknowns.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.RefreshAllMessageEntity;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RefreshAllMessageEntityAdapter extends ProtoAdapter<RefreshAllMessageEntity> {
  public RefreshAllMessageEntityAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, RefreshAllMessageEntity.class);
  }

  @Override
  public RefreshAllMessageEntity decode(ProtoReader reader) throws IOException {
    RefreshAllMessageEntityBuilder builder = new RefreshAllMessageEntityBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        // A later tag 1 overwrites an earlier one; the loop stops at -1 when this message's bytes
        // are exhausted.
        case 1: builder.user_id = ProtoAdapter.INT64.decode(reader); break;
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
  public void encode(ProtoWriter writer, RefreshAllMessageEntity value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(RefreshAllMessageEntity value) {
    // A user_id of 0 is still written when non-null, costing 2 bytes (key plus a one-byte varint);
    // only null costs nothing.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id)
        + value.unknownFields().size();
  }

  @Override
  public RefreshAllMessageEntity redact(RefreshAllMessageEntity value) {
    RefreshAllMessageEntityBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
