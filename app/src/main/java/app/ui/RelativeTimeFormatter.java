/*
 * Turns an elapsed time in milliseconds into a short localized label. Under a minute it uses a
 * date format; minute, hour and day counts come from string resources; eight days or more show a
 * calendar date of the creation time. Each branch floors the duration to whole units, and
 * createTime is read only in the last branch.
 */
package app.ui;

import android.content.Context;

import com.bytedance.bddatefmt.BDDateFormat;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Calendar;
import java.util.Locale;

public final class RelativeTimeFormatter {
    public static final RelativeTimeFormatter INSTANCE;

    static {
        INSTANCE = new RelativeTimeFormatter();
    }

    public static String formatRelativeTime(android.content.Context context, long createTime, long duration) {
        java.lang.String format;
        // Negative durations also fall into this first branch.
        if (duration < 60000L) {
            // less than 1 minute
            BDDateFormat dateFormat = new BDDateFormat("jn");
            java.util.Locale locale = java.util.Locale.getDefault();
            format = dateFormat.format(duration, locale);
        } else if (duration < 3600000L) {
            // 1 minute to 59 minutes
            long minutes = duration / 60000L;
            // Integer division floors, so 150000 ms shows 2 minutes.
            format = context.getString(R.string.u04, Long.valueOf(minutes));
        } else if (duration < 86400000L) {
            // 1 hour to 23 hours
            long hours = duration / 3600000L;
            format = context.getString(R.string.u02, Long.valueOf(hours));
        } else if (duration < 604800000L) {
            // 1 day to 6 days
            long days = duration / 86400000L;
            format = context.getString(R.string.u00, Long.valueOf(days));
        } else {
            // 7 days and more
            long days = duration / 86400000L;
            // exactly 7 days is still shown as a day count
            if (days <= Integer.MAX_VALUE && (int) days == 7) {
                // Any duration from 7 up to just under 8 days floors to 7 and returns here, before
                // the calendar check.
                return context.getString(R.string.u00, Integer.valueOf(7));
            }
            Calendar now = Calendar.getInstance();
            Calendar created = Calendar.getInstance();
            created.setTimeInMillis(createTime);
            // Both calendars use the default time zone. A creation time in the current year gets
            // the "ll-Y" pattern, and any other year gets "ll".
            if (created.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                format = new BDDateFormat("ll-Y").format(createTime, Locale.getDefault());
            } else {
                format = new BDDateFormat("ll").format(createTime, Locale.getDefault());
            }
        }
        return format;
    }
}
