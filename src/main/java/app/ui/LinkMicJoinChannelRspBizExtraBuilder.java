/*
 * Holds the two enum values and the unknown fields while a link-mic join extra is decoded or
 * copied, and builds the message only when both values are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicJoinChannelRspBizExtraBuilder extends Message.Builder<LinkMicJoinChannelRspBizExtra, LinkMicJoinChannelRspBizExtraBuilder> {
    public LinkMicUserSettingShowAction anchorNewFixMicNum;
    public UserSettingLayout anchorNewLayout;

    @Override // com.squareup.wire.Message.Builder
    public final LinkMicJoinChannelRspBizExtra build() {
        UserSettingLayout userSettingLayout = this.anchorNewLayout;
        if (userSettingLayout == null || this.anchorNewFixMicNum == null) {
            // The helper receives value and name pairs for the checked fields. The throw null
            // after it makes the branch always end in a throw, a NullPointerException if the
            // helper returns normally.
            ProtoBuilderUtils.missingRequiredFields(userSettingLayout, "anchor_new_layout", this.anchorNewFixMicNum, "anchor_new_fix_mic_num");
            throw null;
        }
        return new LinkMicJoinChannelRspBizExtra(this.anchorNewLayout, this.anchorNewFixMicNum, buildUnknownFields());
    }
}
