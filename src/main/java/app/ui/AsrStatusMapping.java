/*
 * Builds, once at class initialization, a table indexed by AsrState ordinal that holds case
 * numbers 1 through 7 for seven named constants.
 */
package app.ui;

public final class AsrStatusMapping {
    public static final int[] asrStateSwitchMap;

    static {
        // Sized by the AsrState constant count at run time; any ordinal not assigned below keeps
        // 0.
        int[] map = new int[AsrState.values().length];
        try {
            // Each assignment has its own catch, so a constant absent from the loaded AsrState
            // skips only that entry instead of failing initialization.
            map[AsrState.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AsrState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AsrState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AsrState.LANGUAGE_NOT_SUPPORTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AsrState.NO_VOICE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AsrState.SINGING_WITH_TEXT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[AsrState.SINGING_NO_TEXT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        asrStateSwitchMap = map;
    }
}
