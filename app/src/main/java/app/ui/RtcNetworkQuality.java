/*
 * Holds the seven RTC network quality levels as WireEnum constants with wire values 0 through 6,
 * running from UNDEFINED through EXCELLENT down to DOWN. NetworkQuality2.into converts client-side
 * levels onto these constants, and fromValue turns a received integer back into one.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RtcNetworkQuality implements WireEnum {
    VAR_LINK_MIC_RTC_NETWORK_QUALITY_UNDEFINED(0),
    VAR_LINK_MIC_RTC_NETWORK_QUALITY_EXCELLENT(1),
    VAR_LINK_MIC_RTC_NETWORK_QUALITY_GOOD(2),
    VAR_LINK_MIC_RTC_NETWORK_QUALITY_POOR(3),
    VAR_LINK_MIC_RTC_NETWORK_QUALITY_BAD(4),
    VAR_LINK_MIC_RTC_NETWORK_QUALITY_VBAD(5),
    VAR_LINK_MIC_RTC_NETWORK_QUALITY_DOWN(6);
    
    public static final ProtoAdapter<RtcNetworkQuality> ADAPTER = new RtcNetworkQualityAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * fromValue(5) yields VBAD. Anything outside 0..6 returns null instead of throwing, so an
     * unknown quality level from the wire surfaces as null.
     */
    public static RtcNetworkQuality fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_RTC_NETWORK_QUALITY_UNDEFINED;
            case 1:
                return VAR_LINK_MIC_RTC_NETWORK_QUALITY_EXCELLENT;
            case 2:
                return VAR_LINK_MIC_RTC_NETWORK_QUALITY_GOOD;
            case 3:
                return VAR_LINK_MIC_RTC_NETWORK_QUALITY_POOR;
            case 4:
                return VAR_LINK_MIC_RTC_NETWORK_QUALITY_BAD;
            case 5:
                return VAR_LINK_MIC_RTC_NETWORK_QUALITY_VBAD;
            case 6:
                return VAR_LINK_MIC_RTC_NETWORK_QUALITY_DOWN;
            default:
                return null;
        }
    }

    private RtcNetworkQuality(int ability) {
        this.value = ability;
    }
}
