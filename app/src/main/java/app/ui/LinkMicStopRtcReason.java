/*
 * Names eight wire integers 0 through 7 for why a link-mic RTC session stops. It implements
 * WireEnum so the Wire runtime can encode each constant as its stored value, decode it through
 * fromValue, and use ADAPTER as the ProtoAdapter for fields of this type.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicStopRtcReason implements WireEnum {
    VAR_LINK_MIC_STOP_RTC_REASON_UNKNOWN(0),
    VAR_LINK_MIC_STOP_RTC_REASON_AUTO_LEAVE(1),
    VAR_LINK_MIC_STOP_RTC_REASON_RTC_ERROR(2),
    VAR_LINK_MIC_STOP_RTC_REASON_RTC_LOST(3),
    VAR_LINK_MIC_STOP_RTC_REASON_KICKOUT_IM(4),
    VAR_LINK_MIC_STOP_RTC_REASON_KICKOUT_RTC_MSG(5),
    VAR_LINK_MIC_STOP_RTC_REASON_RELEASE_LIVE_CORE(6),
    VAR_LINK_MIC_STOP_RTC_REASON_STOP_JOIN_CHANNEL_ADVANCE(7);
    
    public static final ProtoAdapter<LinkMicStopRtcReason> ADAPTER = new LinkMicStopRtcReasonAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * The switch mirrors the declaration order, so fromValue(4) returns KICKOUT_IM and
     * fromValue(7) returns STOP_JOIN_CHANNEL_ADVANCE. Values outside 0..7 fall to the default and
     * yield null, which callers have to handle.
     */
    public static LinkMicStopRtcReason fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_STOP_RTC_REASON_UNKNOWN;
            case 1:
                return VAR_LINK_MIC_STOP_RTC_REASON_AUTO_LEAVE;
            case 2:
                return VAR_LINK_MIC_STOP_RTC_REASON_RTC_ERROR;
            case 3:
                return VAR_LINK_MIC_STOP_RTC_REASON_RTC_LOST;
            case 4:
                return VAR_LINK_MIC_STOP_RTC_REASON_KICKOUT_IM;
            case 5:
                return VAR_LINK_MIC_STOP_RTC_REASON_KICKOUT_RTC_MSG;
            case 6:
                return VAR_LINK_MIC_STOP_RTC_REASON_RELEASE_LIVE_CORE;
            case 7:
                return VAR_LINK_MIC_STOP_RTC_REASON_STOP_JOIN_CHANNEL_ADVANCE;
            default:
                return null;
        }
    }

    private LinkMicStopRtcReason(int ability) {
        this.value = ability;
    }
}
