/*
 * Third copy of the LogLevel10 case-label table, built apart from A and B, so changing one does
 * not change the others.
 */
package app.ui;

public final class LogLevelSwitchMapC {
    public static final int[] ordinalMap = new int[LogLevel10.values().length];

    static {
        try {
            // Label is ordinal plus one here, so Debug at ordinal 2 gets 3; a failing store is
            // skipped and leaves 0.
            ordinalMap[LogLevel10.Verbose.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[LogLevel10.Info.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[LogLevel10.Debug.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[LogLevel10.Warn.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalMap[LogLevel10.Error.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
