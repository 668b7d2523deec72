package app.ui;

/**
 * Declares a log sink that takes a numeric level, a tag and a message.
 */
public interface LogSink2 {
    void logWithLevel(int level, String tag, String message);
}
