package app.ui;

public interface EventReporter {
    /**
     * Each report passes a uri with separate offline and actual flags.
     */
    void report(String uri, boolean isOffline, boolean isActual);
}
