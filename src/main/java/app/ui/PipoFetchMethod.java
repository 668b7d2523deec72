package app.ui;

/**
 * Pipo fetch method.
 */
public final class PipoFetchMethod extends PipoFetchMethodBase {

    /**
     * Creates an executor for the Pipo fetch method.
     */
    @Override
    public JsMethodExecutor createExecutor() {
        // The executor is looked up by the inherited name "pipo.fetch".
        return CcdcInitState.executorFor(methodName);
    }
}
