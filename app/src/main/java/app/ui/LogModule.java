package app.ui;

/**
 * The module that a tools log line belongs to.
 */
public enum LogModule {
    DEFAULT, TOOLS
}
