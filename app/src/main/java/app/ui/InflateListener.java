package app.ui;

/**
 * Listener type accepted by {@link ExperimentViewStub#setOnInflateListener}; it declares no callbacks.
 */
public interface InflateListener {
}
