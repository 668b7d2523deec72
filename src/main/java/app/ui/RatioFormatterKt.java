/*
 * Formats numerator over denominator followed by a suffix, printing whole results without decimals
 * and others with one decimal.
 */
package app.ui;

import java.util.Arrays;

public final class RatioFormatterKt {

    public static String formatRatio(long numerator, long denominator, String suffix) {

        // e.g. 6, 3, "x" gives "2x" and 7, 2, "x" gives "3.5x"; a zero denominator gives infinity
        // or NaN, which fails the whole-number test and goes to the format branch.
        double ratio = (double) numerator / denominator;
        StringBuilder pattern;

        // 判断是否为整数
        if (ratio % 1.0 == 0.0) {

            StringBuilder integerText = StringBuilderUtils.newBuilder();
            integerText.append((int) ratio);
            integerText.append(suffix);
            return StringBuilderUtils.build(integerText);

        } else {

            // 手动拼接 pattern
            pattern = StringBuilderUtils.newBuilder();
            pattern.append("%.1f");
            pattern.append(suffix);

            // 保留一位小数并返回格式化后的字符串
            return SharedUtils.format(StringBuilderUtils.build(pattern), Arrays.copyOf(new Object[]{Double.valueOf(ratio)}, 1));
        }
    }
}
