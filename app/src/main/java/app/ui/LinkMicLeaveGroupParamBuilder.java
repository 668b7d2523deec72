/*
 * Mutable builder for the seven-field leave-group message. decode and newBuilder fill its public
 * fields, and build() turns them into the immutable message.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class LinkMicLeaveGroupParamBuilder extends Message.Builder<LinkMicLeaveGroupParam2, LinkMicLeaveGroupParamBuilder> {
    public LinkMicSdkFinishReason finishLinkMicReason;
    public String invokeId;
    public LinkMicLinkUser2 leaver;
    public Long groupChannelId;
    public Long currentGroupChannelId;
    public LeaveReasonProto leaveReason;
    public LinkMicBizLeaveGroupParams2 bizParam;

    @Override
    public LinkMicLeaveGroupParam2 build() {
        String str = this.invokeId;
        // Every field is required, so a single null is enough to fail.
        if (str == null || this.leaver == null || this.groupChannelId == null || this.currentGroupChannelId == null || this.leaveReason == null || this.finishLinkMicReason == null || this.bizParam == null) {
            // Wire's helper throws and names each field that is null, so only "leaver" is listed
            // if just that one is unset. The throw below is never reached.
            Internal.missingRequiredFields(this.invokeId, "invoke_id", this.leaver, "leaver", this.groupChannelId, "group_channel_id", this.currentGroupChannelId, "current_group_channel_id", this.leaveReason, "leave_reason", this.finishLinkMicReason, "finish_link_mic_reason", this.bizParam, "biz_param");
            throw null;
        }
        // Fields are passed in constructor order, along with the unknown fields gathered so far.
        return new LinkMicLeaveGroupParam2(this.invokeId, this.leaver, this.groupChannelId, this.currentGroupChannelId, this.leaveReason, this.finishLinkMicReason, this.bizParam, buildUnknownFields());
    }
}
