/*
 * Sends the take-page component click and show events; both build an event with the same steps and
 * differ only in the event name.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class TakePageEventReporter {
    public static final int DEFAULT_VALUE = 0;

    public static void sendTakePageClick(DataChannel dataChannel, Map params) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_live_takepage_component_click");
        // The data channel is attached before the fixed values so the caller's map is applied last
        // and can overwrite the fixed live_type entry on a duplicate key.
        event.setDataChannelLogs(dataChannel);
        event.putValue("video_live", "live_type");
        event.putAllParams(params);
        event.send();
    }

    public static void sendTakePageShow(DataChannel dataChannel, Map params) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_live_takepage_component_show");
        event.setDataChannelLogs(dataChannel);
        event.putValue("video_live", "live_type");
        event.putAllParams(params);
        event.send();
    }

}
