/*
 * Mutable builder for PermitGroupParam. Its public fields are set by
 * PermitGroupParamAdapter.decode, by newBuilder or by callers. build checks that all seven
 * required fields are non-null before it creates the message.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class PermitGroupParamBuilder extends Message.Builder<PermitGroupParam, PermitGroupParamBuilder> {
  public String invoke_id;

  public ApproverInfo joiner;

  public LinkMicAgreeStatus reply_type;

  public Long group_channel_id;

  public Boolean force;

  public LinkMicPermitJoinGroupParams biz_param;

  public String source;

  /**
   * Starts empty and mutable, so decode can append tag-8 entries directly.
   */
  public List<ContentInfoProto> content_info_list = ListUtils15.emptyMutableList();

  @Override
  public PermitGroupParam build() {
    String invokeId = this.invoke_id;
    if (invokeId == null || joiner == null || reply_type == null || group_channel_id == null || force == null
        || biz_param == null || source == null) {
      // Reports the missing required fields.
      ListUtils15.missingRequiredFields(invokeId, "invoke_id", joiner, "joiner", reply_type, "reply_type",
          group_channel_id, "group_channel_id", force, "force", biz_param, "biz_param", source, "source");
      // throw null raises a NullPointerException in case the reporting call returns normally.
      throw null;
    }
    return new PermitGroupParam(invoke_id, joiner, reply_type, group_channel_id, force, biz_param, source,
        content_info_list, buildUnknownFields());
  }
}
