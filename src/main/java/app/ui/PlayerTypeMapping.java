/*
 * Builds, once at class initialisation, an array indexed by PlayerEngine2 ordinal that gives each
 * of six engines a case number from 1 to 6, while LIVE and TT_CONFIG_OPT stay 0.
 */
package app.ui;

// Maps engine ordinals to the case indices used by switches over PlayerEngine2
public final class PlayerTypeMapping {
    public static final int[] playerEngineSwitchMap = new int[PlayerEngine2.values().length];

    static {
        // For example EXO has ordinal 3, so playerEngineSwitchMap[3] becomes 2. Each assignment
        // has its own catch, so a NoSuchFieldError skips only that entry.
        try {
            playerEngineSwitchMap[PlayerEngine2.Ijk.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            playerEngineSwitchMap[PlayerEngine2.EXO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            playerEngineSwitchMap[PlayerEngine2.TT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            playerEngineSwitchMap[PlayerEngine2.IjkHardware.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            playerEngineSwitchMap[PlayerEngine2.TT_IJK_ENGINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            playerEngineSwitchMap[PlayerEngine2.TT_HARDWARE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
