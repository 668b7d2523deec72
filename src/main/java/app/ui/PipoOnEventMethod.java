package app.ui;

/**
 * Pipo on event method.
 */
public final class PipoOnEventMethod extends PipoOnEventMethodBase {

    /**
     * Creates an executor for the Pipo on event method.
     */
    @Override
    public JsMethodExecutor createExecutor() {
        // The executor is looked up by the inherited name "pipo.onEvent".
        return CcdcInitState.executorFor(methodName);
    }
}
