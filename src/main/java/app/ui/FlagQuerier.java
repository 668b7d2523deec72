package app.ui;

public interface FlagQuerier {
    /**
     * Suspending lookup; when suspended, the Boolean arrives through the continuation.
     */
    Object isFlagEnabled(String key, SuspendContinuation<? super Boolean> continuation);
}
