/*
 * Holds the singleton monitor for the cold start scenario on top of BaseMonitor. It creates empty
 * ColdStartTaskState objects, returns the inherited cachedState and compares states by their
 * enabled flag.
 */
package app.ui;

/**
 * Cold start state monitor.
 * */
public final class ColdStartTask extends BaseMonitor<ColdStartTaskState, ColdStartTaskState> {

    public static final ColdStartTask INSTANCE = new ColdStartTask();

    @Override
    public final ResourceKind getTaskType() {
        return ScenarioType.ColdStart;
    }

    @Override
    public final ColdStartTaskState createState() {
        return new ColdStartTaskState();
    }

    @Override
    public final ColdStartTaskState getState() {
        return cachedState;
    }

    @Override
    public final boolean isSameState(ColdStartTaskState oldState, ColdStartTaskState newState) {
        return oldState.enabled != newState.enabled;
    }
}
