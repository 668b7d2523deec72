/*
 * At class load, fills an array indexed by InputDataMode ordinal so that REPLACE maps to 1 and ADD
 * to 2; other slots stay 0, and a missing constant is skipped.
 */
package app.ui;

/**
 * Switch indices for the InputDataMode constants.
 */
public final class ChatInputActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$InputDataMode;

    static {
        int[] modes = new int[InputDataMode.values().length];
        try {
            modes[InputDataMode.REPLACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[InputDataMode.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InputDataMode = modes;
    }
}
