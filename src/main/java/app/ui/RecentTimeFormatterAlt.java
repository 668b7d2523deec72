/*
 * Builds the same minute, hour, day and week ladder as RecentTimeFormatter, but takes its just-now
 * and date formats from DateFormatHolderAlt. Unit counts still go through DateFormatHelper2.
 * Stamps older than eight days pick a format by calendar year.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

import java.util.Calendar;
import java.util.Locale;

public final class RecentTimeFormatterAlt {

    public static String formatTimeAgo(long timestamp) {
        String timeAgoStr;
        // Each test reads the clock again. A future timestamp has a negative difference, so it
        // passes this first test.
        if (System.currentTimeMillis() - timestamp < 60000L) {
            timeAgoStr = DateFormatHolderAlt.jnFormat.getValue().LIZIZ(timestamp, Locale.getDefault());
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
            // Calendar field 1 is YEAR, taken in the default time zone for both now and the
            // timestamp.
            if (tempTwo.get(1) == temp.get(1)) {
                timeAgoStr = DateFormatHolderAlt.mdFormat.getValue().LIZIZ(timestamp, Locale.getDefault());
            } else {
                BDDateFormat lFormat = DateFormatHolderAlt.lFormat.getValue();
                Locale locale = Locale.getDefault();
                timeAgoStr = lFormat.LIZIZ(timestamp, locale);
            }
        }
        return timeAgoStr;
    }

    public static int elapsedUnits(long timestamp, long divisor) {
        // Truncating division: 150000 ms with divisor 60000 gives 2. Results above
        // Integer.MAX_VALUE are clamped.
        long level = (System.currentTimeMillis() - timestamp) / divisor;
        return level > 2147483647L ? Integer.MAX_VALUE : (int) level;
    }
}
