package app.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {
    public static final int ZERO = 0;

    /** Formats a time given in seconds since the epoch. */
    public static final String formatDate(long epochSeconds) {
        // Seconds are multiplied by 1000 to get milliseconds. In UTC with an English locale, 86400
        // gives "Jan 02, 1970". The default locale and time zone decide the output.
        return new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date(epochSeconds * 1000));
    }

}
