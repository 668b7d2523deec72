package app.ui;

/**
 * Callback interface for receiving point movement coordinates.
 */
public interface OnPointMovedListener {
    /**
     * The single abstract method receives a position as two float coordinates.
     */
    void onPointMoved(float x, float y);
}
