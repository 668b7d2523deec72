/*
 * Ties work to a view's attachment, with kind choosing the behaviour. Kind 0 registers the
 * pre-draw listener held in target with the view's tree observer on attach and removes it on
 * detach, so it runs only while the view is in a window. Kind 1 dismisses the AnimatedPopup in
 * target when the view detaches.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public class PreDrawAttachListener implements View.OnAttachStateChangeListener {

    public final int kind;

    public Object target;

    public PreDrawAttachListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0:
                onViewAttachedToWindow(this, view);
                break;
            case 1:
                onViewAttachedToWindow_1(this, view);
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0:
                onViewDetachedFromWindow(this, view);
                break;
            case 1:
                onViewDetachedFromWindow_1(this, view);
                break;
        }
    }

    public static void onViewAttachedToWindow(PreDrawAttachListener _this, View view) {
        // A dead ViewTreeObserver throws on add and remove calls, so the call is skipped when the
        // observer is not alive.
        if (view.getViewTreeObserver().isAlive()) {
            ViewTreeObserverProxy.addOnPreDrawListener(view.getViewTreeObserver(), (ViewTreeObserver.OnPreDrawListener) _this.target);
        }
    }

    public static void onViewDetachedFromWindow(PreDrawAttachListener _this, View view) {
        // Removal uses the same target instance that was added on attach, so the pair of calls
        // matches.
        if (view.getViewTreeObserver().isAlive()) {
            ViewTreeObserverProxy.removeOnPreDrawListener(view.getViewTreeObserver(), (ViewTreeObserver.OnPreDrawListener) _this.target);
        }
    }

    public static void onViewAttachedToWindow_1(PreDrawAttachListener _this, View view) {
    }

    /**
     * Attaching does nothing for kind 1; only detaching dismisses the popup.
     */
    public static void onViewDetachedFromWindow_1(PreDrawAttachListener _this, View view) {
        ((AnimatedPopup) _this.target).dismiss();
    }
}
