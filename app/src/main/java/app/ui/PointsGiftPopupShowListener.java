/*
 * Logs a show event for the points gift popup each time its dialog appears. It adds the channel
 * globals through setChannelGlobals and sets enter_from to gift_panel.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Dialog onShow 监听：积分礼物弹窗曝光埋点。
 */
public final class PointsGiftPopupShowListener implements DialogInterface.OnShowListener {
    /**
     * Has no state, so a single shared instance is enough.
     */
    public static final PointsGiftPopupShowListener INSTANCE = new PointsGiftPopupShowListener();

    @Override
    public void onShow(DialogInterface dialog) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_points_gift_popup_show");
        event.setChannelGlobals();
        event.putValue("gift_panel", "enter_from");
        event.eventLogger();
    }
}
