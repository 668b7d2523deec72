package app.ui;

import java.math.BigDecimal;

/**
 * Truncates a float to four decimals.
 */
public final class FloatRounding {
    public static float roundTo4(float num) {
        // Rounding mode 1 truncates toward zero, so -1.23456 becomes -1.2345.
        return new BigDecimal(num).setScale(4, 1).floatValue();
    }
}
