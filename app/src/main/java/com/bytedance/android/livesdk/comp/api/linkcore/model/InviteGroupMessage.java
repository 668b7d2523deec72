package com.bytedance.android.livesdk.comp.api.linkcore.model;

import alrelin.linkmic.common.GroupPlayer;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

/**
 * An invitation to join a link group: the message it came in, who invites, the business content,
 * when it was handed on, and whether it has been handled (false as it arrives).
 */
public class InviteGroupMessage {
    private final LinkLayerMessage linkLayerMessage;
    private final GroupPlayer inviter;
    private final BusinessContent businessContent;
    private final long receiveTime;
    private final boolean handled;

    public InviteGroupMessage(LinkLayerMessage linkLayerMessage, GroupPlayer inviter, BusinessContent businessContent, long receiveTime, boolean handled) {
        this.linkLayerMessage = linkLayerMessage;
        this.inviter = inviter;
        this.businessContent = businessContent;
        this.receiveTime = receiveTime;
        this.handled = handled;
    }

    public LinkLayerMessage getLinkLayerMessage() {
        return linkLayerMessage;
    }

    public GroupPlayer getInviter() {
        return inviter;
    }

    public BusinessContent getBusinessContent() {
        return businessContent;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public boolean getHandled() {
        return handled;
    }
}
