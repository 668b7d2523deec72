package app.ui;

/**
 * Bridge method registered as "__prefetch".
 */
public final class PrefetchMethod extends PrefetchMethodBase {

    /**
     * Creates an executor for the prefetch method.
     */
    @Override
    public JsMethodExecutor createExecutor() {
        // Unlike the Pipo methods, this returns a new DefaultMethodExecutor on each call.
        return new DefaultMethodExecutor();
    }
}
