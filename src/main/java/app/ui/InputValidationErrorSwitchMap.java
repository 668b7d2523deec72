/*
 * Builds a table indexed by InputValidationError ordinal in which MIN_VALUE_EXCEEDED gives 1,
 * MAX_VALUE_EXCEEDED 2 and INPUT_EMPTY 3, while any other constant keeps 0.
 */
package app.ui;

public final class InputValidationErrorSwitchMap {
    public static final int[] $SwitchMap$app$ui$InputValidationError = new int[InputValidationError.values().length];

    static {
        try { $SwitchMap$app$ui$InputValidationError[InputValidationError.MIN_VALUE_EXCEEDED.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$InputValidationError[InputValidationError.MAX_VALUE_EXCEEDED.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { $SwitchMap$app$ui$InputValidationError[InputValidationError.INPUT_EMPTY.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
    }
}
