package app.ui;

import java.math.BigDecimal;

public abstract class FloatUtils implements GestureHelper2, MarkerInterface14 {
    // Rounding mode 1 is ROUND_DOWN, so the value is truncated toward zero.
    public static float roundToFourDecimals(float f) {
        // Example: 1.23456f gives 1.2345, and -1.23456f gives -1.2345.
        return new BigDecimal(f).setScale(4, 1).floatValue();
    }
}
