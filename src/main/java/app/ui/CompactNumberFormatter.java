/*
 * Formats a long as a compact number string for the device's default locale, with half-up
 * rounding, and returns "" when formatting produces nothing.
 */
package app.ui;

import java.util.Locale;

public final class CompactNumberFormatter {
    public static String formatCompact(long l) {
        Locale localeValue = Locale.getDefault();
        // 15: every constructor argument falls back to its default
        NumberFormatOptions numberFormatOptions = new NumberFormatOptions(null, null, null, 15);
        // With mask 15 the options start as DECIMAL, STANDARD, SHORT and ROUND_BANKER; these two
        // lines turn them into DECIMAL, COMPACT, SHORT and ROUND_HALF_UP.
        numberFormatOptions.formatStyle = NumberFormatStyle.COMPACT;
        numberFormatOptions.roundingMode = RoundingMode2.ROUND_HALF_UP;
        CharSequence formatNumber = NumberFormatUtils.formatNumber(l, numberFormatOptions, localeValue.toLanguageTag(), 0, 24);
        // A null result, or a null from toString, falls through to "", so callers never get null.
        if (formatNumber != null) {
            String obj = formatNumber.toString();
            if (obj != null) {
                return obj;
            }
        }
        return "";
    }
}
