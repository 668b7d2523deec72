/*
 * Adds three local-time fields to an event builder: the default time zone's current offset in
 * whole hours, a weekday number that starts the week on Monday, and the hour of day.
 */
package app.ui;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class EventTimeParams {
    public static void addTimeParams(EventParamsBuilder builder) {
        long currentTime = System.currentTimeMillis();
        TimeZone timeZone = TimeZone.getDefault();
        // The offset is taken at the current instant, so daylight saving is included.
        int timeZoneOffset = timeZone.getOffset(currentTime);
        // toHours truncates toward zero, so an offset of +5:30 is stored as 5 and -3:30 as -3.
        long timeZoneHour = TimeUnit.MILLISECONDS.toHours(timeZoneOffset);
        
        builder.putLong(timeZoneHour, "event_time_zone");

        Calendar calendar = Calendar.getInstance();
        int logicdayOfWeek = calendar.get(7);
        
        // Sunday corresponds to 1 and Monday corresponds to 2
        if (logicdayOfWeek == 1) {
            // Sunday goes last, so the week runs Monday 1 through Sunday 7.
            builder.putInt(7, "event_weekday");
        } else {
            // Monday 2 becomes 1 and Saturday 7 becomes 6.
            builder.putInt(logicdayOfWeek - 1, "event_weekday");
        }
        
        int hour = calendar.get(11); // Get Hour of Day (HOUR_OF_DAY = 11)
        builder.putInt(hour, "event_hour");
    }
}
