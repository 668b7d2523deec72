package com.bytedance.android.livesdk.comp.api.linkcore.model;

import com.bytedance.android.livesdk.model.message.linkcore.Player;

/**
 * The withdrawal of an invitation to the link: who withdrew it, the custom message it came in, and
 * who had been invited.
 */
public class CancelInviteMessage {
    private final LinkUser inviter;
    private final CustomLinkMessage customMessage;
    private final Player invitee;

    public CancelInviteMessage(LinkUser inviter, CustomLinkMessage customMessage, Player invitee) {
        this.inviter = inviter;
        this.customMessage = customMessage;
        this.invitee = invitee;
    }

    public LinkUser getInviter() {
        return inviter;
    }

    public CustomLinkMessage getCustomMessage() {
        return customMessage;
    }

    public Player getInvitee() {
        return invitee;
    }
}
