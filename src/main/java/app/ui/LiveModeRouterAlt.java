/*
 * Maps a mode number to one of four FlagCache2 readers exactly as LiveModeRouter does, passing
 * true to each reader.
 */
package app.ui;

public final class LiveModeRouterAlt {
    public static final int VERSION = 0;

    public static boolean isFlagEnabled(int mode, String key) {
        if (mode == 1) {
            return FlagCache2.readSecondaryFlag(key, true);
        }
        if (mode == 2) {
            return FlagCache2.readTertiaryFlag(key, true);
        }
        if (mode == 3) {
            return FlagCache2.readQuinaryFlag(key, true);
        }
        if (mode == 4) {
            return FlagCache2.readQuaternaryFlag(key, true);
        }
        // Modes outside 1 to 4, such as 0 or 5, return true with no flag read.
        return true;
    }
}
