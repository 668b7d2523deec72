/*
 * Turns a millisecond timestamp into a date label using the country locale from IAVSettingService.
 * It picks one of five BDDateFormat patterns by how close the date is to now.
 */
package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.port.IAVSettingService;

import java.util.Calendar;
import java.util.Locale;

public final class DateLabelFormatter {

    public static final DateLabelFormatter INSTANCE;

    static {
        INSTANCE = new DateLabelFormatter();
    }

    public static final String formatRelativeDate(long timestamp) {
        Locale locale = ServiceManager.get().getService(IAVSettingService.class).getCountryLocale();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        Calendar calendar2 = Calendar.getInstance();
        // Counts whole days between now and the timestamp in either direction; 86400000 is the
        // number of milliseconds in a day.
        long timeDiff = Math.abs(System.currentTimeMillis() - timestamp) / 86400000;
        Calendar yesterday = (Calendar) calendar2.clone();
        yesterday.add(6, -1);
        boolean isYesterday = calendar.get(1) == yesterday.get(1) && calendar.get(6) == yesterday.get(6);
        // Calendar field 6 is DAY_OF_YEAR and 1 is YEAR. A timestamp 30 hours old that falls on
        // yesterday's date takes the second pattern here.
        if (timeDiff < 2 && (calendar.get(6) == calendar2.get(6) || isYesterday)) {
            if (calendar.get(6) == calendar2.get(6)) {
                return new BDDateFormat("tdy").format(timestamp, locale);
            } else {
                return new BDDateFormat("ytd").format(timestamp, locale);
            }
        } else {
            // Field 2 is MONTH and 8 is DAY_OF_WEEK_IN_MONTH. If today is the 10th, a date on the
            // 8th (both 2) matches here, while one on the 5th (1) falls through to the same-year
            // check.
            if (calendar.get(1) == calendar2.get(1) && calendar.get(2) == calendar2.get(2) && calendar.get(8) == calendar2.get(8)) {
                return new BDDateFormat("dddd").format(timestamp, locale);
            } else if (calendar.get(1) == calendar2.get(1)) {
                return new BDDateFormat("LL-Y").format(timestamp, locale);
            } else {
                return new BDDateFormat("ll").format(timestamp, locale);
            }
        }
    }
}
