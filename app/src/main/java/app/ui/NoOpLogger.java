/*
 * Implements Logger39 by discarding each message, so logging does nothing.
 */
package app.ui;

public final class NoOpLogger implements Logger39 {
    @Override
    public final void log(String message) {
    }
}
