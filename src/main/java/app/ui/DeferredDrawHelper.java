/*
 * Schedules an action for a view's first draw. If the view is attached and its observer is alive,
 * a draw listener is added directly; otherwise an attach-state listener is registered instead.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredDrawHelper {
    public static final void runOnFirstDrawDeferred(View view, Function0<Unit> function0) {
        if (view.getViewTreeObserver().isAlive() && view.isAttachedToWindow()) {
            ViewUtils5.addOnDrawListener(view.getViewTreeObserver(), new DeferredDrawListener(view, function0));
        } else {
            view.addOnAttachStateChangeListener(new ViewAttachStateListener(view, function0, 4));
        }
    }
}
