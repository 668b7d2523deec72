package app.ui;

/**
 * Pipo encrypt string method.
 */
public final class PipoEncryptStringMethod extends PipoEncryptStringMethodBase {

    /**
     * Creates an executor for the Pipo encrypt string method.
     */
    @Override
    public JsMethodExecutor createExecutor() {
        // The executor is looked up by the inherited name "pipo.encryptString".
        return CcdcInitState.executorFor(methodName);
    }
}
