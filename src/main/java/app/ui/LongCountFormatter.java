/*
 * Formats a count for display with the same rules as AwemeCountFormatter.formatCount. With the
 * gate on, negatives become "0", counts under 10000 are plain and larger ones compact; with it
 * off, NumberFormatter5 decides.
 */
package app.ui;

public final class LongCountFormatter {
    public static final LongCountFormatter INSTANCE = new LongCountFormatter();

    public static final String formatCount(long count) {
        if (SurveyEnabledGate.isEnabled()) {
            if (count < 0) {
                return "0";
            }
            if (count < 10000) {
                return String.valueOf(NumberFormatUtils.formatNumber$default(Long.valueOf(count), new NumberFormatOptions(null, null, null, 15), null, 0, 28));
            }
            return String.valueOf(NumberFormatUtils.formatNumber$default(Long.valueOf(count), new NumberFormatOptions(null, NumberFormatStyle.COMPACT, null, 13), null, 0, 28));
        }
        return NumberFormatter5.formatCount(count);
    }
}
