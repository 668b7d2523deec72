/*
 * App-side agree status that converts either to the wire LinkMicAgreeStatus constant or to a plain
 * int from 0 to 2.
 */
package app.ui;

public enum AgreeStatus {
    Unknown,
    Agree,
    Reject;

    public static final AgreeStatusCompanion Companion = new AgreeStatusCompanion();

    /**
     * One wire constant per status; the default branch cannot be reached while there are three
     * constants, and it throws NoWhenBranchException.
     */
    public final LinkMicAgreeStatus into() {
        switch (this) {
            case Unknown:
                return LinkMicAgreeStatus.VAR_LINK_MIC_AGREE_STATUS_UNKNOWN;
            case Agree:
                return LinkMicAgreeStatus.VAR_LINK_MIC_AGREE_STATUS_AGREE;
            case Reject:
                return LinkMicAgreeStatus.VAR_LINK_MIC_AGREE_STATUS_REJECT;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Numbers follow declaration order and equal ordinal(), for example Reject becomes 2, matching
     * the wire values of LinkMicAgreeStatus names.
     */
    public final int intoInt() {
        int i;
        switch (this) {
            case Unknown:
                i = 0;
                break;
            case Agree:
                i = 1;
                break;
            case Reject:
                i = 2;
                break;
            default:
                throw new NoWhenBranchException();
        }
        return i;
    }
}
