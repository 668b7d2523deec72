/*
 * Wire protobuf enum for the RTC connection state of a link mic, with undefined as 0, normal as 1,
 * and disconnect as 2. ADAPTER decodes through fromValue, and getValue gives the encoded number.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicRtcConnectionState implements WireEnum {
    VAR_LINK_MIC_RTC_CONNECTION_STATE_UNDEFINED(0),
    VAR_LINK_MIC_RTC_CONNECTION_STATE_NORMAL(1),
    VAR_LINK_MIC_RTC_CONNECTION_STATE_DISCONNECT(2);

    public static final ProtoAdapter<LinkMicRtcConnectionState> ADAPTER = new LinkMicRtcConnectionStateAdapter();
    public final int value;

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Tests 0 and 1 explicitly and returns disconnect only for exactly 2. Any other number returns
     * null, not the undefined constant.
     */
    public static LinkMicRtcConnectionState fromValue(int i) {
        if (i == 0) {
            return VAR_LINK_MIC_RTC_CONNECTION_STATE_UNDEFINED;
        }
        if (i == 1) {
            return VAR_LINK_MIC_RTC_CONNECTION_STATE_NORMAL;
        }
        if (i != 2) {
            return null;
        }
        return VAR_LINK_MIC_RTC_CONNECTION_STATE_DISCONNECT;
    }

    LinkMicRtcConnectionState(int i) {
        this.value = i;
    }
}
