/*
 * An action lifecycle with empty start and stop and an empty, non-null label.
 */
package app.ui;

public final class NoOpInboxStatus implements ActionLifecycle {
    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public String getLabel() {
        return "";
    }
}
