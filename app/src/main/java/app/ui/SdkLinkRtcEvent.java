/*
 * Enumerates twelve RTC lifecycle events as WireEnum constants with wire values 0 through 11:
 * join, push, mix, interact, forward, leave, error and lost. getValue supplies the number written
 * on the wire, fromValue maps a decoded number back, and ADAPTER is the ProtoAdapter used for
 * fields of this type.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Unlike the other wire enums here, value 0 is a real event, START_JOIN_RTC, not an UNKNOWN
 * placeholder, so a zero read from the wire decodes as a join start.
 */
public enum SdkLinkRtcEvent implements WireEnum {
    VAR_SDK_LINK_RTC_EVENT_START_JOIN_RTC(0),
    VAR_SDK_LINK_RTC_EVENT_ON_JOIN_RTC_SUCCESS(1),
    VAR_SDK_LINK_RTC_EVENT_START_PUSH_STREAM(2),
    VAR_SDK_LINK_RTC_EVENT_START_MIX_STREAM(3),
    VAR_SDK_LINK_RTC_EVENT_START_INTERACT_STREAM(4),
    VAR_SDK_LINK_RTC_EVENT_START_FORWARD_STREAM(5),
    VAR_SDK_LINK_RTC_EVENT_STOP_FORWARD_STREAM(6),
    VAR_SDK_LINK_RTC_EVENT_LEAVE_RTC(7),
    VAR_SDK_LINK_RTC_EVENT_ON_RTC_ERROR(8),
    VAR_SDK_LINK_RTC_EVENT_ON_RTC_LOST(9),
    VAR_SDK_LINK_RTC_EVENT_FORWARD_STREAM_ERROR(10),
    VAR_SDK_LINK_RTC_EVENT_FORWARD_STREAM_SUCCESS(11);
    
    public static final ProtoAdapter<SdkLinkRtcEvent> ADAPTER = new SdkLinkRtcEventAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for any number outside 0..11. For example, fromValue(10) returns
     * FORWARD_STREAM_ERROR and fromValue(12) returns null.
     */
    public static SdkLinkRtcEvent fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_SDK_LINK_RTC_EVENT_START_JOIN_RTC;
            case 1:
                return VAR_SDK_LINK_RTC_EVENT_ON_JOIN_RTC_SUCCESS;
            case 2:
                return VAR_SDK_LINK_RTC_EVENT_START_PUSH_STREAM;
            case 3:
                return VAR_SDK_LINK_RTC_EVENT_START_MIX_STREAM;
            case 4:
                return VAR_SDK_LINK_RTC_EVENT_START_INTERACT_STREAM;
            case 5:
                return VAR_SDK_LINK_RTC_EVENT_START_FORWARD_STREAM;
            case 6:
                return VAR_SDK_LINK_RTC_EVENT_STOP_FORWARD_STREAM;
            case 7:
                return VAR_SDK_LINK_RTC_EVENT_LEAVE_RTC;
            case 8:
                return VAR_SDK_LINK_RTC_EVENT_ON_RTC_ERROR;
            case 9:
                return VAR_SDK_LINK_RTC_EVENT_ON_RTC_LOST;
            case 10:
                return VAR_SDK_LINK_RTC_EVENT_FORWARD_STREAM_ERROR;
            case 11:
                return VAR_SDK_LINK_RTC_EVENT_FORWARD_STREAM_SUCCESS;
            default:
                return null;
        }
    }

    private SdkLinkRtcEvent(int ability) {
        this.value = ability;
    }
}
