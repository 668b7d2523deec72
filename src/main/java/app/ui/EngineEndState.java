/*
 * Singleton event descriptor giving RequestConfig3 its event name and an EventKeys2 key set;
 * equals accepts any EngineEndState and hashCode is a constant, so instances are interchangeable
 * with INSTANCE.
 */
package app.ui;

/**
 * Event marking the end of an engine run.
 */
public final class EngineEndState extends RequestConfig3<EventKeys2> {
    public static final EngineEndState INSTANCE = new EngineEndState();
    public EngineEndState() {
        super("livesdk_iap_engine_end", new EventKeys2());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EngineEndState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 660541290;
    }

    @Override
    public String toString() {
        return "End";
    }
}
