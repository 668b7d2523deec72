/*
 * Fixed millisecond durations, computed once through TimeUnit when the class loads.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class CacheDurations {

    public static final long TWO_HOURS_MS;
    public static final long ONE_HOUR_MS;
    public static final long SEVEN_DAYS_MS;
    public static final long THIRTY_MINUTES_MS;
    public static final long FIFTEEN_MINUTES_MS;

    static {
        TimeUnit hours = TimeUnit.HOURS;
        // Two hours gives 7,200,000 ms; one hour gives 3,600,000 ms.
        TWO_HOURS_MS = hours.toMillis(2L);
        ONE_HOUR_MS = hours.toMillis(1L);
        // Seven days is 604,800,000 ms, well within long range.
        SEVEN_DAYS_MS = TimeUnit.DAYS.toMillis(7L);
        TimeUnit minutes = TimeUnit.MINUTES;
        THIRTY_MINUTES_MS = minutes.toMillis(30L);
        FIFTEEN_MINUTES_MS = minutes.toMillis(15L);
    }
}
