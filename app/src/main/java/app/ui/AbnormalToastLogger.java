package app.ui;

import com.bytedance.android.livesdk.userservice.IUserCenter;
import com.bytedance.android.livesdk.userservice.UserService;

/**
 * Logs abnormal toast events to the analytics pipeline.
 */
public final class AbnormalToastLogger {

    /**
     * Dispatches an abnormal toast event tagged with the current user context.
     */
    public static final void logAbnormalToast() {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_feature_abnormal_toast");
        // Channel globals are applied before the user id and scenario. putValue takes the value
        // first and the key second.
        builder.setChannelGlobals();

        IUserCenter user = UserService.getInstance().user();
        builder.putValue(user.getCurrentUserId(), "user_id");
        builder.putValue("gifting", "scenario");
        builder.send();
    }
}
