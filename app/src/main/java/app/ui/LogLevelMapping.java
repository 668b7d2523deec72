/*
 * Fills a table indexed by LogLevel ordinal that gives DEBUG 1, WARNING 2 and ERROR 3, while any
 * other level reads 0.
 */
package app.ui;

public final class LogLevelMapping {
    public static final int[] logLevelMap;

    static {
        // Each constant is set inside its own try, so a constant missing at runtime skips only its
        // own slot.
        int[] levels = new int[LogLevel.values().length];
        try {
            levels[LogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[LogLevel.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levels[LogLevel.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        logLevelMap = levels;
    }
}
