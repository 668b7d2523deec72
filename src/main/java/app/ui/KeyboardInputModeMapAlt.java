/*
 * Same ordinal-to-branch table as KeyboardInputModeMap, but numbered differently: HOLD_TO_TALK
 * gives 1, DIRECT_TO_TALK 2, KEYBOARD 3, CLICK_TO_TALK 4 and LONG_PRESS_TO_TALK 5. The two tables
 * cannot be swapped for each other.
 */
package app.ui;

/**
 * InputMode 序号到 switch 分支的映射表
 */
public final class KeyboardInputModeMapAlt {
    public static final int[] $SwitchMap$app$ui$InputMode;

    static {
        int[] ordinals = new int[InputMode.values().length];
        // As in the other table, any constant missing at runtime is skipped and its slot keeps the
        // value 0.
        try {
            ordinals[InputMode.HOLD_TO_TALK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InputMode.DIRECT_TO_TALK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InputMode.KEYBOARD.ordinal()] = 3;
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

    public KeyboardInputModeMapAlt() {
    }
}
