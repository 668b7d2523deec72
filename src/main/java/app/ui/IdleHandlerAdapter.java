/*
 * Adapts three kinds of one-shot idle work to MessageQueue.IdleHandler, chosen by kind: resuming a
 * continuation, running a Runnable, or releasing the drawables of a destroyed Activity. Every
 * branch returns false, so the queue removes the handler after it runs once.
 */
package app.ui;

import android.app.Activity;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;

public class IdleHandlerAdapter implements MessageQueue.IdleHandler {
    public final int kind;
    public IdleHandlerAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public Object target;

    /**
     * Acts only when the Activity is still reachable, has a decor view and is already destroyed; a
     * live Activity returns at once. The window context and the first content child must both
     * belong to this Activity before its drawables are released, and any Throwable, such as from a
     * missing content view, is caught.
     */
    public static final boolean unbindDrawablesOnIdle(app.ui.IdleHandlerAdapter me) {
        LeakKey wc = ((LeakKey)me.target);
        Activity ac = (Activity)wc.get();
        if (ac == null) {
            return false;
        }
        long beforeTime = System.currentTimeMillis();
        if (ac.getWindow() != null && ac.getWindow().peekDecorView() != null) {
            try {
                if (!ac.isDestroyed()) {
                    return false;
                }
                if (ac.getWindow().getContext() == ac) {
                    View rootView = ac.getWindow().peekDecorView().getRootView();
                    ViewGroup tView = rootView.findViewById(android.R.id.content);
                    if (tView.getChildCount() > 0) {
                        View firstView = tView.getChildAt(0);
                        if (firstView.getContext() == ac) {
                            ViewDrawableReleaser.releaseDrawables(ac, rootView);
                        }
                    }
                }
            } catch(Throwable t) {
                if (AppContextProvider4.isDebug()) {
                    String msg = t.getMessage();
                }
            }
        } else if (AppContextProvider4.isDebug()) {
        }
        if (AppContextProvider4.isDebug()) {
            long costTime = System.currentTimeMillis() - beforeTime;
            StringBuilder sb = new StringBuilder();
            sb.append("unbindDrawables done, cost: ");
            sb.append(costTime);
            sb.append(" ms.");
            String msg = sb.toString();
        }
        return false;
    }

    /**
     * Resumes with Unit, so the waiting coroutine continues without a value.
     */
    public static final boolean resumeContinuation(app.ui.IdleHandlerAdapter me) {
        ((CancellableContinuation4)(((CancellableContinuation4)me.target))).resumeWith(Unit.INSTANCE);
        return false;
    }

    public static final boolean runRunnable(app.ui.IdleHandlerAdapter me) {
        ((Runnable)me.target).run();
        return false;
    }

    @Override
    public final boolean queueIdle() {
        // An unknown kind does nothing and is still removed, since it also returns false.
        switch (kind) {
        case 0: return resumeContinuation(this);
        case 1: return runRunnable(this);
        case 2: return unbindDrawablesOnIdle(this);
        }
        return false;
    }
}
