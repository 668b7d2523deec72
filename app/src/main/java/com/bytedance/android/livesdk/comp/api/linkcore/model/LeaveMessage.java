package com.bytedance.android.livesdk.comp.api.linkcore.model;

/**
 * A link's leave message as the link layer hands it to its listeners: the guest who left, and the
 * custom message that it came in.
 */
public class LeaveMessage {
    public final LinkUser leftUser;
    public final CustomLinkMessage customMessage;

    public LeaveMessage(LinkUser leftUser, CustomLinkMessage customMessage) {
        this.leftUser = leftUser;
        this.customMessage = customMessage;
    }

    public LinkUser getLeftUser() {
        return leftUser;
    }

    public CustomLinkMessage getCustomMessage() {
        return customMessage;
    }
}
