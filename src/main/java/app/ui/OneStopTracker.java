/*
 * Builds and sends the one-stop-shop analytics events. Each method creates a named event and adds
 * the current anchor id, the action type and the entry point. It then adds its own fields and
 * merges the shared commonParams before sending. commonParams is a static map read by every event,
 * so replacing it changes all later events.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import java.util.Map;

public final class OneStopTracker {
    public static Map<String, String> commonParams = MapUtilsKt.emptyMap();

    /**
     * Reads the current user's id from the user service and returns it as decimal text.
     */
    public static String getAnchorId() {
        return String.valueOf(UserService.getInstance().user().getCurrentUserId());
    }

    public static void trackDialog(Boolean bool, String str, String str2) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_service_dm_privacy_confirm_popup");
        createEvent.putValue(getAnchorId(), "anchor_id");
        createEvent.putValue("one_stop_shop", "event_page");
        createEvent.putValue(str, "action_type");
        createEvent.putValue(str2, "enter_from");
        // click_type is written only for a real click: true gives confirm and false gives cancel,
        // while null, used for show events, leaves the field out.
        if (bool != null) {
            bool.booleanValue();
            createEvent.putValue(bool.booleanValue() ? "confirm" : "cancel", "click_type");
        }
        createEvent.putAllParams(commonParams);
        createEvent.send();
    }

    public static void trackModule(String str, String str2, String str3, TrackParams6 trackParams6) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_service_one_stop_shop_module");
        createEvent.putValue(getAnchorId(), "anchor_id");
        createEvent.putValue(str, "module_name");
        createEvent.putValue(str2, "action_type");
        createEvent.putValue(str3, "enter_from");
        createEvent.putValue(trackParams6.challengeStatus, "challenge_status");
        createEvent.putValue(trackParams6.clickPosition, "click_position");
        createEvent.putValue(trackParams6.featureName, "feature_name");
        createEvent.putValue(trackParams6.industryType, "industry_type");
        createEvent.putValue(trackParams6.optInChallengeStatus, "optin_challenge_status");
        createEvent.putAllParams(commonParams);
        createEvent.send();
    }

    public static void trackMainPage(MainPageState mainPageState, String str, String str2, Map<String, String> map) {
        // A null main page state sends no event at all.
        if (mainPageState != null) {
            boolean z = false;
            // has_dm_module and has_go_live_module are exclusive: setupState 0 yields 1 and 0, and
            // any other value yields 0 and 1.
            boolean z2 = mainPageState.setupState == 0;
            boolean z3 = mainPageState.postLiveEnabled;
            if (mainPageState.setupState != 0) {
                z = true;
            }
            EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_service_one_stop_shop_main_page");
            createEvent.putValue(getAnchorId(), "anchor_id");
            createEvent.putValue(str, "action_type");
            createEvent.putValue(str2, "enter_from");
            createEvent.putValue(LiveUtilsKt.isTrue(Boolean.valueOf(z2)) ? 1 : 0, "has_dm_module");
            createEvent.putValue(LiveUtilsKt.isTrue(Boolean.valueOf(z)) ? 1 : 0, "has_go_live_module");
            createEvent.putValue(LiveUtilsKt.isTrue(Boolean.valueOf(z3)) ? 1 : 0, "has_post_live_module");
            createEvent.putAllParams(commonParams);
            // Caller-supplied params are added after the common ones.
            createEvent.putAllParams(map);
            createEvent.send();
        }
    }
}
