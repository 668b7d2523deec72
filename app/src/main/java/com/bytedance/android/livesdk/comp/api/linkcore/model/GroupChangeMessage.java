package com.bytedance.android.livesdk.comp.api.linkcore.model;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

/** A change of a link group, with the content that describes it. */
public class GroupChangeMessage {
    private final LinkLayerMessage linkLayerMessage;
    private final BusinessContent businessContent;

    public GroupChangeMessage(LinkLayerMessage linkLayerMessage, BusinessContent businessContent) {
        this.linkLayerMessage = linkLayerMessage;
        this.businessContent = businessContent;
    }

    public LinkLayerMessage getLinkLayerMessage() {
        return linkLayerMessage;
    }

    public BusinessContent getBusinessContent() {
        return businessContent;
    }
}
