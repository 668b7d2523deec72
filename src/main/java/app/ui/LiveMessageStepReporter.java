/*
 * Reports one live message step under the same event name as LiveMessageStepLogger, but takes the
 * scene as its first argument.
 */
package app.ui;

import java.util.HashMap;

public final class LiveMessageStepReporter {
    public static final int DEFAULT_SCENE = 0;

    public static void reportStep(int i, int i2, int i3, int i4, boolean z, String str) {
        HashMap map = new HashMap<>();
        map.put("step", str);
        // Each numeric argument becomes its decimal string; for example scene 4 logs "4", and a
        // true flag logs handled as "1".
        map.put("scene", String.valueOf(i));
        map.put("message_type", String.valueOf(i2));
        map.put("element", String.valueOf(i3));
        map.put("action_type", String.valueOf(i4));
        map.put("handled", z ? "1" : "0");
        MobUtils.logEvent("tiktokec_rd_live_message_step", map);
    }
}
