/*
 * Static, shared link-mic runtime values that the cohost exception monitors copy into their
 * events; defaults apply until other code assigns them.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

/**
 * Shared runtime statistics and status fields used across monitors.
 */
public final class LinkMicRuntimeState {
    public static volatile long lastSessionId = 0;
    public static volatile String sessionId = "";
    public static volatile long lastPingTime = 0;
    public static volatile long lastAckTime = 0;
    public static volatile long lastSyncTime = 0;
    /**
     * Until assigned, monitors report -1 for network_quality and rx_quality.
     */
    public static int networkQuality = -1;
    public static int rxQuality = -1;
    public static volatile String battleId = "";
    public static String quickPairType = "none";
    public static String quickPairStatus = "";
    public static String channelCreateType = "normal";
    public static volatile long lastGuestId = 0;
    public static volatile long lastInviteTime = 0;
    public static String applyType = "one_apply";

    /**
     * Monitors report a timeout strategy only for a rival id found in this set.
     */
    public static volatile ConcurrentHashSet<Long> rivalUserIds = new ConcurrentHashSet<>();

    public static volatile CohostLinkStatus cohostState = CohostLinkStatus.None;
    /**
     * Copies cohostState's initial value, None, at class load; later changes to either field do
     * not affect the other.
     */
    public static volatile CohostLinkStatus realCohostState = cohostState;
}
