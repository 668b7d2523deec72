/*
 * Receives scale changes and the end of a scale gesture, each with a flag, plus a reset.
 */
package app.ui;

public interface ScaleCallback2 {
    void onScaleChanged(float f, boolean z);

    void onScaleEnd(float f, boolean z);

    void onScaleReset();
}
