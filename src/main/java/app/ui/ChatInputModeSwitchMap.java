/*
 * At class load, builds an array indexed by InputMode3 ordinal that gives seven constants the case
 * numbers 1 through 7, in order from REINFORCE to TEXT_ONLY.
 */
package app.ui;

/**
 * Switch indices for the InputMode3 constants.
 */
public final class ChatInputModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$InputMode3;

    static {
        // The array is sized to the full constant count, so any constant not listed below reads 0.
        int[] modes = new int[InputMode3.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves only
        // that slot at 0 and the rest still fill.
        try {
            modes[InputMode3.REINFORCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[InputMode3.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[InputMode3.IMAGE_ENTRANCE_VISIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[InputMode3.IMAGE_ADDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[InputMode3.IMAGE_MAXED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modes[InputMode3.IMAGE_ACTION_BAR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            modes[InputMode3.TEXT_ONLY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InputMode3 = modes;
    }
}
