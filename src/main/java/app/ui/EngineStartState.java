/*
 * Singleton event descriptor giving RequestConfig3 its event name and an EngineStartParams key
 * set; any two EngineStartState objects are equal and share one constant hash, so a fresh instance
 * matches INSTANCE.
 */
package app.ui;

/**
 * Event marking the start of an engine run.
 */
public final class EngineStartState extends RequestConfig3<EngineStartParams> {
    public static final EngineStartState INSTANCE = new EngineStartState();
    public EngineStartState() {
        super("livesdk_iap_engine_start", new EngineStartParams());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EngineStartState)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -861871311;
    }

    @Override
    public String toString() {
        return "Start";
    }
}
