/*
 * Immutable Wire protobuf message with seven fields at tags 1 to 7, all marked required: a string,
 * a nested user message, two 64-bit ids, two enums and a nested params message, plus carried-over
 * unknown fields. LinkMicLeaveGroupParamAdapter encodes and decodes it.
 * LinkMicLeaveGroupParamBuilder, reached through newBuilder, makes copies with changed fields, and
 * its build() checks that all seven fields are set. equals and hashCode include the unknown
 * fields, so two messages with equal fields but different retained extras are not equal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLeaveGroupParam2 extends Message<LinkMicLeaveGroupParam2, LinkMicLeaveGroupParamBuilder> {
    public static final ProtoAdapter<LinkMicLeaveGroupParam2> ADAPTER = new LinkMicLeaveGroupParamAdapter();
    public static final Long DEFAULT_GROUP_CHANNEL_ID = 0L;
    /**
     * Both channel-id defaults refer to the same boxed 0L, and neither is applied by the
     * constructors, which store whatever is passed.
     */
    public static final Long DEFAULT_CURRENT_GROUP_CHANNEL_ID = DEFAULT_GROUP_CHANNEL_ID;
    /**
     * These enum defaults are also only constants. A decoded message without tag 5 or tag 6 fails
     * in the builder rather than falling back to them.
     */
    public static final LinkMicSdkFinishReason DEFAULT_FINISH_LINK_MIC_REASON = LinkMicSdkFinishReason.VAR_LINK_MIC_SDK_FINISH_REASON_UNKNOWN;
    public static final LeaveReasonProto DEFAULT_LEAVE_REASON = LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_UNKNOWN;
    public static final long serialVersionUID = 0;
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final String invoke_id;

  /**
   * Nested message; the adapter class reads and writes it with LinkMicLinkUser2.ADAPTER.
   */
  @WireField(
      adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final LinkMicLinkUser2 leaver;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final Long group_channel_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 4
  )
  public final Long current_group_channel_id;

  /**
   * Values that LeaveReasonProto does not know are never stored here; the adapter moves them into
   * the unknown fields instead.
   */
  @WireField(
      adapter = "link_mic_sdk.proto.LinkMicLeaveReason#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 5
  )
  public final LeaveReasonProto leave_reason;

  @WireField(
      adapter = "link_mic_sdk.proto.LinkMicSdkFinishReason#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 6
  )
  public final LinkMicSdkFinishReason finish_link_mic_reason;

  @WireField(
      adapter = "link_mic_sdk.proto.LinkMicBizLeaveGroupParams#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 7
  )
  public final LinkMicBizLeaveGroupParams2 biz_param;

  public LinkMicLeaveGroupParam2(String invoke_id, LinkMicLinkUser2 leaver, Long group_channel_id,
      Long current_group_channel_id, LeaveReasonProto leave_reason,
      LinkMicSdkFinishReason finish_link_mic_reason, LinkMicBizLeaveGroupParams2 biz_param) {
    // Convenience form that starts with no unknown fields.
    this(invoke_id, leaver, group_channel_id, current_group_channel_id, leave_reason, finish_link_mic_reason, biz_param, ByteString.EMPTY);
  }

  public LinkMicLeaveGroupParam2(String invoke_id, LinkMicLinkUser2 leaver, Long group_channel_id,
      Long current_group_channel_id, LeaveReasonProto leave_reason,
      LinkMicSdkFinishReason finish_link_mic_reason, LinkMicBizLeaveGroupParams2 biz_param,
      ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes later returned by unknownFields().
    super(ADAPTER, unknownFields);
    this.invoke_id = invoke_id;
    this.leaver = leaver;
    this.group_channel_id = group_channel_id;
    this.current_group_channel_id = current_group_channel_id;
    this.leave_reason = leave_reason;
    this.finish_link_mic_reason = finish_link_mic_reason;
    this.biz_param = biz_param;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LinkMicLeaveGroupParam2)) return false;
    LinkMicLeaveGroupParam2 o = (LinkMicLeaveGroupParam2) other;
    // Compares the unknown fields first, then each field in tag order. No field is null-checked,
    // so this depends on every field having been set.
    return unknownFields().equals(o.unknownFields())
        && invoke_id.equals(o.invoke_id)
        && leaver.equals(o.leaver)
        && group_channel_id.equals(o.group_channel_id)
        && current_group_channel_id.equals(o.current_group_channel_id)
        && leave_reason.equals(o.leave_reason)
        && finish_link_mic_reason.equals(o.finish_link_mic_reason)
        && biz_param.equals(o.biz_param);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited field; each step multiplies by 37 and adds the next
    // field's hash, in tag order.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + invoke_id.hashCode();
      result = result * 37 + leaver.hashCode();
      result = result * 37 + group_channel_id.hashCode();
      result = result * 37 + current_group_channel_id.hashCode();
      result = result * 37 + leave_reason.hashCode();
      result = result * 37 + finish_link_mic_reason.hashCode();
      result = result * 37 + biz_param.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public LinkMicLeaveGroupParamBuilder newBuilder() {
    // The builder receives the same field references plus the unknown fields.
    LinkMicLeaveGroupParamBuilder builder = new LinkMicLeaveGroupParamBuilder();
    builder.invokeId = invoke_id;
    builder.leaver = leaver;
    builder.groupChannelId = group_channel_id;
    builder.currentGroupChannelId = current_group_channel_id;
    builder.leaveReason = leave_reason;
    builder.finishLinkMicReason = finish_link_mic_reason;
    builder.bizParam = biz_param;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", invoke_id=").append(invoke_id);
    builder.append(", leaver=").append(leaver);
    builder.append(", group_channel_id=").append(group_channel_id);
    builder.append(", current_group_channel_id=").append(current_group_channel_id);
    builder.append(", leave_reason=").append(leave_reason);
    builder.append(", finish_link_mic_reason=").append(finish_link_mic_reason);
    builder.append(", biz_param=").append(biz_param);
    // The leading ", " is swapped for the label LinkMicLeaveGroupParam{ and a closing brace is
    // appended.
    return builder.replace(0, 2, "LinkMicLeaveGroupParam{").append('}').toString();
  }
}
