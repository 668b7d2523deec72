package app.ui;

/**
 * Pipo get starling data method.
 */
public final class PipoGetStarlingDataMethod extends PipoGetStarlingDataMethodBase {

    /**
     * Creates an executor for the Pipo get starling data method.
     */
    @Override
    public JsMethodExecutor createExecutor() {
        // The executor is looked up by the inherited name "pipo.getStarlingData".
        return CcdcInitState.executorFor(methodName);
    }
}
