/*
 * Turns a millisecond timestamp into a short age label, measured from the current clock.
 */
package app.ui;

import java.util.Calendar;

public final class RelativeTimeFormatter2 {
    public static String formatRelativeTime(long timestamp) {
        long now = Calendar.getInstance().getTimeInMillis();
        long diff = now - timestamp;
        // Timestamps at or after now give ""; anything under one day gives "0d".
        if (diff <= 0) return "";
        if (diff < 24 * 60 * 60 * 1000L) return "0d";
        if (diff < 7 * 24 * 60 * 60 * 1000L) {
            // Division floors the result. Example: 3.5 days old gives "3d", and 10 days old gives
            // "1w".
            return (diff / (24 * 60 * 60 * 1000L)) + "d";
        }
        return (diff / (7 * 24 * 60 * 60 * 1000L)) + "w";
    }
}
