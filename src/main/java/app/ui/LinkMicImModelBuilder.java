/*
 * Mutable builder for LinkMicImModel2. Its public fields are set directly, either by the caller or
 * by LinkMicImModel2.newBuilder(), and build() turns them into an immutable message once the five
 * required values are present.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Each field mirrors the snake_case message field of the same position in camelCase, and build()
 * passes them to the full constructor in that order. The builder has no synchronization.
 */
public final class LinkMicImModelBuilder extends Message.Builder<LinkMicImModel2, LinkMicImModelBuilder> {
    /**
     * msgId, imType, subType, mode and receiveTimestamp must be non-null before build(); every
     * other field may stay null.
     */
    public Long msgId;
    
    public LinkMicImType imType;
    
    public LinkMicImSubType2 subType;
    
    public ImMode mode;
    
    public ByteString businessContent;
    
    public Double receiveTimestamp;
    
    public LinkMicImFinishChannelModel2 finishChannelModel;
    
    public LinkMicImInviteModel2 inviteModel;
    
    public LinkMicImCancelInviteModel2 cancelInviteModel;
    
    public LinkMicImReplyModel2 replyModel;
    
    public LinkMicImApplyModel2 applyModel;
    
    public LinkMicImCancelApplyModel2 cancelApplyModel;
    
    public LinkMicImPermitModel2 permitModel;
    
    public LinkMicImLeaveModel2 leaveModel;
    
    public LinkMicKickout kickoutModel;
    
    public ListChangeModel listChangeModel;
    
    public LinkMicImJoinDirectModel2 joinDirectModel;
    
    public LinkMicImJoinRoomDirectModel2 joinRoomDirectModel;
    
    public LinkMicImInviteGroupModel2 inviteGroupModel;
    
    public CancelInviteGroupModel cancelInviteGroupModel;
    
    public LinkMicImReplyGroup replyGroupModel;
    
    public LinkMicImApplyGroupModel2 applyGroupModel;
    
    public CancelApplyGroupModel cancelApplyGroupModel;
    
    public LinkMicImPermitGroup permitGroupModel;
    
    public SelfShouldLeaveGroupModel selfShouldLeaveGroupModel;
    
    public LinkMicImGroupListChangeModel groupListChangeModel;
    
    public LinkMicImp2pGroupListChangeModel p2pGroupListChangeModel;
    
    public LinkMicImJoinGroupDirectModel2 joinGroupDirectModel;
    /**
     * Every field starts as null, so build() on a fresh builder fails until the required values
     * are assigned.
     */
    public LinkMicImModelBuilder() {
    }
    
    @Override
    public final LinkMicImModel2 build() {
        // Only the five required fields are checked here; null optional fields pass through to the
        // message unchanged.
        if (this.msgId == null || this.imType == null || this.subType == null || this.mode == null || this.receiveTimestamp == null) {
            // reports the missing required fields by throwing
            ListUtils15.missingRequiredFields(this.msgId, "msg_id", this.imType, "im_type", this.subType, "sub_type", this.mode, "mode", this.receiveTimestamp, "receive_timestamp");
            throw null;
        }
        // buildUnknownFields() supplies the bytes collected through addUnknownFields, such as
        // those newBuilder() copies from an existing message.
        return new LinkMicImModel2(this.msgId, this.imType, this.subType, this.mode, this.businessContent, this.receiveTimestamp, this.finishChannelModel, this.inviteModel, this.cancelInviteModel, this.replyModel, this.applyModel, this.cancelApplyModel, this.permitModel, this.leaveModel, this.kickoutModel, this.listChangeModel, this.joinDirectModel, this.joinRoomDirectModel, this.inviteGroupModel, this.cancelInviteGroupModel, this.replyGroupModel, this.applyGroupModel, this.cancelApplyGroupModel, this.permitGroupModel, this.selfShouldLeaveGroupModel, this.groupListChangeModel, this.p2pGroupListChangeModel, this.joinGroupDirectModel, this.buildUnknownFields());
    }
}
