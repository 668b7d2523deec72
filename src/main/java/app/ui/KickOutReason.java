/*
 * Lists nine kick-out reasons and converts each: into() returns the matching LinkMicKickoutReason
 * constant and intoInt() a fixed code from 0 to 8. Both are independent switches on this with a
 * default that throws NoWhenBranchException, so every constant needs a case in each.
 */
package app.ui;

public enum KickOutReason {
    Unknown,
    FirstFrameTimeout,
    ByHost,
    RtcLostConnection,
    InviteTimeout,
    ByModerator,
    AnchorRtcLostConnection,
    KickOutAllGuests,
    ByPunish;

    public static final KickOutReasonCompanion Companion = new KickOutReasonCompanion();

    /**
     * Each case returns the target constant named after it in upper snake case, e.g.
     * RtcLostConnection gives the one ending in RTC_LOST_CONNECTION.
     */
    public final LinkMicKickoutReason into() {
        switch (this) {
            case Unknown: {
                return LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_UNKNOWN;
            }
            case FirstFrameTimeout: {
                return LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_FIRST_FRAME_TIMEOUT;
            }
            case ByHost: {
                return LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_BY_HOST;
            }
            case RtcLostConnection: {
                return LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_RTC_LOST_CONNECTION;
            }
            case InviteTimeout: {
                return LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_INVITE_TIMEOUT;
            }
            case ByModerator: {
                return LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_BY_MODERATOR;
            }
            case AnchorRtcLostConnection: {
                return LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_ANCHOR_RTC_LOST_CONNECTION;
            }
            case KickOutAllGuests: {
                return LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_KICK_OUT_ALL_GUESTS;
            }
            case ByPunish: {
                return LinkMicKickoutReason.VAR_LINK_MIC_KICKOUT_REASON_BY_PUNISH;
            }
            // Unreachable for the nine listed constants.
            default: {
                throw new NoWhenBranchException();
            }
        }
    }

    /**
     * Codes follow declaration order as literals: Unknown 0, ByHost 2, ByModerator 5, ByPunish 8;
     * moving a constant changes ordinal() but not these values.
     */
    public final int intoInt() {
        int value;
        switch (this) {
            case Unknown: {
                value = 0;
                break;
            }
            case FirstFrameTimeout: {
                value = 1;
                break;
            }
            case ByHost: {
                value = 2;
                break;
            }
            case RtcLostConnection: {
                value = 3;
                break;
            }
            case InviteTimeout: {
                value = 4;
                break;
            }
            case ByModerator: {
                value = 5;
                break;
            }
            case AnchorRtcLostConnection: {
                value = 6;
                break;
            }
            case KickOutAllGuests: {
                value = 7;
                break;
            }
            case ByPunish: {
                value = 8;
                break;
            }
            // Reached only by a constant with no case; all nine above have one.
            default: {
                throw new NoWhenBranchException();
            }
        }

        return value;
    }
}
