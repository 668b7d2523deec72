/*
 * Holds one Keva repository opened by the same fixed name.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class GestureTutorialMetricsRepoB {
    public static final Keva repo;

    static {
        repo = Keva.getRepo("device_level_gesture_tutorial_metrics");
    }
}
