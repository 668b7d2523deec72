/*
 * Runs a one-time action when a view is first attached to a window, with the action picked by
 * kind. Kinds 0 and 2 treat target as the View itself: they unregister this listener and report
 * page entry to EventReporter19. Kind 1 treats target as a FirstDrawListener2 and, once its view
 * is attached, hooks it into that view's tree observer as a draw listener. Detach callbacks do
 * nothing for any kind, and kinds outside 0–2 ignore both callbacks.
 */
package app.ui;

import android.view.View;

public class AttachStateListener14 implements View.OnAttachStateChangeListener {
    public final int kind;
    public Object target;

    public AttachStateListener14(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Unregistering before reporting means the page-entry report fires at most once for this
     * registration, even if the view is later detached and attached again.
     */
    private final void onViewAttachedToWindow$0(View view) {
        ((View) this.target).removeOnAttachStateChangeListener(this);
        EventReporter19.INSTANCE.onEnterPage();
    }

    private final void onViewAttachedToWindow$1(View view) {
        // Adding a draw listener to a tree observer that is no longer alive throws
        // IllegalStateException, so the hook is skipped in that case. The listener is still
        // removed below either way.
        if (((FirstDrawListener2) this.target).view.getViewTreeObserver().isAlive()) {
            ViewUtils5.addOnDrawListener(((FirstDrawListener2) this.target).view.getViewTreeObserver(), (FirstDrawListener2) this.target);
        }
        ((FirstDrawListener2) this.target).view.removeOnAttachStateChangeListener(this);
    }

    private final void onViewAttachedToWindow$2(View view) {
        ((View) this.target).removeOnAttachStateChangeListener(this);
        EventReporter19.INSTANCE.onEnterPage();
    }

    private final void onViewDetachedFromWindow$0(View view) {
    }

    private final void onViewDetachedFromWindow$1(View view) {
    }

    private final void onViewDetachedFromWindow$2(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                onViewAttachedToWindow$0(view);
                return;
            case 1:
                onViewAttachedToWindow$1(view);
                return;
            case 2:
                onViewAttachedToWindow$2(view);
                return;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                onViewDetachedFromWindow$0(view);
                return;
            case 1:
                onViewDetachedFromWindow$1(view);
                return;
            case 2:
                onViewDetachedFromWindow$2(view);
                return;
            default:
                return;
        }
    }
}
