/*
 * Works like GameGuessingUtils.formatScaled, rounding half up to one decimal, but keeps a trailing
 * ".0": 1000 over 1000 with "k" gives "1.0k", not "1k".
 */
package app.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ScaledNumberFormat {

    public static String formatScaledPlain(long count, long divisor, String suffix) {
        String formatted = new BigDecimal(count)
                .divide(new BigDecimal(divisor), 1, RoundingMode.HALF_UP).toString();
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(formatted).append(suffix));
    }
}
