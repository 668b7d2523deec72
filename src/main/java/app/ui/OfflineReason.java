/*
 * App-side reason a link-mic user went offline, which converts either to the wire RtcOfflineReason
 * constant or to a plain int from 0 to 2.
 */
package app.ui;

public enum OfflineReason {
    Quit,
    Dropped,
    BecomeAudience;

    public static final OfflineReasonCompanion Companion = new OfflineReasonCompanion();

    /**
     * One wire constant per reason; the default branch cannot be reached with three constants, and
     * it throws NoWhenBranchException.
     */
    public final RtcOfflineReason into() {
        switch (this) {
            case Quit:
                return RtcOfflineReason.VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_QUIT;
            case Dropped:
                return RtcOfflineReason.VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_DROPPED;
            case BecomeAudience:
                return RtcOfflineReason.VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_BECOME_AUDIENCE;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Numbers follow declaration order and equal ordinal(); for example, BecomeAudience becomes 2,
     * the same number RtcOfflineReason uses for its matching constant.
     */
    public final int intoInt() {
        int i;
        switch (this) {
            case Quit:
                i = 0;
                break;
            case Dropped:
                i = 1;
                break;
            case BecomeAudience:
                i = 2;
                break;
            default:
                throw new NoWhenBranchException();
        }
        return i;
    }
}
