/*
 * Turns a duration in milliseconds into a localized plural string, in whole minutes when at least
 * one minute has passed, otherwise in whole seconds.
 */
package app.ui;

import android.content.Context;

public final class DurationFormatter3 {
    public static final String formatDuration(int minutesResId, int secondsResId, long millis, Context context) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        // Division truncates, so 90000 ms gives minutes 1 and uses the minutes resource, while
        // 59999 ms gives 59 seconds; the quantity is always 1 or 2 and the real count is the
        // format argument.
        return minutes >= 1 ? context.getResources().getQuantityString(minutesResId, minutes <= 1 ? 1 : 2, Long.valueOf(minutes)) : context.getResources().getQuantityString(secondsResId, seconds <= 1 ? 1 : 2, Long.valueOf(seconds));
    }
}
