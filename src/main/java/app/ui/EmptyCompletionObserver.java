package app.ui;

public final class EmptyCompletionObserver implements CompletionListener {
    /**
     * Completion has no effect through this listener.
     */
    @Override
    public final void onComplete() {
        // Intentionally empty.
    }
}
