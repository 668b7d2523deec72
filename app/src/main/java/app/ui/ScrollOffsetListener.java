/*
 * Callback for offset changes that passes two floats and a third Float that may be null.
 */
package app.ui;

public interface ScrollOffsetListener {
    void onOffsetChanged(float f, float f2, Float f3);
}
