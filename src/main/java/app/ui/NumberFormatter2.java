/*
 * Turns counts into short display strings. Most methods step through thousand, million and billion
 * thresholds and append a K, M or B suffix; they differ in where the thresholds start, how many
 * decimals they keep and whether they round or truncate. formatCountPlus rounds down and adds a
 * plus sign placed by text direction. formatCoinCount truncates through formatTruncated, caps at
 * "999+B" and falls back to the plain number if anything throws. ordinal appends an English
 * ordinal suffix. Every method is static and keeps no state.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveGiftDisplayCountFixSetting;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberFormatter2 {
    /**
     * Rounds down to a coarse step: 57 is cut to 50, 340 to 300, and 2500 yields 2 followed by
     * "K+"; anything under 10, negatives included, becomes 10.
     */
    public static String formatCountPlus(long value) {
        String baseValue;
        if (value < 10) {
            baseValue = StringFormatter.format("%d", Long.valueOf(10));
        } else if (value < 100) {
            baseValue = StringFormatter.format("%d", Long.valueOf((value / 10) * 10));
        } else if (value < 1000) {
            baseValue = StringFormatter.format("%d", Long.valueOf((value / 100) * 100));
        } else if (value < 1000000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            builder.append(StringFormatter.format("%d", Long.valueOf(value / 1000)));
            builder.append("K+");
            baseValue = StringBuilderUtils.build(builder);
        } else if (value < 1000000000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            builder.append(StringFormatter.format("%d", Long.valueOf(value / 1000000)));
            builder.append("M+");
            baseValue = StringBuilderUtils.build(builder);
        } else {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            builder.append(StringFormatter.format("%d", Long.valueOf(value / 1000000000)));
            builder.append("B+");
            baseValue = StringBuilderUtils.build(builder);
        }
        // Only results below 1000 still lack the plus; it goes after the digits, or before them in
        // right-to-left layouts, so 57 becomes "50+" or "+50".
        if (value < 1000) {
            boolean isRtl = ResourceUtils4.isRtl();
            if (!isRtl) {
                StringBuilder builder = StringBuilderUtils.newStringBuilder();
                builder.append(baseValue);
                builder.append("+");
                return StringBuilderUtils.build(builder);
            }
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            builder.append("+");
            builder.append(baseValue);
            return StringBuilderUtils.build(builder);
        }
        return baseValue;
    }

    /**
     * Thresholds are at 1000, 100000 and 1000000, with no billion step: 12345 passes 12.345 to
     * "%.1f" with K, 150000 passes 150.0 to "%.0f" with K, and 2500000 passes 2.5 to "%.1f" with
     * M.
     */
    public static String formatCountDecimal(long value) {
        double scaled;
        if (value < 1000) {
            return String.valueOf(value);
        }
        if (value < 100000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            scaled = value;
            builder.append(StringFormatter.format("%.1f", Double.valueOf((1.0d * scaled) / 1000.0d)));
            builder.append("K");
            return StringBuilderUtils.build(builder);
        }
        if (value < 1000000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            scaled = value;
            builder.append(StringFormatter.format("%.0f", Double.valueOf((1.0d * scaled) / 1000.0d)));
            builder.append("K");
            return StringBuilderUtils.build(builder);
        }
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        scaled = value;
        builder.append(StringFormatter.format("%.1f", Double.valueOf((1.0d * scaled) / 1000000.0d)));
        builder.append("M");
        return StringBuilderUtils.build(builder);
    }

    /**
     * Truncates to tenths with integer division before formatting: 1560 gives k = 15, then 15 *
     * 0.1f is formatted with one decimal and K, so the value is never rounded up.
     */
    public static String formatCountFloat(long value) {
        if (value < 1000) {
            return String.valueOf(value);
        }
        if (value < 1000000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            long k = (value * 10) / 1000;
            builder.append(StringFormatter.format("%.1f", Float.valueOf(((float) k) * 0.1f)));
            builder.append("K");
            return StringBuilderUtils.build(builder);
        }
        if (value < 1000000000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            long m = (value * 10) / 1000000;
            builder.append(StringFormatter.format("%.1f", Float.valueOf(((float) m) * 0.1f)));
            builder.append("M");
            return StringBuilderUtils.build(builder);
        }
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        long b = (value * 10) / 1000000000;
        builder.append(StringFormatter.format("%.1f", Float.valueOf(((float) b) * 0.1f)));
        builder.append("B");
        return StringBuilderUtils.build(builder);
    }

    /**
     * With isCoin the coin rules apply; otherwise it uses the same thresholds and one-decimal K, M
     * and B forms as formatCountShort.
     */
    public static String formatCountByFlag(long value, boolean isCoin) {
        double scaled;
        if (isCoin) {
            return formatCoinCount(value);
        }
        if (value < 1000) {
            return String.valueOf(value);
        }
        if (value < 1000000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            scaled = value;
            builder.append(StringFormatter.format("%.1f", Double.valueOf((1.0d * scaled) / 1000.0d)));
            builder.append("K");
            return StringBuilderUtils.build(builder);
        }
        if (value < 1000000000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            scaled = value;
            builder.append(StringFormatter.format("%.1f", Double.valueOf((1.0d * scaled) / 1000000.0d)));
            builder.append("M");
            return StringBuilderUtils.build(builder);
        }
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        scaled = value;
        builder.append(StringFormatter.format("%.1f", Double.valueOf((1.0d * scaled) / 1.0E9d)));
        builder.append("B");
        return StringBuilderUtils.build(builder);
    }

    /**
     * A true flag selects the whole-number pattern; both patterns round toward zero and use
     * English symbols, so the separator is always a dot.
     */
    public static String formatTruncated(boolean includeDecimal, double value) {
        DecimalFormat formatter = new DecimalFormat("0.00");
        if (includeDecimal) {
            formatter = new DecimalFormat("0");
        }
        formatter.setRoundingMode(RoundingMode.DOWN);
        formatter.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String formatted = formatter.format(value);
        // Clips the text to 3 characters at 100 and above, otherwise to 4: 123.456 gives "123.45"
        // then "123", and 12.345 gives "12.34" then "12.3". Text shorter than the cut, such as
        // "42", makes substring throw StringIndexOutOfBoundsException.
        if (value >= 100.0d) {
            return formatted.substring(0, 3);
        }
        return formatted.substring(0, 4);
    }

    /**
     * Coin counts are truncated, never rounded up, through formatTruncated: 1234 gives 1.234, then
     * "1.23" and K, and 123456 gives "123" and K.
     */
    public static String formatCoinCount(long count) {
        double scaled = 1.0d * count;
        try {
            if (count < 1000) {
                // With the setting on, counts under 1000 are shown as plain digits; otherwise 150
                // goes through the two-decimal pattern as "150.00" and is clipped to "150".
                boolean value = LiveGiftDisplayCountFixSetting.INSTANCE.getValue();
                if (value) {
                    return String.valueOf(count);
                }
                return formatTruncated(scaled < 100.0d, scaled);
            }
            if (count < 1000000) {
                StringBuilder builder = StringBuilderUtils.newStringBuilder();
                builder.append(formatTruncated(false, scaled / 1000.0d));
                builder.append("K");
                return StringBuilderUtils.build(builder);
            }
            if (count < 1000000000) {
                StringBuilder builder = StringBuilderUtils.newStringBuilder();
                builder.append(formatTruncated(false, scaled / 1000000.0d));
                builder.append("M");
                return StringBuilderUtils.build(builder);
            }
            // Billions are shown up to just below 999000000000; from there on the text is fixed at
            // "999+B".
            if (count < 999000000000L) {
                StringBuilder builder = StringBuilderUtils.newStringBuilder();
                builder.append(formatTruncated(false, scaled / 1.0E9d));
                builder.append("B");
                return StringBuilderUtils.build(builder);
            }
            return "999+B";
        } catch (Throwable throwable) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            builder.append("getDisplayCountByNumberOfDigitsForCoin exception: ");
            builder.append(throwable.getMessage());
            Logger20.error("LiveCountDisplayUtil", StringBuilderUtils.build(builder));
            return String.valueOf(count);
        }
    }

    /**
     * Zero and negatives come back without a suffix. Numbers whose last two digits are 11, 12 or
     * 13 always take "th", so 112 gives "112th", while 21 gives "21st" and 103 gives "103rd".
     */
    public static String ordinal(int value) {
        String suffix;
        if (value <= 0) {
            return String.valueOf(value);
        }
        int mod100 = value % 100;
        int mod10 = value % 10;
        if (mod100 < 11 || mod100 > 13) {
            if (mod10 != 1) {
                if (mod10 != 2) {
                    if (mod10 != 3) {
                        suffix = "th";
                    } else {
                        suffix = "rd";
                    }
                } else {
                    suffix = "nd";
                }
            } else {
                suffix = "st";
            }
        } else {
            suffix = "th";
        }
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        builder.append(value);
        builder.append(suffix);
        return StringBuilderUtils.build(builder);
    }

    /**
     * Floors to tenths in double arithmetic and uses lowercase suffixes: 1999 gives floor(19.99) /
     * 10 = 1.9, formatted with "%.1f" and k.
     */
    public static String formatCountLower(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            double k = Math.floor(((double) count) * 10.0d / 1000.0d) / 10.0d;
            builder.append(StringFormatter.format("%.1f", Double.valueOf(k)));
            builder.append("k");
            return StringBuilderUtils.build(builder);
        }
        if (count < 1000000000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            double m = Math.floor(((double) count) * 10.0d / 1000000.0d) / 10.0d;
            builder.append(StringFormatter.format("%.1f", Double.valueOf(m)));
            builder.append("m");
            return StringBuilderUtils.build(builder);
        }
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        double b = Math.floor(((double) count) * 10.0d / 1.0E9d) / 10.0d;
        builder.append(StringFormatter.format("%.1f", Double.valueOf(b)));
        builder.append("b");
        return StringBuilderUtils.build(builder);
    }

    /**
     * Plain digits up to 9999; from 10000 to 99999 it keeps one decimal of K, from 100000 to
     * 999999 none, and from a million on one decimal of M.
     */
    public static String formatCountCompact(long value) {
        double scaled;
        if (value < 10000) {
            return String.valueOf(value);
        }
        if (value < 100000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            scaled = value;
            builder.append(StringFormatter.format("%.1f", Double.valueOf((1.0d * scaled) / 1000.0d)));
            builder.append("K");
            return StringBuilderUtils.build(builder);
        }
        if (value < 1000000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            scaled = value;
            builder.append(StringFormatter.format("%.0f", Double.valueOf((1.0d * scaled) / 1000.0d)));
            builder.append("K");
            return StringBuilderUtils.build(builder);
        }
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        scaled = value;
        builder.append(StringFormatter.format("%.1f", Double.valueOf((1.0d * scaled) / 1000000.0d)));
        builder.append("M");
        return StringBuilderUtils.build(builder);
    }

    /**
     * Used for the badge count: below 1000 it returns plain digits, then the value divided by
     * 1000, a million or a billion goes to "%.1f" with K, M or B, so 1500 passes 1.5 with K.
     */
    public static String formatCountShort(long value) {
        double scaled;
        if (value < 1000) {
            return String.valueOf(value);
        }
        if (value < 1000000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            scaled = value;
            builder.append(StringFormatter.format("%.1f", Double.valueOf((1.0d * scaled) / 1000.0d)));
            builder.append("K");
            return StringBuilderUtils.build(builder);
        }
        if (value < 1000000000) {
            StringBuilder builder = StringBuilderUtils.newStringBuilder();
            scaled = value;
            builder.append(StringFormatter.format("%.1f", Double.valueOf((1.0d * scaled) / 1000000.0d)));
            builder.append("M");
            return StringBuilderUtils.build(builder);
        }
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        scaled = value;
        builder.append(StringFormatter.format("%.1f", Double.valueOf((1.0d * scaled) / 1.0E9d)));
        builder.append("B");
        return StringBuilderUtils.build(builder);
    }
}
