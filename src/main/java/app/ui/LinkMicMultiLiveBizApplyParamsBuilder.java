/*
 * Mutable holder for the apply-request fields, filled by decode or newBuilder. build creates the
 * immutable message only once all six required fields are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicMultiLiveBizApplyParamsBuilder extends Message.Builder<LinkMicMultiLiveBizApplyParams2, LinkMicMultiLiveBizApplyParamsBuilder> {
    public Long anchorId;
    public Boolean follow;
    public Long joinGameSessionId;
    public Long linkType;
    public String requestParam;
    public LinkMicShareRevenueSetting shareRevenueSetting;
    public LinkMicAudienceUserReturnType userReturnType;

    public final LinkMicMultiLiveBizApplyParams2 build() {
        // Used only as a flag: it becomes a boxed 1 when any required field is null. request_param
        // is left out of the check because it is optional.
        Object obj = null;
        if (this.linkType == null || this.anchorId == null || this.userReturnType == null || this.follow == null || this.shareRevenueSetting == null || this.joinGameSessionId == null) {
            obj = 1;
        }
        if (obj == null) {
            return new LinkMicMultiLiveBizApplyParams2(this.linkType, this.anchorId, this.userReturnType, this.follow, this.shareRevenueSetting, this.requestParam, this.joinGameSessionId, buildUnknownFields());
        }
        // Reached only when a required field is missing. Each value goes to the helper with its
        // wire name, and throw null ends the method without returning a message.
        ListUtils15.throwMissingRequiredFields(this.linkType, "link_type", this.anchorId, "anchor_id", this.userReturnType, "user_return_type", this.follow, "follow", this.shareRevenueSetting, "share_revenue_setting", this.joinGameSessionId, "join_game_session_id");
        throw null;
    }
}
