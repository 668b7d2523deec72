package app.ui;

/**
 * Callback run when a step of the reveal chain is done.
 */
public interface Continuation3 {
    /**
     * Runs when a reveal step finishes. Callers treat a null continuation as the end of the chain.
     */
    void proceed();
}
