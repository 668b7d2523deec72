/*
 * Implements LogSink2; it is built from a player controller and receives log messages through
 * onLog.
 */
package app.ui;

public final class LogSinkImpl implements LogSink2 {
    public LogSinkImpl(final LyraxPlayerController controller) {
    }

    @Override
    public void onLog(final String message) {
    }
}
