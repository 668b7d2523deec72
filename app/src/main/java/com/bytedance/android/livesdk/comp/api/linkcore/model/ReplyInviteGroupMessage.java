package com.bytedance.android.livesdk.comp.api.linkcore.model;

import alrelin.linkmic.common.GroupPlayer;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

/** The answer to an invitation to join a link group: 1 agreed, 2 refused, and who answered. */
public class ReplyInviteGroupMessage {
    private final LinkLayerMessage linkLayerMessage;
    private final int agreeStatus;
    private final GroupPlayer approver;
    private final BusinessContent businessContent;

    public ReplyInviteGroupMessage(LinkLayerMessage linkLayerMessage, int agreeStatus, GroupPlayer approver, BusinessContent businessContent) {
        this.linkLayerMessage = linkLayerMessage;
        this.agreeStatus = agreeStatus;
        this.approver = approver;
        this.businessContent = businessContent;
    }

    public LinkLayerMessage getLinkLayerMessage() {
        return linkLayerMessage;
    }

    public int getAgreeStatus() {
        return agreeStatus;
    }

    public GroupPlayer getApprover() {
        return approver;
    }

    public BusinessContent getBusinessContent() {
        return businessContent;
    }
}
