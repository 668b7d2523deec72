/*
 * Accepts every log call and discards it, giving the logger a listener that produces no output.
 */
package app.ui;

public final class NoOpLogListener implements LogListener2 {
    @Override
    public void debug(String tag, String msg, Throwable t) {
    }

    @Override
    public void info(String tag, String msg, Throwable t) {
    }

    @Override
    public void warn(String tag, String msg, Throwable t) {
    }

    @Override
    public void error(String tag, String msg, Throwable t) {
    }
}
