package app.ui;

/**
 * Pipo execute risk JS method.
 */
public final class PipoExecuteRiskJsMethod extends PipoExecuteRiskJsMethodBase {

    /**
     * Creates an executor for the Pipo execute risk JS method.
     */
    @Override
    public JsMethodExecutor createExecutor() {
        // The executor is looked up by the inherited name "pipo.executeRiskJS".
        return CcdcInitState.executorFor(methodName);
    }
}
