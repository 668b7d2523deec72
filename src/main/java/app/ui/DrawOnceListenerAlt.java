/*
 * Draw listener that runs its action once, then posts a follow-up runnable to the view. The
 * BooleanHolder used as the guard is passed in, so any code holding the same instance shares it.
 */
package app.ui;

import Y.PostRunnable;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawOnceListenerAlt implements ViewTreeObserver.OnDrawListener {
    public final BooleanHolder flag;

    public final Function0<Unit> action;

    public final View view;

    @Override
    public void onDraw() {
        // The double negation means the method returns as soon as the shared flag is true.
        if (!(!flag.element)) {
            return;
        }
        action.invoke();
        // The flag is set only after the action returns.
        flag.element = true;
        HandlerHook.viewPost(view, new PostRunnable(view, this, 0));
    }

    public DrawOnceListenerAlt(View view, Function0 function0, BooleanHolder booleanHolder) {
        this.flag = booleanHolder;
        this.action = function0;
        this.view = view;
    }
}
