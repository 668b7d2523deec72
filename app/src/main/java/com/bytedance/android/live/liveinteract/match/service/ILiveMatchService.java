package com.bytedance.android.live.liveinteract.match.service;

import app.ui.MatchType;

import java.util.Map;

/**
 * The live room's match (battle) service: the kind of match now on, whether this room hosts it,
 * its partner, room and anchor, and its extra parameters.
 */
public interface ILiveMatchService {
    MatchType getMatchState();

    MatchType currentMatchType();

    boolean isHost();

    boolean isInvitePending();

    String getPartnerName();

    String getSessionId();

    long getRoomId();

    long getAnchorId();

    int getSubMatchType();

    Map<String, String> getExtraParams();
}
