/*
 * Maps LogLevel10 ordinals to case labels one higher: Verbose 0 to 1, Info 1 to 2, up to Error 4
 * to 5.
 */
package app.ui;

public final class LogLevelSwitchMapA {
    public static final int[] ordinalMap = new int[LogLevel10.values().length];

    static {
        try {
            // Worked case: Warn has ordinal 3 and receives label 4; contents match
            // LogLevelSwitchMapB and C, but each class holds its own array.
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
