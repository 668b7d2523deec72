/*
 * Three log levels, each carrying its lowercase name as value.
 */
package app.ui;

public enum LogLevel9 {
    Info("info"),
    Warn("warn"),
    Error("error");

    public final String value;

    LogLevel9(String value) {
        this.value = value;
    }
}
