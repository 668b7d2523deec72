/*
 * Log severities from DEBUG up to ERROR, plus NONE, in declaration order.
 */
package app.ui;

public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE;

    LogLevel() {}
}
