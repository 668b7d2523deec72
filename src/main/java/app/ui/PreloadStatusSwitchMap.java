/*
 * The lookup table is built once, when the class loads: five statuses map to cases 1 through 5,
 * and every status not listed keeps 0.
 */
package app.ui;

// Maps GenerationStatus ordinals to switch case indexes.
public final class PreloadStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$GenerationStatus;

    static {
        int[] map = new int[GenerationStatus.values().length];
        // Each entry has its own try block, so a status missing from the loaded enum fails only
        // that entry and leaves the rest of the table filled.
        try {
            map[GenerationStatus.FAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GenerationStatus.I2I_CUSTOMIZE_FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GenerationStatus.I2I_CUSTOMIZE_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GenerationStatus.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[GenerationStatus.SUCCESS_RESET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GenerationStatus = map;
    }
}
