package com.bytedance.android.livesdk.comp.api.linkcore.model;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;

/** A change of a two-party (P2P) link group; its readers read the business content. */
public class P2PGroupChangeMessage {
    private final BusinessContent businessContent;

    public P2PGroupChangeMessage(BusinessContent businessContent) {
        this.businessContent = businessContent;
    }

    public BusinessContent getBusinessContent() {
        return businessContent;
    }
}
