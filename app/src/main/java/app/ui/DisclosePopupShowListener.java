/*
 * Logs a show event for the sponsored-content disclosure popup each time the dialog it is attached
 * to appears. The event carries the current user's id as anchor_id and action_type "show".
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.userservice.UserService;

/**
 * Dialog onShow 监听：赞助内容披露弹窗曝光埋点。
 */
public final class DisclosePopupShowListener implements DialogInterface.OnShowListener {
    /**
     * Has no state, so one shared instance can be attached to any number of dialogs.
     */
    public static final DisclosePopupShowListener INSTANCE = new DisclosePopupShowListener();

    @Override
    public void onShow(DialogInterface dialog) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_disclose_live_as_speonsored_content_popup");
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        // putValue takes the value first and the key second.
        event.putValue(currentUserId, "anchor_id");
        event.putValue("show", "action_type");
        event.eventLogger();
    }
}
