package app.ui;

/**
 * An action queued until the compatibility fragment is attached.
 */
public interface PendingCompatAction {
    /**
     * Implementations remove themselves from the queue before doing anything else.
     */
    void runPending();
}
