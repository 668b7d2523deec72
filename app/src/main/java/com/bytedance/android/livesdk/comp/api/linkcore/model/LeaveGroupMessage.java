package com.bytedance.android.livesdk.comp.api.linkcore.model;

import alrelin.linkmic.common.GroupPlayer;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

/** A player's leaving a link group. */
public class LeaveGroupMessage {
    private final LinkLayerMessage linkLayerMessage;
    private final GroupPlayer leaver;

    public LeaveGroupMessage(LinkLayerMessage linkLayerMessage, GroupPlayer leaver) {
        this.linkLayerMessage = linkLayerMessage;
        this.leaver = leaver;
    }

    public LinkLayerMessage getLinkLayerMessage() {
        return linkLayerMessage;
    }

    public GroupPlayer getLeaver() {
        return leaver;
    }
}
