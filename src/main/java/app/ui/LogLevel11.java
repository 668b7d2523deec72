/*
 * Log severity with five levels, each convertible to the matching LiveLogLevel protobuf constant
 * or to an integer code. LogEventDispatcher performs the reverse mapping when it decodes entries.
 */
package app.ui;

public enum LogLevel11 {
    Verbose,
    Info,
    Debug,
    Warn,
    Error;

    /**
     * Maps each level one-to-one to the LiveLogLevel constant of the same name. The default branch
     * throws only for a constant missing from the switch.
     */
    public final LiveLogLevel into() {
        switch (this) {
            case Verbose:
                return LiveLogLevel.VAR_LIVE_LOG_LEVEL_VERBOSE;
            case Info:
                return LiveLogLevel.VAR_LIVE_LOG_LEVEL_INFO;
            case Debug:
                return LiveLogLevel.VAR_LIVE_LOG_LEVEL_DEBUG;
            case Warn:
                return LiveLogLevel.VAR_LIVE_LOG_LEVEL_WARN;
            case Error:
                return LiveLogLevel.VAR_LIVE_LOG_LEVEL_ERROR;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Codes follow declaration order, so Info sits below Debug: Verbose 0, Info 1, Debug 2, Warn
     * 3, Error 4.
     */
    public final int intoInt() {
        switch (this) {
            case Verbose:
                return 0;
            case Info:
                return 1;
            case Debug:
                return 2;
            case Warn:
                return 3;
            case Error:
                return 4;
            default:
                throw new NoWhenBranchException();
        }
    }

    public static final LogLevel11Companion Companion = new LogLevel11Companion();
}
