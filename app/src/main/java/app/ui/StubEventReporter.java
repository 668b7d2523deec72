/*
 * Offers reporter-style methods for errors, timings, flushing and events, and keeps no state of
 * its own.
 */
package app.ui;

public class StubEventReporter {

    public void reportError(Exception exception, Integer line, String message) {
        throw null;
    }

    public void reportTiming(int timing, long loadTime, long renderTime) {
    }

    public void flush() {
    }

    public void logEvent(String error, String message) {
        throw null;
    }
}
