/*
 * Formats a Unix time in seconds as a full UTC date, such as "January 2, 1970" in an English
 * locale. Any thrown error yields an empty string instead.
 */
package app.ui;

import android.os.Build;

import java.text.DateFormatSymbols;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatHelper {
    public static final DateFormatHelper INSTANCE = new DateFormatHelper();

    // Takes a timestamp in seconds
    public static String formatDate(long timestamp) {
        // For example, 86400 seconds becomes 86,400,000 ms, which is January 2, 1970 in UTC.
        long timeMillis = timestamp * 1000;
        Object result;
        try {
            // API 26 and later use java.time. Older devices build the same "Month d, yyyy" shape
            // by hand from a UTC Calendar.
            if (Build.VERSION.SDK_INT >= 26) {
                result = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeMillis), ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.getDefault()));
            } else {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(timeMillis);
                // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH.
                ValueTriple3 valueTriple3 = new ValueTriple3<>(calendar.get(1), calendar.get(2), calendar.get(5));
                String[] months = DateFormatSymbols.getInstance(Locale.getDefault()).getMonths();
                int month = ((Number) valueTriple3.getSecond()).intValue();
                StringBuilder builder = StringBuilderUtils.obtain();
                Object monthName = (String) ArrayUtils.getOrNull(month, months);
                // If the locale has no name at that month index, the one-based month number is
                // printed instead, e.g. 1 for January.
                result = StringBuilderUtils.build(builder.append(monthName == null ? Integer.valueOf(month + 1) : monthName).append(' ')
                        .append(((Number) valueTriple3.getThird()).intValue()).append(", ")
                        .append(((Number) valueTriple3.getFirst()).intValue()));
            }
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            // A throwable is wrapped in ResultFailure. When isFailure_impl flags it, the method
            // returns "" instead of a string.
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        String str2 = (String) (ResultCompat.isFailure_impl(result) ? null : result);
        return str2 != null ? str2 : "";
    }
}
