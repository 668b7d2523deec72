/*
 * Formats a count with no gate: negative counts become "0", counts under 10000 use plain options
 * and larger ones use compact style. For example, -5 gives "0".
 */
package app.ui;

public final class PlainCountFormatter {
    public static final int ZERO_COUNT = 0;

    public static String formatCount(long count) {
        if (count < 0) {
            return "0";
        }
        if (count < 10000) {
            return String.valueOf(NumberFormatUtils.formatNumber$default(Long.valueOf(count), new NumberFormatOptions(null, null, null, 15), null, 0, 28));
        }
        return String.valueOf(NumberFormatUtils.formatNumber$default(Long.valueOf(count), new NumberFormatOptions(null, NumberFormatStyle.COMPACT, null, 13), null, 0, 28));
    }
}
