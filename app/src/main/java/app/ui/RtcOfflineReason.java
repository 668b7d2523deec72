/*
 * Wire enum for why an RTC user went offline: quit, dropped or became audience. Each constant
 * carries its wire number, and a shared ProtoAdapter converts it.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RtcOfflineReason implements WireEnum {
    VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_QUIT(0),
    VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_DROPPED(1),
    VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_BECOME_AUDIENCE(2);
    
    public static final ProtoAdapter<RtcOfflineReason> ADAPTER;
    /**
     * Wire number of this constant, from 0 to 2.
     */
    public final int value;

    public final int getValue() {
        return this.value;
    }

    static {
        // Set in the static block once the constants exist.
        ADAPTER = new RtcOfflineReasonAdapter();
    }

    /**
     * Maps 0, 1 and 2 to constants; any other number returns null, and callers must handle that.
     */
    public static RtcOfflineReason fromValue(int i) {
        switch (i) {
            case 0:
                return VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_QUIT;
            case 1:
                return VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_DROPPED;
            case 2:
                return VAR_LINK_MIC_RTC_USER_OFFLINE_REASON_BECOME_AUDIENCE;
            default:
                return null;
        }
    }

    private RtcOfflineReason(int i) {
        this.value = i;
    }
}
