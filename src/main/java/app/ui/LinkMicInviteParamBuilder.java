/*
 * Mutable builder for LinkMicInviteParam2. LinkMicInviteParamAdapter.decode or newBuilder fills it
 * field by field, and build then turns it into the immutable message.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LinkMicInviteParamBuilder extends Message.Builder<LinkMicInviteParam2, LinkMicInviteParamBuilder> {
    public Long anchorInviteSource;
    public LinkMicLinkUser2 invitee;
    public LinkMicInviteType inviteType;
    /**
     * Collections start empty rather than null, so decode can append to them directly and a
     * message built without them gets empty lists and an empty map.
     */
    public List<LinkMicInviteeParam2> inviteeList = ListUtils15.newMutableList();
    public String invokeId;
    public String layoutId;
    public Long maxPosition;
    public Boolean noticeConfirmed;
    public List<Long> outRoomInviteeList = ListUtils15.newMutableList();
    public LinkMicPositionData2 positionData;
    public Map<String, String> extra = new LinkedHashMap<>();
    public Long sceneVersion;

    @Override
    public final LinkMicInviteParam2 build() {
        String str = this.invokeId;
        // Six fields are required. If any is null, the helper is given each value with its field
        // name and throw null then ends the method, so build never returns a message missing one
        // of them.
        if (str == null || this.inviteType == null || this.maxPosition == null || this.sceneVersion == null || this.anchorInviteSource == null || this.noticeConfirmed == null) {
            ListUtils15.missingRequiredFields(str, "invoke_id", this.inviteType, "invite_type", this.maxPosition, "max_position", this.sceneVersion, "scene_version", this.anchorInviteSource, "anchor_invite_source", this.noticeConfirmed, "notice_confirmed");
            throw null;
        } else {
            return new LinkMicInviteParam2(this.invokeId, this.positionData, this.invitee, this.inviteType, this.inviteeList, this.extra, this.maxPosition, this.sceneVersion, this.layoutId, this.anchorInviteSource, this.noticeConfirmed, this.outRoomInviteeList, super.buildUnknownFields());
        }
    }
}
