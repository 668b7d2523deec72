package app.ui;

/**
 * Pipo app info method.
 */
public final class PipoAppInfoMethod extends PipoAppInfoMethodBase {

    /**
     * Creates an executor for the Pipo app info method.
     */
    @Override
    public JsMethodExecutor createExecutor() {
        // The executor is looked up by the inherited name "pipoAppInfo".
        return CcdcInitState.executorFor(methodName);
    }
}
