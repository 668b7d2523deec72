package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class StreamQualityEvents {
    /**
     * putValue takes the value first and the key second, so pageName goes under "page_name".
     */
    public static final void reportPageShow(DataChannel dataChannel, String pageName) {
        EventLogBuilder eventBuilder = LiveEventFactory.create("livesdk_stream_quality_page_show");
        eventBuilder.setDataChannelLogs(dataChannel);
        eventBuilder.putValue("video_live", "live_type");
        eventBuilder.putValue(pageName, "page_name");
        eventBuilder.send();
    }

    /**
     * Both events tag live_type as "video_live"; here buttonName is the button name.
     */
    public static final void reportIconClick(DataChannel dataChannel, String buttonName) {
        EventLogBuilder eventBuilder = LiveEventFactory.create("livesdk_stream_quality_icon_click");
        eventBuilder.setDataChannelLogs(dataChannel);
        eventBuilder.putValue(buttonName, "btn_name");
        eventBuilder.putValue("video_live", "live_type");
        eventBuilder.send();
    }
}
