/*
 * Formats a timestamp with a caller-supplied pattern in the default locale, and reports whether
 * that locale shows times on a 24-hour clock; one shared stateless INSTANCE serves every call.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.bddatefmt.BDDateFormat;

import java.util.Locale;

public final class BDFormattedTimeProvider implements FormattedTimeProvider {
    public static final BDFormattedTimeProvider INSTANCE = new BDFormattedTimeProvider();

    @Override // app.ui.FormattedTimeProvider
    public final GetFormattedTimeData formatTime(long time, String pattern) {
        // The default locale is read on each call, so a locale change takes effect on the next
        // call; both clock patterns are formatted at the same instant.
        String formatted = new BDDateFormat(pattern).format(time, Locale.getDefault());
        // The locale uses a 24-hour clock when both time patterns format alike
        boolean is24HourClock = TextUtils.equals(new BDDateFormat("LT").format(time, Locale.getDefault()), new BDDateFormat("lt").format(time, Locale.getDefault()));
        return new GetFormattedTimeData(formatted, is24HourClock);
    }
}
