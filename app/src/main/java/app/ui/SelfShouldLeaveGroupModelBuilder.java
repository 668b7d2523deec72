/*
 * Mutable staging object for SelfShouldLeaveGroupModel that callers and the decoder fill field by
 * field. build yields the immutable message only after all three required fields are set.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class SelfShouldLeaveGroupModelBuilder extends Message.Builder<SelfShouldLeaveGroupModel, SelfShouldLeaveGroupModelBuilder> {

    public LinkMicLinkUser2 operatorUser;
    public Long groupChannelId;
    public String leaveSource;

    public SelfShouldLeaveGroupModelBuilder() {
    }

    @Override
    public SelfShouldLeaveGroupModel build() {
        if (operatorUser == null
                || groupChannelId == null
                || leaveSource == null) {
            // Throws and names each of the three fields still null, so the constructor below is
            // reached only when all are present.
            Internal.missingRequiredFields(
                            operatorUser, "operator_user",
                            groupChannelId, "group_channel_id",
                            leaveSource, "leave_source");
            throw null;
        }
        return new SelfShouldLeaveGroupModel(operatorUser, groupChannelId, leaveSource, buildUnknownFields());
    }
}
