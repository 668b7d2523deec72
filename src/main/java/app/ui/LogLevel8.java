/*
 * Log severities with integer levels 2 to 6, and 8 for None.
 */
package app.ui;

public enum LogLevel8 {
    Verbose(2), Debug(3), Info(4), Warn(5), Error(6), None(8);

    public final int level;

    LogLevel8(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return level;
    }
}
