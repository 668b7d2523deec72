package com.bytedance.android.livesdk.comp.api.linkcore.model;

/** A link channel opened: its owner, and the message it came with. */
public class CreateChannelMessage {
    public final LinkUser owner;
    public final CustomLinkMessage customMessage;

    public CreateChannelMessage(LinkUser owner, CustomLinkMessage customMessage) {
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
