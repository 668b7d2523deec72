/*
 * Decides whether a media source should sleep in the background; the answer is true only when the
 * static switch is on, the configured strategy equals 2 and the source is not excluded.
 */
package app.ui;

import java.util.HashMap;

public final class PlayerBackgroundUtil {
    public static boolean backgroundSleepEnabled;
    public static final HashMap<String, Long> sleepTimestamps = new HashMap<>(1);

    public static boolean shouldSleepInBackground(MediaSource8 source) {
        // A null source is never put to sleep.
        if (source == null) {
            return false;
        }
        if (backgroundSleepEnabled && PlayerConfig5.settings.getPlayerBackgroundSleepStrategy() == 2 && !source.excludeFromSleep) {
            return true;
        }
        return false;
    }
}
