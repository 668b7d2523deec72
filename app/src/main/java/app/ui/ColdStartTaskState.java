package app.ui;

/** State of the cold start monitor. */
public final class ColdStartTaskState {
    /**
     * Defaults to false; BoostController sets it explicitly either way.
     */
    public boolean enabled;
}
