/*
 * Mutable builder for LinkMicLayoutRenderWindowInfo2; the adapter's decode or newBuilder fills its
 * public fields directly, and build turns them into a message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicLayoutRenderWindowInfoBuilder extends Message.Builder<LinkMicLayoutRenderWindowInfo2, LinkMicLayoutRenderWindowInfoBuilder> {
    public String id;
    public Long spotId;
    public String contentLinkMicId;
    public LayoutViewInfo viewInfo;
    public LayoutViewInfo rtcViewInfo;
    public LayoutRenderWindowStatePb winState;
    public LinkMicOnlineUserState onlineState;
    public Long zOrder;
    public LinkMicPosIdentity uiPos;
    public Boolean isSelf;
    public Boolean isRoomOwner;
    public WindowSpotExtra2 extra;

    @Override
    public final LinkMicLayoutRenderWindowInfo2 build() {
        // All ten required fields must be non-null; contentLinkMicId and rtcViewInfo may stay
        // null. Unknown fields gathered through addUnknownField are attached through
        // buildUnknownFields.
        if (this.id != null && this.spotId != null && this.viewInfo != null && this.winState != null && this.onlineState != null && this.zOrder != null && this.uiPos != null && this.isSelf != null && this.isRoomOwner != null && this.extra != null) {
            return new LinkMicLayoutRenderWindowInfo2(this.id, this.spotId, this.contentLinkMicId, this.viewInfo, this.rtcViewInfo, this.winState, this.onlineState, this.zOrder, this.uiPos, this.isSelf, this.isRoomOwner, this.extra, this.buildUnknownFields());
        } else {
            // Each value is paired with its proto field name, such as spotId with "spot_id"; this
            // branch returns no message.
            ListUtils15.missingRequiredFields(this.id, "id", this.spotId, "spot_id", this.viewInfo, "view_info", this.winState, "win_state", this.onlineState, "online_state", this.zOrder, "z_order", this.uiPos, "ui_pos", this.isSelf, "is_self", this.isRoomOwner, "is_room_owner", this.extra, "extra");
            throw null;
        }
    }
}
