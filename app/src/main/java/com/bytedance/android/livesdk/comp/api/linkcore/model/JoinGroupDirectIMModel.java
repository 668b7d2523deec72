package com.bytedance.android.livesdk.comp.api.linkcore.model;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

/** A direct join to a link group, as the IM channel delivers it: the message, group channel, content. */
public class JoinGroupDirectIMModel {
    private final LinkLayerMessage linkLayerMessage;
    private final long groupChannelId;
    private final BusinessContent businessContent;

    public JoinGroupDirectIMModel(LinkLayerMessage linkLayerMessage, long groupChannelId, BusinessContent businessContent) {
        this.linkLayerMessage = linkLayerMessage;
        this.groupChannelId = groupChannelId;
        this.businessContent = businessContent;
    }

    public LinkLayerMessage getLinkLayerMessage() {
        return linkLayerMessage;
    }

    public long getGroupChannelId() {
        return groupChannelId;
    }

    public BusinessContent getBusinessContent() {
        return businessContent;
    }
}
