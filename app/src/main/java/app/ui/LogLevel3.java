package app.ui;

public enum LogLevel3 {
    /**
     * compareTo follows this order: VERBOSE is lowest, ERROR highest.
     */
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR;

    private LogLevel3() {}
}
