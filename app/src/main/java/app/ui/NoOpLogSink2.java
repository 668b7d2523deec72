/*
 * Implements the log sink so that every method drops its message, for callers that need a sink but
 * want no output.
 */
package app.ui;

/**
 * NleLogSink 的静默实现，不输出任何日志。
 */
public final class NoOpLogSink2 implements NleLogSink {
    /**
     * Shared instance; the class holds no other state, so this one object can serve every caller.
     */
    public static final NoOpLogSink2 INSTANCE = new NoOpLogSink2();

    @Override
    public void verbose(String message) { }

    @Override
    public void error(String message) { }

    @Override
    public void debug(String message) { }

    @Override
    public void info(String message) { }

    @Override
    public void warn(String message) { }
}
