/*
 * Reports one live message step as an analytics event whose values are all strings, with the scene
 * fixed at 1.
 */
package app.ui;

import java.util.HashMap;

public final class LiveMessageStepLogger {
    public static final int DEFAULT_SCENE = 0;

    public static void reportStep(int i, int i2, int i3, boolean z, String str) {
        HashMap map = new HashMap<>();
        map.put("step", str);
        map.put("scene", String.valueOf(1));
        map.put("message_type", String.valueOf(i));
        map.put("element", String.valueOf(i2));
        map.put("action_type", String.valueOf(i3));
        // For example, reportStep(3, 2, 1, true, "recv") logs message_type "3", element "2",
        // action_type "1" and handled "1".
        map.put("handled", z ? "1" : "0");
        MobUtils.logEvent("tiktokec_rd_live_message_step", map);
    }
}
