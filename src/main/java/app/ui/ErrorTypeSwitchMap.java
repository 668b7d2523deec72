/*
 * Maps ErrorType ordinals to switch case numbers: ERROR_EXPIRED becomes 1, ERROR_RESTRICTED
 * becomes 2, and every other constant stays 0.
 */
package app.ui;

public final class ErrorTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ErrorType;

    static {
        int[] map = new int[ErrorType.values().length];

        // Each store is guarded, so a constant absent at runtime leaves its slot at 0 instead of
        // failing class initialization.
        try {
            map[ErrorType.ERROR_EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ErrorType.ERROR_RESTRICTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$app$ui$ErrorType = map;
    }
}
