/*
 * Answers time-related function names for action bar requests. It reads one timestamp in seconds
 * from the request and derives each value from it in the device's default time zone.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.strategy.experiment.StrategyConfigurationConfig;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间相关函数的取值。
 *
 * 按函数名返回时间（秒）、当天已过去的秒数或星期（周一为 1，周日为 7）。
 */
public final class DateTimeFunctionHandler implements ActionBarConfigSource {

    /**
     * Uses the request's local time when the strategy config's useLocalTime flag is set, otherwise
     * its server time; the caller treats both as seconds.
     */
    public static long resolveTime(ActionBarRequest request) {
        if (((StrategyConfigurationConfig) ImStrategyConfigHolder.configLazy.getValue()).useLocalTime) {
            return request.localTime();
        }
        return request.serverTime();
    }

    @Override
    public final Object fetchConfig(String functionName, ActionBarRequest request) {
        switch (functionName) {
            // Both date time names return the same raw seconds value.
            case "absolute_date_time":
                return Long.valueOf(resolveTime(request));

            case "relative_date_time":
                return Long.valueOf(resolveTime(request));

            case "relative_day_time":
                long seconds = resolveTime(request);
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.ROOT);
                calendar.setTimeInMillis(seconds * 1000);
                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                int minutes = calendar.get(Calendar.MINUTE);
                int secs = calendar.get(Calendar.SECOND);
                // Seconds are scaled by 1000 for Calendar, and the sum is the seconds since local
                // midnight, e.g. 13:05:20 gives 20 + 300 + 46800 = 47120.
                return Long.valueOf((long) (secs + minutes * 60 + hours * 60 * 60));

            case "weekday":
                long dateSeconds = resolveTime(request);
                Calendar cal = Calendar.getInstance(TimeZone.getDefault(), Locale.ROOT);
                cal.setTimeInMillis(dateSeconds * 1000);
                int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                // Calendar numbers Sunday 1 through Saturday 7, so shifting down by one and
                // mapping Sunday to 7 gives Monday 1, Saturday 6, Sunday 7.
                return Integer.valueOf(dayOfWeek != Calendar.SUNDAY ? dayOfWeek - 1 : 7);

            default:
                return null;
        }
    }
}
