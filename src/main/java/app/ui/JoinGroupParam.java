/*
 * Protobuf message, built on the Wire runtime, with final fields holding the arguments for a group
 * join: an invoke id, a target user, a group channel id, a nested business parameter message, a
 * source string and a repeated list of content entries. JoinGroupParamBuilder.build checks the
 * required fields and creates it, and JoinGroupParamAdapter encodes and decodes it. newBuilder
 * turns an instance back into an editable builder, so a changed copy can be built. Bytes for tags
 * this class does not know travel in unknownFields, and they count in equality, hashing and
 * re-encoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class JoinGroupParam extends Message<JoinGroupParam, JoinGroupParamBuilder> {
  /**
   * Single shared adapter, passed to the superclass by the constructor; JoinGroupRequestAdapter
   * also uses it to size, encode, decode and redact a nested param field.
   */
  public static final ProtoAdapter<JoinGroupParam> ADAPTER = new JoinGroupParamAdapter();

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_GROUP_CHANNEL_ID = Long.valueOf(0L);

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String invoke_id;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ApproverInfo target;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long group_channel_id;

  @WireField(
      tag = 4,
      adapter = "link_mic_sdk.proto.LinkMicBizJoinGroupParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicJoinGroupParams biz_param;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String source;

  /**
   * Repeated field: the decoder appends one element for each tag-6 record, and an empty list is
   * written as no records at all.
   */
  @WireField(
      tag = 6,
      adapter = "link_mic_sdk.proto.LinkMicContentInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ContentInfoProto> content_info_list;

  /**
   * Constructor for callers with no unknown fields to carry; it passes ByteString.EMPTY.
   */
  public JoinGroupParam(String invoke_id, ApproverInfo target, Long group_channel_id,
      LinkMicJoinGroupParams biz_param, String source, List<ContentInfoProto> content_info_list) {
    this( invoke_id, target, group_channel_id,
         biz_param, source, content_info_list, ByteString.EMPTY);
  }

  public JoinGroupParam(String invoke_id, ApproverInfo target, Long group_channel_id,
      LinkMicJoinGroupParams biz_param, String source, List<ContentInfoProto> content_info_list,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invoke_id = invoke_id;
    this.target = target;
    this.group_channel_id = group_channel_id;
    this.biz_param = biz_param;
    this.source = source;
    this.content_info_list = ListUtils15.immutableCopyOf("content_info_list", content_info_list);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JoinGroupParam)) return false;
    JoinGroupParam o = (JoinGroupParam) other;
    // Unknown fields are compared first, as raw bytes, and then each field with equals. All five
    // required fields are dereferenced, so this relies on them being non-null, which build
    // enforces.
    return unknownFields().equals(o.unknownFields())
        && invoke_id.equals(o.invoke_id)
        && target.equals(o.target)
        && group_channel_id.equals(o.group_channel_id)
        && biz_param.equals(o.biz_param)
        && source.equals(o.source)
        && content_info_list.equals(o.content_info_list);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that really is 0 is recomputed on each call. Each step folds in the next field as
    // result * 37 + hash, in declaration order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + invoke_id.hashCode();
      result = result * 37 + target.hashCode();
      result = result * 37 + group_channel_id.hashCode();
      result = result * 37 + biz_param.hashCode();
      result = result * 37 + source.hashCode();
      result = result * 37 + content_info_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public JoinGroupParamBuilder newBuilder() {
    JoinGroupParamBuilder builder = new JoinGroupParamBuilder();
    builder.invoke_id = invoke_id;
    builder.target = target;
    builder.group_channel_id = group_channel_id;
    builder.biz_param = biz_param;
    builder.source = source;
    // The builder's list must accept add, because the decoder and callers append to it.
    builder.content_info_list = ListUtils15.mutableCopyOf("content_info_list", content_info_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", invoke_id=").append(invoke_id);
    builder.append(", target=").append(target);
    builder.append(", group_channel_id=").append(group_channel_id);
    builder.append(", biz_param=").append(biz_param);
    builder.append(", source=").append(source);
    // An empty content list is left out of the text.
    if (!content_info_list.isEmpty()) builder.append(", content_info_list=").append(content_info_list);
    // Every part starts with ", ", so replacing the first two characters drops the leading
    // separator: ", invoke_id=a, target=..." becomes "LinkMicJoinGroupParam{invoke_id=a,
    // target=...}".
    return builder.replace(0, 2, "LinkMicJoinGroupParam{").append('}').toString();
  }
}
