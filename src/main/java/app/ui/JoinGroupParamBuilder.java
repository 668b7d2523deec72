/*
 * Mutable builder whose public fields are filled by JoinGroupParamAdapter.decode, by newBuilder or
 * by callers, and then turned into a JoinGroupParam by build.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class JoinGroupParamBuilder extends Message.Builder<JoinGroupParam, JoinGroupParamBuilder> {
  public String invoke_id;

  public ApproverInfo target;

  public Long group_channel_id;

  public LinkMicJoinGroupParams biz_param;

  public String source;

  /**
   * Starts as an empty mutable list, so the decoder can append without a null check.
   */
  public List<ContentInfoProto> content_info_list = ListUtils15.emptyMutableList();

  public JoinGroupParamBuilder() {}

  @Override
  public JoinGroupParam build() {
    String invokeId = this.invoke_id;
    if (invokeId == null || target == null || group_channel_id == null || biz_param == null || source == null) {
      // Reports the missing required fields.
      ListUtils15.missingRequiredFields(invokeId, "invoke_id", target, "target",
          group_channel_id, "group_channel_id", biz_param, "biz_param", source, "source");
      // throw null raises a NullPointerException in case the reporting call returns normally.
      throw null;
    }
    return new JoinGroupParam(invoke_id, target, group_channel_id, biz_param, source, content_info_list,
        buildUnknownFields());
  }
}
