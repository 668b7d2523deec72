package com.bytedance.android.livesdk.comp.api.linkcore.model;

import alrelin.linkmic.common.GroupPlayer;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

/** An application to join a link group: the link-layer message, who applies, and its business content. */
public class ApplyGroupMessage {
    private final LinkLayerMessage linkLayerMessage;
    private final GroupPlayer applicant;
    private final BusinessContent businessContent;

    public ApplyGroupMessage(LinkLayerMessage linkLayerMessage, GroupPlayer applicant, BusinessContent businessContent) {
        this.linkLayerMessage = linkLayerMessage;
        this.applicant = applicant;
        this.businessContent = businessContent;
    }

    public LinkLayerMessage getLinkLayerMessage() {
        return linkLayerMessage;
    }

    public GroupPlayer getApplicant() {
        return applicant;
    }

    public BusinessContent getBusinessContent() {
        return businessContent;
    }
}
