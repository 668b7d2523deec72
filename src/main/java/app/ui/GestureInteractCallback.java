/*
 * Gesture hooks that report the current effect parameters and mark when a gesture starts and ends
 * for an item.
 */
package app.ui;

import com.bytedance.createx.editor.gesture.GestureInteractItem;

public interface GestureInteractCallback {
    EffectParams getGestureState();
    void onGestureStart(GestureInteractItem item);
    void onGestureEnd(GestureInteractItem item);
}
