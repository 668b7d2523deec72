/*
 * Turns counts into short labels with k and m suffixes; the two methods use different cut-offs and
 * precision.
 */
package app.ui;

public final class CountFormatter {
    /**
     * Under 1000, including negatives, the number prints as is; 12345 gives 12.3k; 123456 gives
     * 123k; 2500000 gives 2.5m.
     */
    public static String formatDisplayCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        return count < 100000 ? StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(StringFormatter.format("%.1f", Double.valueOf((count * 1.0d) / 1000.0d))).append("k")) : count < 1000000 ? StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(StringFormatter.format("%.0f", Double.valueOf((count * 1.0d) / 1000.0d))).append("k")) : StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(StringFormatter.format("%.1f", Double.valueOf((count * 1.0d) / 1000000.0d))).append("m"));
    }

    /**
     * Uses two decimals and switches units at 1000 and 1000000: 1234 gives 1.23k, 2500000 gives
     * 2.50m, and 999 stays 999.
     */
    public static String formatCompactCount(long count) {
        return count >= 1000000 ? StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(StringFormatter.format("%.2f", Double.valueOf((count * 1.0d) / 1000000.0d))).append("m")) : count >= 1000 ? StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(StringFormatter.format("%.2f", Double.valueOf((count * 1.0d) / 1000.0d))).append("k")) : String.valueOf(count);
    }
}
