package com.bytedance.android.livesdk.comp.api.linkcore.model;

import alrelin.linkmic.common.GroupPlayer;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import java.util.List;

/**
 * The withdrawal of an invitation to a link group: the message it came in, the group's players, and the player whose invitation is withdrawn.
 */
public class CancelInviteGroupMessage {
    private final LinkLayerMessage linkLayerMessage;
    private final List<GroupPlayer> players;
    private final GroupPlayer invitee;

    public CancelInviteGroupMessage(LinkLayerMessage linkLayerMessage, List<GroupPlayer> players, GroupPlayer invitee) {
        this.linkLayerMessage = linkLayerMessage;
        this.players = players;
        this.invitee = invitee;
    }

    public LinkLayerMessage getLinkLayerMessage() {
        return linkLayerMessage;
    }

    public List<GroupPlayer> getPlayers() {
        return players;
    }

    public GroupPlayer getInvitee() {
        return invitee;
    }
}
