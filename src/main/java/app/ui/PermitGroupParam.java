/*
 * Protobuf message holding an invoke id, a joining user, a reply status from LinkMicAgreeStatus, a
 * group channel id, a force flag, a nested business parameter message, a source string and a
 * repeated list of content entries. PermitGroupParamBuilder creates it after checking the seven
 * required fields. PermitGroupParamAdapter moves it to and from the wire, and newBuilder turns it
 * back into an editable builder. Tags that are not recognized survive in unknownFields and count
 * in equality, hashing and re-encoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class PermitGroupParam extends Message<PermitGroupParam, PermitGroupParamBuilder> {
  public static final ProtoAdapter<PermitGroupParam> ADAPTER = new PermitGroupParamAdapter();

  public static final long serialVersionUID = 0L;

  /**
   * These are the declared defaults: the unknown agree status, channel id 0 and force false. build
   * does not fill them in, so the builder's fields must still be set.
   */
  public static final LinkMicAgreeStatus DEFAULT_REPLY_TYPE = LinkMicAgreeStatus.VAR_LINK_MIC_AGREE_STATUS_UNKNOWN;

  public static final Long DEFAULT_GROUP_CHANNEL_ID = Long.valueOf(0L);

  public static final Boolean DEFAULT_FORCE = Boolean.FALSE;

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
  public final ApproverInfo joiner;

  /**
   * Enum field. On decode, a number with no matching constant does not land here, and build then
   * fails unless a known value was also read.
   */
  @WireField(
      tag = 3,
      adapter = "link_mic_sdk.proto.LinkMicAgreeStatus#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicAgreeStatus reply_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long group_channel_id;

  /**
   * Boxed Boolean, so an unset value (null) differs from false and build can detect it.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean force;

  @WireField(
      tag = 6,
      adapter = "link_mic_sdk.proto.LinkMicBizPermitJoinGroupParams#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final LinkMicPermitJoinGroupParams biz_param;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String source;

  /**
   * Repeated field: each tag-8 record adds one element, and an empty list encodes as nothing.
   */
  @WireField(
      tag = 8,
      adapter = "link_mic_sdk.proto.LinkMicContentInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ContentInfoProto> content_info_list;

  /**
   * Passes ByteString.EMPTY for callers with no unknown fields to carry.
   */
  public PermitGroupParam(String invoke_id, ApproverInfo joiner, LinkMicAgreeStatus reply_type,
      Long group_channel_id, Boolean force, LinkMicPermitJoinGroupParams biz_param, String source,
      List<ContentInfoProto> content_info_list) {
    this( invoke_id,  joiner,  reply_type, group_channel_id, force,
         biz_param, source, content_info_list, ByteString.EMPTY);
  }

  public PermitGroupParam(String invoke_id, ApproverInfo joiner, LinkMicAgreeStatus reply_type,
      Long group_channel_id, Boolean force, LinkMicPermitJoinGroupParams biz_param, String source,
      List<ContentInfoProto> content_info_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.invoke_id = invoke_id;
    this.joiner = joiner;
    this.reply_type = reply_type;
    this.group_channel_id = group_channel_id;
    this.force = force;
    this.biz_param = biz_param;
    this.source = source;
    this.content_info_list = ListUtils15.immutableCopyOf("content_info_list", content_info_list);
  }

  @Override
  public PermitGroupParamBuilder newBuilder() {
    PermitGroupParamBuilder builder = new PermitGroupParamBuilder();
    builder.invoke_id = invoke_id;
    builder.joiner = joiner;
    builder.reply_type = reply_type;
    builder.group_channel_id = group_channel_id;
    builder.force = force;
    builder.biz_param = biz_param;
    builder.source = source;
    builder.content_info_list = ListUtils15.mutableCopyOf("content_info_list", content_info_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PermitGroupParam)) return false;
    PermitGroupParam v = (PermitGroupParam) other;
    // All seven required fields are dereferenced, so both sides need them non-null, as build
    // ensures. Enum constants compared with equals compare by identity.
    return unknownFields().equals(v.unknownFields())
        && invoke_id.equals(v.invoke_id)
        && joiner.equals(v.joiner)
        && reply_type.equals(v.reply_type)
        && group_channel_id.equals(v.group_channel_id)
        && force.equals(v.force)
        && biz_param.equals(v.biz_param)
        && source.equals(v.source)
        && content_info_list.equals(v.content_info_list);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. Each field is
    // folded in as result * 37 + hash in declaration order, so reordering these lines changes
    // every hash value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + invoke_id.hashCode();
      result = result * 37 + joiner.hashCode();
      result = result * 37 + reply_type.hashCode();
      result = result * 37 + group_channel_id.hashCode();
      result = result * 37 + force.hashCode();
      result = result * 37 + biz_param.hashCode();
      result = result * 37 + source.hashCode();
      result = result * 37 + content_info_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", invoke_id=").append(invoke_id);
    builder.append(", joiner=").append(joiner);
    builder.append(", reply_type=").append(reply_type);
    builder.append(", group_channel_id=").append(group_channel_id);
    builder.append(", force=").append(force);
    builder.append(", biz_param=").append(biz_param);
    builder.append(", source=").append(source);
    // An empty content list is left out of the text.
    if (!content_info_list.isEmpty()) builder.append(", content_info_list=").append(content_info_list);
    // Removes the leading ", " of the first part: ", invoke_id=x, joiner=..." becomes
    // "LinkMicPermitGroupParam{invoke_id=x, joiner=...}".
    return builder.replace(0, 2, "LinkMicPermitGroupParam{").append('}').toString();
  }
}
