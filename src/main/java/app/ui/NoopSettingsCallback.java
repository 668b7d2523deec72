package app.ui;

/**
 * Listener that ignores both status changes and failures.
 */
public final class NoopSettingsCallback implements AssistantToggleListener {
    @Override
    public void onStatusChanged(int newIndex) {
        // Intentionally empty: no action performed
    }

    @Override
    public void onFailed() {
        // Intentionally empty: no action performed
    }
}
