/*
 * Holds a host activity's decor view, its visible display height taken once at construction, a
 * fixed threshold of 200 and a GlobalLayoutDispatcher2 created with this object. releaseListener
 * detaches that dispatcher from the decor view's tree observer and clears the callback.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

@StrategyMarker
public final class KeyboardVisibilityListener implements ListenerReleasable {
    public KeyboardCallback callback;
    public final View decorView;
    public int lastVisibleHeight;
    public final int threshold;
    public final GlobalLayoutDispatcher2 globalLayoutListener;

    public KeyboardVisibilityListener(HostActivity host) {
        Window window = host.getWindow();
        // decorView is null when the host has no window. In that case lastVisibleHeight starts at
        // 0 and releaseListener skips the observer removal.
        decorView = window != null ? window.getDecorView() : null;
        int height = 0;
        if (decorView != null) {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            height = rect.height();
        }
        this.lastVisibleHeight = height;
        this.threshold = 200;
        this.globalLayoutListener = new GlobalLayoutDispatcher2(this, 18);
    }

    @Override
    public final void releaseListener() {
        if (decorView != null && globalLayoutListener != null) {
            ViewUtils2.removeOnGlobalLayoutListener(decorView.getViewTreeObserver(), globalLayoutListener);
        }
        // The callback is cleared even when decorView is null and no removal happened.
        this.callback = null;
    }
}
