/*
 * Case-label table for LogLevel10 with the same contents as LogLevelSwitchMapA: labels 1 to 5 in
 * declaration order.
 */
package app.ui;

public final class LogLevelSwitchMapB {
    public static final int[] ordinalMap = new int[LogLevel10.values().length];

    static {
        try {
            // Since Verbose is ordinal 0, ordinalMap ends up {1, 2, 3, 4, 5}; a constant missing
            // at run time leaves its slot 0.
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
