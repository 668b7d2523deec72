/*
 * Five log levels that convert to LinkMicLogLevel through into() and to integer codes through
 * intoInt(); both switches name every declared constant, so their default branches are only a
 * guard.
 */
package app.ui;

public enum LogLevel10 {
    Verbose,
    Info,
    Debug,
    Warn,
    Error;

    public static final LogLevel10Companion Companion = new LogLevel10Companion();

    /**
     * Each level maps one to one onto the LinkMicLogLevel constant of the same name.
     */
    public final LinkMicLogLevel into() {
        switch (this) {
            case Verbose:
                return LinkMicLogLevel.VAR_LINK_MIC_LOG_LEVEL_VERBOSE;
            case Info:
                return LinkMicLogLevel.VAR_LINK_MIC_LOG_LEVEL_INFO;
            case Debug:
                return LinkMicLogLevel.VAR_LINK_MIC_LOG_LEVEL_DEBUG;
            case Warn:
                return LinkMicLogLevel.VAR_LINK_MIC_LOG_LEVEL_WARN;
            case Error:
                return LinkMicLogLevel.VAR_LINK_MIC_LOG_LEVEL_ERROR;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Codes follow declaration order, Verbose 0 to Error 4, so each equals ordinal(); reordering
     * the constants would make the two differ.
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
}
