package com.bytedance.android.livesdk.comp.api.linkcore.model;

import alrelin.linkmic.common.LayoutState;

import java.util.List;

/**
 * A guest's joining the room's link directly, without an invitation: the guest, the layout that the
 * link takes, the custom message it came in, and the seats (as the message gives them).
 */
public class JoinRoomDirectMessage {
    private final LinkUser joiner;
    private final LayoutState layoutState;
    private final CustomLinkMessage customMessage;
    private final List spotList;

    public JoinRoomDirectMessage(LinkUser joiner, LayoutState layoutState, CustomLinkMessage customMessage, List spotList) {
        this.joiner = joiner;
        this.layoutState = layoutState;
        this.customMessage = customMessage;
        this.spotList = spotList;
    }

    public LinkUser getJoiner() {
        return joiner;
    }

    public LayoutState getLayoutState() {
        return layoutState;
    }

    public CustomLinkMessage getCustomMessage() {
        return customMessage;
    }

    public List getSpotList() {
        return spotList;
    }
}
