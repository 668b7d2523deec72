package com.bytedance.android.livesdk.comp.api.linkcore.model;

/** The link channel was closed: by whom (its owner), and the link message that said so. */
public class DestroyChannelMessage {
    private final LinkUser owner;
    private final CustomLinkMessage customMessage;

    public DestroyChannelMessage(LinkUser owner, CustomLinkMessage customMessage) {
        this.owner = owner;
        this.customMessage = customMessage;
    }

    public LinkUser getOwner() {
        return owner;
    }

    public CustomLinkMessage getCustomMessage() {
        return customMessage;
    }
}
