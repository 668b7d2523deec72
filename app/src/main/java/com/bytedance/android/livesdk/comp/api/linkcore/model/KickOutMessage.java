package com.bytedance.android.livesdk.comp.api.linkcore.model;

/** A kick-out from the link: the user who was put out, why, and the message it came with. */
public class KickOutMessage {
    public final LinkUser owner;
    public final int kickOutReason;
    public final CustomLinkMessage customMessage;

    public KickOutMessage(LinkUser owner, int kickOutReason, CustomLinkMessage customMessage) {
        this.owner = owner;
        this.kickOutReason = kickOutReason;
        this.customMessage = customMessage;
    }

    public LinkUser getOwner() {
        return owner;
    }

    public int getKickOutReason() {
        return kickOutReason;
    }

    public CustomLinkMessage getCustomMessage() {
        return customMessage;
    }
}
