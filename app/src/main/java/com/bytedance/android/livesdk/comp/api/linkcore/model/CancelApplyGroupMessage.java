package com.bytedance.android.livesdk.comp.api.linkcore.model;

import alrelin.linkmic.common.GroupPlayer;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import java.util.List;

/**
 * The withdrawal of an application to join a link group: the message it came in, the group's players, and the player who withdrew.
 */
public class CancelApplyGroupMessage {
    private final LinkLayerMessage linkLayerMessage;
    private final List<GroupPlayer> players;
    private final GroupPlayer applicant;

    public CancelApplyGroupMessage(LinkLayerMessage linkLayerMessage, List<GroupPlayer> players, GroupPlayer applicant) {
        this.linkLayerMessage = linkLayerMessage;
        this.players = players;
        this.applicant = applicant;
    }

    public LinkLayerMessage getLinkLayerMessage() {
        return linkLayerMessage;
    }

    public List<GroupPlayer> getPlayers() {
        return players;
    }

    public GroupPlayer getApplicant() {
        return applicant;
    }
}
