/*
 * Reports an in-app push interception event with the target uid, the push type, the stage and any
 * extra params from the caller.
 */
package app.ui;

import java.util.Map;

public final class PushInterceptTracker {
    public static final int DEFAULT = 0;

    public static void trackPushIntercept(String to_uid, int push_type, InterceptType intercept_stage, Map extra) {
        ServiceLocator.INSTANCE.ensureInit();
        ParamsBuilder ext = new ParamsBuilder<>();
        ext.put("to_uid", to_uid);
        ext.put("push_type", String.valueOf(push_type));
        // INTERCEPT_ENQUEUE is sent as "0" and any other stage, including null, as "1"; push_type
        // is sent as text, so 3 becomes "3".
        ext.put("intercept_stage", intercept_stage == InterceptType.INTERCEPT_ENQUEUE ? "0" : "1");
        ext.putAll(extra);
        EventTracker.onEvent("activity_status_in_app_push_intercept", ext.build());
    }
}
