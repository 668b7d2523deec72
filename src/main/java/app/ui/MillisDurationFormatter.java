/*
 * Formats values for display. formatMillis turns milliseconds into a zero-padded clock string that
 * has an hours field only from one hour up. formatCompactNumber renders a number in compact style,
 * falling back to an empty string.
 */
package app.ui;

import java.util.Arrays;
import java.util.Locale;

public final class MillisDurationFormatter {
    public static final int INITIAL_VALUE = 0;

    public static String formatMillis(int i) {
        // Zero or negative durations give an empty string instead of 00:00.
        if (i <= 0) {
            return "";
        }
        // Integer division drops the sub-second part. For example, 3,725,000 ms is 3725 s and 62
        // minutes, so 1 hour, 2 minutes and 5 seconds, giving 01:02:05; 65,000 ms gives 01:05.
        int seconds = i / 1000;
        int i2 = seconds % 60;
        int i3 = seconds / 60;
        int i4 = i3 / 60;
        int i5 = i3 % 60;
        if (i4 == 0) {
            return ComponentUtils.formatString(Locale.US, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i5), Integer.valueOf(i2)}, 2));
        }
        return ComponentUtils.formatString(Locale.US, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i2)}, 3));
    }

    public static String formatCompactNumber(Number number) {
        CharSequence formatted = NumberFormatUtils.format(number, new NumberFormatOptions(null, NumberFormatStyle.COMPACT, null, 13), null, 0, 28);
        // A null from the formatter yields an empty string.
        if (formatted != null) {
            String text = formatted.toString();
            if (text != null) {
                return text;
            }
        }
        return "";
    }
}
