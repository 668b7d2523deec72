/*
 * Wraps an EffectGestureHelper as the callback handed to its EdgeGestureDetector.
 */
package app.ui;

public final class GestureHost2 implements GestureHostCallback {
    public final EffectGestureHelper gestureHost;

    public GestureHost2(EffectGestureHelper effectGestureHelper) {
        this.gestureHost = effectGestureHelper;
    }
}
