package com.bytedance.android.livesdk.comp.api.linkcore.model;

import com.bytedance.android.live.base.model.user.User;

import java.util.List;

/**
 * An invitee's reply to a link invitation: who was invited, the reply status, the mic seat the
 * reply gives, the link message that brought it, the replying user's info, who sent the
 * invitation, and the seats (spots) of the layout where the reply carries them.
 */
public class ReplyInviteMessage {
    private final LinkUser invitee;
    private final int replyStatus;
    private final OnLineMicInfo onLineMicInfo;
    private final CustomLinkMessage customMessage;
    private final User replyUserInfo;
    private final LinkUser inviteOperator;
    private final List<?> spotList;

    public ReplyInviteMessage(LinkUser invitee, int replyStatus, OnLineMicInfo onLineMicInfo,
            CustomLinkMessage customMessage, User replyUserInfo, LinkUser inviteOperator,
            List<?> spotList) {
        this.invitee = invitee;
        this.replyStatus = replyStatus;
        this.onLineMicInfo = onLineMicInfo;
        this.customMessage = customMessage;
        this.replyUserInfo = replyUserInfo;
        this.inviteOperator = inviteOperator;
        this.spotList = spotList;
    }

    public LinkUser getInvitee() {
        return invitee;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public OnLineMicInfo getOnLineMicInfo() {
        return onLineMicInfo;
    }

    public CustomLinkMessage getCustomMessage() {
        return customMessage;
    }

    public User getReplyUserInfo() {
        return replyUserInfo;
    }

    public LinkUser getInviteOperator() {
        return inviteOperator;
    }

    public List<?> getSpotList() {
        return spotList;
    }
}
