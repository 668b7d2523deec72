/*
 * Logs a show event for the sponsored-content disclosure popup when its dialog appears, with
 * anchor_id set to the current user's id and action_type set to "show". It differs from
 * DisclosePopupShowListener only in the event name it passes to createEvent.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.userservice.UserService;

/**
 * Dialog onShow 监听：赞助内容披露弹窗曝光埋点。
 */
public final class SponsoredPopupShowListener implements DialogInterface.OnShowListener {
    public static final SponsoredPopupShowListener INSTANCE = new SponsoredPopupShowListener();

    @Override
    public void onShow(DialogInterface dialog) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_disclose_live_as_sponsored_content_popup");
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        // putValue takes the value first and the key second.
        event.putValue(currentUserId, "anchor_id");
        event.putValue("show", "action_type");
        event.eventLogger();
    }
}
