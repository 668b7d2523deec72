/*
 * Client-side network quality levels, paired one to one with RtcNetworkQuality. into() returns the
 * RtcNetworkQuality constant of the same level, and intoInt() returns that constant's wire value.
 */
package app.ui;

public enum NetworkQuality2 {
    Undefined,
    Excellent,
    Good,
    Poor,
    Bad,
    Vbad,
    Down;

    private NetworkQuality2() {
    }

    public RtcNetworkQuality into() {
        switch (this) {
            case Undefined:
                return RtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_UNDEFINED;
            case Excellent:
                return RtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_EXCELLENT;
            case Good:
                return RtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_GOOD;
            case Poor:
                return RtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_POOR;
            case Bad:
                return RtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_BAD;
            case Vbad:
                return RtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_VBAD;
            case Down:
                return RtcNetworkQuality.VAR_LINK_MIC_RTC_NETWORK_QUALITY_DOWN;
        }
        throw new NoWhenBranchException();
    }

    public static final NetworkQualityCompanion Companion = new NetworkQualityCompanion();

    /**
     * Values match the RtcNetworkQuality wire numbers: Vbad gives 5, and
     * RtcNetworkQuality.fromValue(5) returns VAR_LINK_MIC_RTC_NETWORK_QUALITY_VBAD, the same
     * constant Vbad.into() yields. The number rises as quality falls, with Excellent at 1 and Down
     * at 6.
     */
    public final int intoInt() {
        switch (this) {
            case Undefined:
                return 0;
            case Excellent:
                return 1;
            case Good:
                return 2;
            case Poor:
                return 3;
            case Bad:
                return 4;
            case Vbad:
                return 5;
            case Down:
                return 6;
            default:
                throw new NoWhenBranchException();
        }
    }
}
