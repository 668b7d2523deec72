/*
 * Maps LogSeverity ordinals to case numbers, with ERROR as 1, INFO as 2 and DEBUG as 3, while any
 * other severity stays 0.
 */
package app.ui;

public final class LogLevelMap {
    // Switch case indices by LogSeverity ordinal
    public static final int[] $SwitchMap$app$ui$LogSeverity;

    static {
        // The array is sized by the enum's current constant count, so every ordinal indexes within
        // bounds.
        int[] map = new int[LogSeverity.values().length];
        try {
            map[LogSeverity.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LogSeverity.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[LogSeverity.DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$LogSeverity = map;
    }
}
