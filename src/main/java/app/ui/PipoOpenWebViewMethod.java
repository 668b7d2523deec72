package app.ui;

/**
 * Pipo open web view method.
 */
public final class PipoOpenWebViewMethod extends PipoOpenWebViewMethodBase {

    /**
     * Creates an executor for the Pipo open web view method.
     */
    @Override
    public JsMethodExecutor createExecutor() {
        // The executor is looked up by the inherited name "pipo.openWebView".
        return CcdcInitState.executorFor(methodName);
    }
}
