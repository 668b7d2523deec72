/*
 * Fills a static int table, looked up by BeatAction ordinal, once when the class loads; code can
 * then branch on the action through plain int values 1 to 6.
 */
package app.ui;

// Maps BeatAction ordinals to switch case indices.
public final class BeatActionMapping {
    public static final int[] $SwitchMap$app$ui$BeatAction;

    static {
        // The array has one slot per constant, so a constant not listed here keeps 0; each
        // NoSuchFieldError is caught so one missing constant leaves its slot 0 without stopping
        // the others.
        int[] ordinals = new int[BeatAction.values().length];
        try {
            ordinals[BeatAction.ADD_BEAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BeatAction.DELETE_BEAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BeatAction.REMOVE_AUTO_BEAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BeatAction.ADD_AUTO_BEAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BeatAction.INIT_LOAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BeatAction.RESET_BEATS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BeatAction = ordinals;
    }
}
