package app.ui;

/**
 * The category that a tools log line is filed under.
 */
public enum LogTag3 {
    DEFAULT
}
