/*
 * Builds a static table that maps each InputMode ordinal to a fixed branch number: KEYBOARD gives
 * 1, HOLD_TO_TALK 2, DIRECT_TO_TALK 3, CLICK_TO_TALK 4 and LONG_PRESS_TO_TALK 5. The array is
 * sized to the runtime number of constants, so each ordinal indexes it.
 */
package app.ui;

/**
 * InputMode 序号到 switch 分支的映射表
 */
public final class KeyboardInputModeMap {
    public static final int[] $SwitchMap$app$ui$InputMode;

    static {
        int[] ordinals = new int[InputMode.values().length];
        // Each store has its own try block. A constant missing at runtime throws NoSuchFieldError,
        // which is swallowed. That slot stays 0, and the remaining entries are still filled.
        try {
            ordinals[InputMode.KEYBOARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InputMode.HOLD_TO_TALK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InputMode.DIRECT_TO_TALK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InputMode.CLICK_TO_TALK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InputMode.LONG_PRESS_TO_TALK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$InputMode = ordinals;
    }

    public KeyboardInputModeMap() {
    }
}
