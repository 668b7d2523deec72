/*
 * Contract for a gesture-driven effect controller: a fling listener, rotation and pinch input, and
 * teardown.
 */
package app.ui;

public interface RecorderEffectController {
    void setListener(FlingListener flingListener);

    void setRotation(float f);

    void onPinch(float f, float f2, int i);

    void destroy();
}
