/*
 * Stateless singleton created once during class initialization and exposed through INSTANCE.
 */
package app.ui;

public final class EventReporterDefaults {
    public static final EventReporterDefaults INSTANCE;

    static {
        INSTANCE = new EventReporterDefaults();
    }

    public EventReporterDefaults() {
        super();
    }
}
