/*
 * Serializes LinkMicBizLeaveParams to and from protobuf bytes. encodedSize and encode emit tag 1
 * and then the raw unknown-field bytes. decode gathers fields into a builder and lets build()
 * check the required anchor_id, and redact strips unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicBizLeaveParamsAdapter extends ProtoAdapter<LinkMicBizLeaveParams> {
  public LinkMicBizLeaveParamsAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicBizLeaveParams.class);
  }

  @Override
  public int encodedSize(LinkMicBizLeaveParams value) {
    // For example, anchor_id 300 costs one key byte plus a two-byte varint, 3 bytes in all. A
    // negative id always takes a ten-byte varint, 11 bytes in all.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.anchor_id)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicBizLeaveParams value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.anchor_id);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicBizLeaveParams decode(ProtoReader reader) throws IOException {
    LinkMicBizLeaveParamsBuilder builder = new LinkMicBizLeaveParamsBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message. A repeated tag 1 overwrites the earlier
    // value, and any other tag is kept as an unknown field so that re-encoding preserves it.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.anchorId = ProtoAdapter.INT64.decode(reader); break;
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
  public LinkMicBizLeaveParams redact(LinkMicBizLeaveParams value) {
    LinkMicBizLeaveParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
