/*
 * Derives a birth date as yyyy-MM-dd from an age and a reference time: same month and day as the
 * timestamp, age years earlier, moved back a day while that day is missing in the target year.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BirthDateFormatter {
    public static final String formatBirthDate(int age, long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(timestamp);
        // Fields 1, 2 and 5 are Calendar YEAR, zero-based MONTH and DAY_OF_MONTH, read in the
        // default time zone.
        int year = now.get(1) - age;
        int month = now.get(2);
        int day = now.get(5);

        Calendar calendar = Calendar.getInstance();
        // Non-lenient, so getTime throws for an impossible date instead of rolling over; e.g.
        // timestamp on 2024-02-29 with age 1 fails at 2023-02-29, then gives "2023-02-28".
        calendar.setLenient(false);
        // Steps back a day while the date does not exist in the target year (e.g. Feb 29)
        while (true) {
            try {
                // Clearing resets hour and other fields from the previous attempt before setting
                // the date.
                calendar.clear();
                calendar.set(year, month, day);
                return sdf.format(calendar.getTime());
            } catch (IllegalArgumentException e) {
                day--;
            }
        }
    }
}
