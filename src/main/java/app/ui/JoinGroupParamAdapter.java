/*
 * Wire adapter that converts JoinGroupParam to and from the protobuf wire format and strips it for
 * logging. encodedSize and encode walk the same six tags in ascending order and then append the
 * unknown-field bytes, so the size one reports must stay in step with what the other writes.
 * decode collects fields into a JoinGroupParamBuilder and calls build, which rejects input that
 * lacks any required field. redact returns a copy whose nested messages are redacted and whose
 * unknown fields are dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class JoinGroupParamAdapter extends ProtoAdapter<JoinGroupParam> {
  public JoinGroupParamAdapter() {
    // Length-delimited encoding is used when this message is nested inside another one, as under
    // tag 1 of JoinGroupRequest.
    super(FieldEncoding.LENGTH_DELIMITED, JoinGroupParam.class);
  }

  @Override
  public int encodedSize(JoinGroupParam value) {
    ProtoAdapter<String> protoAdapter = STRING;
    return protoAdapter.encodedSizeWithTag(1, value.invoke_id)
        + ApproverInfo.ADAPTER.encodedSizeWithTag(2, value.target)
        + INT64.encodedSizeWithTag(3, value.group_channel_id)
        + LinkMicJoinGroupParams.ADAPTER.encodedSizeWithTag(4, value.biz_param)
        + protoAdapter.encodedSizeWithTag(5, value.source)
        + ContentInfoProto.ADAPTER.asRepeated().encodedSizeWithTag(6, value.content_info_list)
        + value.unknownFields().size();
  }

  @Override
  public JoinGroupParam decode(ProtoReader reader) throws IOException {
    JoinGroupParamBuilder joinGroupParamBuilder = new JoinGroupParamBuilder();
    // The token from beginMessage must be handed to endMessage after the loop; nextTag returns -1
    // once this message's bytes are used up.
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      // Tags 2 to 6 and unknown tags continue the loop from inside the switch. Only tag 1 breaks
      // out of it and reaches the invoke_id decode below the switch.
      if (tag != -1) {
        switch (tag) {
          default:
            // An unrecognized tag is read with the raw adapter for its wire encoding and kept, so
            // encode writes it back out.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            joinGroupParamBuilder.addUnknownField(tag, fieldEncoding, value);
            continue;
          case 6:
            // Each tag-6 record adds one element, so three records yield a three-element list.
            joinGroupParamBuilder.content_info_list.add(ContentInfoProto.ADAPTER.decode(reader));
            continue;
          case 5:
            // For singular fields a repeated tag overwrites the earlier value, so the last one
            // read wins.
            joinGroupParamBuilder.source = STRING.decode(reader);
            continue;
          case 4:
            joinGroupParamBuilder.biz_param = LinkMicJoinGroupParams.ADAPTER.decode(reader);
            continue;
          case 3:
            joinGroupParamBuilder.group_channel_id = INT64.decode(reader);
            continue;
          case 2:
            joinGroupParamBuilder.target = ApproverInfo.ADAPTER.decode(reader);
            continue;
          case 1:
            break;
        }
        joinGroupParamBuilder.invoke_id = STRING.decode(reader);
        continue;
      }
      break;
    }
    reader.endMessage(token);
    return joinGroupParamBuilder.build();
  }

  @Override
  public JoinGroupParam redact(JoinGroupParam value) {
    JoinGroupParamBuilder joinGroupParamBuilder = value.newBuilder();
    joinGroupParamBuilder.target = ApproverInfo.ADAPTER.redact(joinGroupParamBuilder.target);
    joinGroupParamBuilder.biz_param = LinkMicJoinGroupParams.ADAPTER.redact(joinGroupParamBuilder.biz_param);
    // The content elements are redacted inside the builder's list. invoke_id, group_channel_id and
    // source pass through unchanged.
    ListUtils15.redactElements(joinGroupParamBuilder.content_info_list, ContentInfoProto.ADAPTER);
    joinGroupParamBuilder.clearUnknownFields();
    return joinGroupParamBuilder.build();
  }

  @Override
  public void encode(ProtoWriter writer, JoinGroupParam value) throws IOException {
    ProtoAdapter<String> protoAdapter = STRING;
    protoAdapter.encodeWithTag(writer, 1, value.invoke_id);
    ApproverInfo.ADAPTER.encodeWithTag(writer, 2, value.target);
    INT64.encodeWithTag(writer, 3, value.group_channel_id);
    LinkMicJoinGroupParams.ADAPTER.encodeWithTag(writer, 4, value.biz_param);
    protoAdapter.encodeWithTag(writer, 5, value.source);
    ContentInfoProto.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.content_info_list);
    writer.writeBytes(value.unknownFields());
  }
}
