/*
 * Turns a duration into a zero-padded clock string. formatSeconds takes whole seconds and adds an
 * hours field only when there is at least one hour. formatMillis takes milliseconds, drops the
 * sub-second part and never splits out hours, so its minutes can exceed 59.
 */
package app.ui;

import java.util.Arrays;
import java.util.Locale;

public final class DurationFormatter {
    public static final int INITIAL_VALUE = 0;

    public static String formatSeconds(int i) {
        // Example: 3725 gives 5 seconds here and 62 total minutes, which is 1 hour and 2 minutes,
        // so the result is 01:02:05; 125 gives 02:05.
        int i2 = i % 60;
        int minutesTotal = i / 60;
        int i3 = minutesTotal / 60;
        int i4 = minutesTotal % 60;
        if (i3 == 0) {
            if (i4 >= 10) {
                return ComponentUtils.formatString(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i4), Integer.valueOf(i2)}, 2));
            }
            return ComponentUtils.formatString(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i4), Integer.valueOf(i2)}, 2));
        }
        return ComponentUtils.formatString(Locale.ENGLISH, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i2)}, 3));
    }

    public static String formatMillis(long j) {
        // Example: 3,725,000 ms is 3725 s, which is 62 minutes and 5 seconds, formatted as 62:05
        // with no hours field.
        long seconds = j / 1000;
        long sixty = 60;
        long minutes = seconds / sixty;
        long remainder = seconds % sixty;
        return ComponentUtils.formatString(Locale.US, "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(remainder)}, 2));
    }
}
