/*
 * Adapts Android's transition listener so subclasses override only what they need. Cancel, pause
 * and resume are final and do nothing, and start does nothing by default. End hands the finished
 * transition to an optional one-argument function.
 */
package app.ui;

import android.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BaseTransitionListener implements Transition.TransitionListener {
    /**
     * Function run with the finished transition in onTransitionEnd; while it is null, ending a
     * transition calls nothing.
     */
    public final Function1<Transition, Unit> callback = null;

    public BaseTransitionListener(int i) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public void onTransitionEnd(Transition transition) {
        // Reads the field into a local once so the null check and the call use the same reference.
        Function1<Transition, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(transition);
        }
    }

    @Override // android.transition.Transition.TransitionListener
    public void onTransitionStart(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
    }
}
