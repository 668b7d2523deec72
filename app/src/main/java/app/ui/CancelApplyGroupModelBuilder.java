/*
 * Mutable staging area for CancelApplyGroupModel, filled field by field by callers or the decoder.
 * build turns it into an immutable message and rejects a null operator user or group channel id.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

import java.util.List;

public final class CancelApplyGroupModelBuilder extends Message.Builder<CancelApplyGroupModel, CancelApplyGroupModelBuilder> {

    public List<LinkMicLinkUser2> leavers;
    public LinkMicLinkUser2 operatorUser;
    public Long groupChannelId;

    public CancelApplyGroupModelBuilder() {
        // Starts with an empty list so the decoder can append leavers without a null check.
        leavers = Internal.newMutableList();
    }

    @Override
    public CancelApplyGroupModel build() {
        if (operatorUser == null
                || groupChannelId == null) {
            // Throws and names each required field that is still null, so control never reaches
            // the constructor with one missing.
            Internal.missingRequiredFields(
                            operatorUser, "operator_user",
                            groupChannelId, "group_channel_id");
            throw null;
        }
        return new CancelApplyGroupModel(leavers, operatorUser, groupChannelId, buildUnknownFields());
    }
}
