/*
 * Draw listener that runs its action on the first draw only, guarded by the drawn flag. It then
 * posts a follow-up runnable to a main-looper handler, so that runnable runs after the current
 * draw pass.
 */
package app.ui;

import Y.DeferredDrawRunnable;

import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredDrawListenerAlt implements ViewTreeObserver.OnDrawListener {
    public final Function0<Unit> action;

    public final BPEAHandler handler;

    public boolean drawn;

    public final View view;

    @Override
    public void onDraw() {
        if (drawn) {
            return;
        }
        // The flag is set before the action runs, so a draw triggered during the action does not
        // run it again.
        drawn = true;
        action.invoke();
        ViewUtils5.postRunnable(handler, new DeferredDrawRunnable(this, 11));
    }

    public DeferredDrawListenerAlt(View view, Function0<Unit> function0) {
        this.view = view;
        this.action = function0;
        this.handler = new BPEAHandler(Looper.getMainLooper());
    }
}
