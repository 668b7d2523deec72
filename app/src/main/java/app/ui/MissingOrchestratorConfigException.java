/*
 * Singleton error raised when the orchestrator entry is absent or not a map; readResolve maps
 * deserialized copies back to INSTANCE.
 */
package app.ui;

public final class MissingOrchestratorConfigException extends CoordinatorConfigException {
    public static final MissingOrchestratorConfigException INSTANCE = new MissingOrchestratorConfigException();

    private Object readResolve() {
        return INSTANCE;
    }
}
