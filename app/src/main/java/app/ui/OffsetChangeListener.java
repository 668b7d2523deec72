/*
 * Callback that receives a raw scroll Y position together with a child move factor.
 */
package app.ui;

public interface OffsetChangeListener {
    void onOffsetChanged(float rawScrollY, float childMoveFactor);
}
