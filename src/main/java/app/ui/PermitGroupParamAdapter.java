/*
 * Wire adapter for PermitGroupParam. encode writes tags 1 through 8 in order and then the unknown
 * bytes, and encodedSize sums the same parts, so a field added to one must be added to the other.
 * decode reads tags into a PermitGroupParamBuilder until the message ends and calls build, which
 * rejects input missing any required field. redact redacts the nested messages and the content
 * entries, keeps the scalar and enum fields, and drops the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PermitGroupParamAdapter extends ProtoAdapter<PermitGroupParam> {
  public PermitGroupParamAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PermitGroupParam.class);
  }

  @Override
  public int encodedSize(PermitGroupParam value) {
    ProtoAdapter<String> protoAdapter = STRING;
    return protoAdapter.encodedSizeWithTag(1, value.invoke_id)
        + ApproverInfo.ADAPTER.encodedSizeWithTag(2, value.joiner)
        + LinkMicAgreeStatus.ADAPTER.encodedSizeWithTag(3, value.reply_type)
        + INT64.encodedSizeWithTag(4, value.group_channel_id)
        + BOOL.encodedSizeWithTag(5, value.force)
        + LinkMicPermitJoinGroupParams.ADAPTER.encodedSizeWithTag(6, value.biz_param)
        + protoAdapter.encodedSizeWithTag(7, value.source)
        + ContentInfoProto.ADAPTER.asRepeated().encodedSizeWithTag(8, value.content_info_list)
        + value.unknownFields().size();
  }

  @Override
  public PermitGroupParam decode(ProtoReader reader) throws IOException {
    PermitGroupParamBuilder permitGroupParamBuilder = new PermitGroupParamBuilder();
    // The token from beginMessage has to be passed to endMessage after the loop; nextTag gives -1
    // at the end of this message's bytes.
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1:
          // Singular tags overwrite, so if a tag appears twice the later value is kept.
          permitGroupParamBuilder.invoke_id = STRING.decode(reader);
          continue;
        case 2:
          permitGroupParamBuilder.joiner = ApproverInfo.ADAPTER.decode(reader);
          continue;
        case 3:
          // LinkMicAgreeStatus.ADAPTER throws EnumConstantNotFoundException for a number with no
          // matching constant. Catching it keeps decoding going, and storing the number as a
          // VARINT lets encode write it back unchanged. reply_type stays null in that case, so
          // build rejects the message unless another tag-3 record supplies a known value.
          try {
            permitGroupParamBuilder.reply_type = LinkMicAgreeStatus.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An unknown enum value is kept as an unknown field.
            permitGroupParamBuilder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          continue;
        case 4:
          permitGroupParamBuilder.group_channel_id = INT64.decode(reader);
          continue;
        case 5:
          permitGroupParamBuilder.force = BOOL.decode(reader);
          continue;
        case 6:
          permitGroupParamBuilder.biz_param = LinkMicPermitJoinGroupParams.ADAPTER.decode(reader);
          continue;
        case 7:
          permitGroupParamBuilder.source = STRING.decode(reader);
          continue;
        case 8:
          // Appends one element for each tag-8 record; two records give a list of two.
          permitGroupParamBuilder.content_info_list.add(ContentInfoProto.ADAPTER.decode(reader));
          continue;
        default:
          // Any other tag is read with the raw adapter for its wire encoding, so encode can write
          // its bytes back.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          permitGroupParamBuilder.addUnknownField(tag, fieldEncoding, value);
          continue;
      }
    }
    reader.endMessage(token);
    return permitGroupParamBuilder.build();
  }

  @Override
  public PermitGroupParam redact(PermitGroupParam value) {
    PermitGroupParamBuilder permitGroupParamBuilder = value.newBuilder();
    permitGroupParamBuilder.joiner = ApproverInfo.ADAPTER.redact(permitGroupParamBuilder.joiner);
    permitGroupParamBuilder.biz_param = LinkMicPermitJoinGroupParams.ADAPTER.redact(permitGroupParamBuilder.biz_param);
    // Content entries are redacted in the builder's list. invoke_id, reply_type, group_channel_id,
    // force and source pass through unchanged.
    ListUtils15.redactElements(permitGroupParamBuilder.content_info_list, ContentInfoProto.ADAPTER);
    // Unknown fields are cleared, so the result carries no unparsed bytes.
    permitGroupParamBuilder.clearUnknownFields();
    return permitGroupParamBuilder.build();
  }

  @Override
  public void encode(ProtoWriter writer, PermitGroupParam value) throws IOException {
    ProtoAdapter<String> protoAdapter = STRING;
    protoAdapter.encodeWithTag(writer, 1, value.invoke_id);
    ApproverInfo.ADAPTER.encodeWithTag(writer, 2, value.joiner);
    LinkMicAgreeStatus.ADAPTER.encodeWithTag(writer, 3, value.reply_type);
    INT64.encodeWithTag(writer, 4, value.group_channel_id);
    BOOL.encodeWithTag(writer, 5, value.force);
    LinkMicPermitJoinGroupParams.ADAPTER.encodeWithTag(writer, 6, value.biz_param);
    protoAdapter.encodeWithTag(writer, 7, value.source);
    ContentInfoProto.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.content_info_list);
    writer.writeBytes(value.unknownFields());
  }
}
