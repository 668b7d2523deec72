/*
 * Serializes LinkMicLeaveParam as a string invoke_id at tag 1, a LeaveReasonProto enum at tag 2
 * and a nested LinkMicBizLeaveParams at tag 3, followed by unknown fields. decode gathers these
 * into a LinkMicLeaveParamBuilder, whose build() requires invoke_id and leave_reason. redact
 * recurses only into biz_params.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLeaveParamAdapter extends ProtoAdapter<LinkMicLeaveParam> {
  public LinkMicLeaveParamAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicLeaveParam.class);
  }

  @Override
  public int encodedSize(LinkMicLeaveParam value) {
    // biz_params may be null; Wire then sizes it as 0 bytes and encode skips it. The field order
    // here matches encode field for field.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.invoke_id)
        + LeaveReasonProto.ADAPTER.encodedSizeWithTag(2, value.leave_reason)
        + LinkMicBizLeaveParams.ADAPTER.encodedSizeWithTag(3, value.biz_params)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, LinkMicLeaveParam value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invoke_id);
    LeaveReasonProto.ADAPTER.encodeWithTag(writer, 2, value.leave_reason);
    LinkMicBizLeaveParams.ADAPTER.encodeWithTag(writer, 3, value.biz_params);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public LinkMicLeaveParam decode(ProtoReader reader) throws IOException {
    LinkMicLeaveParamBuilder builder = new LinkMicLeaveParamBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.invokeId = ProtoAdapter.STRING.decode(reader); break;
        case 2: {
          try {
            // An enum number that LeaveReasonProto does not know is kept as an unknown varint
            // instead of failing the read. leaveReason then stays null, so build() rejects the
            // message unless a later tag 2 carries a known value.
            builder.leaveReason = LeaveReasonProto.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 3: builder.bizParams = LinkMicBizLeaveParams.ADAPTER.decode(reader); break;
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
  public LinkMicLeaveParam redact(LinkMicLeaveParam value) {
    LinkMicLeaveParamBuilder builder = value.newBuilder();
    // invoke_id and leave_reason are kept as they are. Only the nested message is redacted, and
    // only when it is present.
    if (builder.bizParams != null) builder.bizParams = LinkMicBizLeaveParams.ADAPTER.redact(builder.bizParams);
    builder.clearUnknownFields();
    return builder.build();
  }
}
