/*
 * Turns a timestamp into an age label. It tests the elapsed time against minute, hour, day and
 * week bounds in rising order and takes the first match. Ages under a week become unit counts
 * through DateFormatHelper2. Older ones use a DateFormatHolder format, chosen by calendar year.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import java.util.Calendar;
import java.util.Locale;

public final class RecentTimeFormatter {

    public static String formatTimeAgo(long timestamp) {
        String timeAgoStr;
        // Each test reads the clock again. A timestamp in the future gives a negative difference
        // and lands here.
        if (System.currentTimeMillis() - timestamp < 60000L) {
            timeAgoStr = DateFormatHolder.jnFormat.getValue().LIZIZ(timestamp, Locale.getDefault());
        } else if (System.currentTimeMillis() - timestamp < 3600000L) {
            timeAgoStr = DateFormatHelper2.formatUnit(elapsedUnits(timestamp, 60000L), DateUnit.MINUTE);
        } else if (System.currentTimeMillis() - timestamp < 86400000L) {
            timeAgoStr = DateFormatHelper2.formatUnit(elapsedUnits(timestamp, 3600000L), DateUnit.HOUR);
        } else if (System.currentTimeMillis() - timestamp < 604800000L) {
            timeAgoStr = DateFormatHelper2.formatUnit(elapsedUnits(timestamp, 86400000L), DateUnit.DAY);
        } else if (elapsedUnits(timestamp, 86400000L) == 7) {
            timeAgoStr = DateFormatHelper2.formatUnit(1, DateUnit.WEEK);
        } else {
            Calendar temp = Calendar.getInstance();
            Calendar tempTwo = Calendar.getInstance();
            tempTwo.setTimeInMillis(timestamp);
            // Field 1 is Calendar.YEAR. Both calendars use the default time zone.
            if (tempTwo.get(1) == temp.get(1)) {
                timeAgoStr = DateFormatHolder.mdFormat.getValue().LIZIZ(timestamp, Locale.getDefault());
            } else {
                BDDateFormat lFormat = DateFormatHolder.lFormat.getValue();
                Locale locale = Locale.getDefault();
                timeAgoStr = lFormat.LIZIZ(timestamp, locale);
            }
        }
        return timeAgoStr;
    }

    public static int elapsedUnits(long timestamp, long divisor) {
        // Integer division truncates, so 150000 ms over 60000 gives 2. Quotients above
        // Integer.MAX_VALUE are clamped to it.
        long level = (System.currentTimeMillis() - timestamp) / divisor;
        return level > 2147483647L ? Integer.MAX_VALUE : (int) level;
    }
}
