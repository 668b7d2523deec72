package app.ui;

/**
 * Implements the level-based log sink by passing each call's level, tag and message unchanged to
 * ErrorLogger3.
 */
public final class LogSinkAdapter implements LogSink2 {
    @Override
    public final void logWithLevel(int level, String tag, String message) {
        ErrorLogger3.log(level, tag, message);
    }
}
