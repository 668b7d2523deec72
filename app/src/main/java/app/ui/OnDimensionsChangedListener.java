package app.ui;

/**
 * Callback for receiving dimension updates.
 */
public interface OnDimensionsChangedListener {
    /**
     * The single abstract method lets a lambda implement this interface.
     */
    void onDimensionsChanged(int width, int height);
}
