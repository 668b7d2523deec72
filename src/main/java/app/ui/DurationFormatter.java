/*
 * Formats an item's getCreateTime value, read as milliseconds, as zero-padded minutes and seconds.
 */
package app.ui;

import java.util.Arrays;
import java.util.Locale;

public final class DurationFormatter {
    /**
     * Minutes are not wrapped into hours: 125000 gives 125 s, which is 2 min 5 s or "02:05", and
     * 3725000 gives "62:05".
     */
    public static final String formatDuration(MusicPeelVideoItem item) {
        long seconds = item.getCreateTime() / 1000;
        long minutes = seconds / 60;
        seconds %= 60;

        return ViewUtils5.formatString(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
    }
}
