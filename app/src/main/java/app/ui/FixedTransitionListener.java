/*
 * Reports the start and end of a transition to a three-argument callback, passing true as the
 * first flag, the phase as the second flag and the transition as the third. The phase is TRUE at
 * start and FALSE at end.
 */
package app.ui;

import kotlin.jvm.functions.Function3;

import android.transition.Transition;

import kotlin.Unit;

public final class FixedTransitionListener extends BaseTransitionListener {
    public final Function3<Boolean, Boolean, Transition, Unit> resultCallback;
    public final boolean reversed;

    public FixedTransitionListener(Function3 callback) {
        super(0);
        this.resultCallback = callback;
        // Set to true here and nowhere else, so each callback call gets true as its first
        // argument.
        this.reversed = true;
    }

    @Override // app.ui.BaseTransitionListener, android.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        // Runs the base class's callback first, so that handler sees the end before resultCallback
        // does.
        super.onTransitionEnd(transition);
        Function3<Boolean, Boolean, Transition, Unit> threeArgCallback = this.resultCallback;
        if (threeArgCallback != null) {
            threeArgCallback.invoke(Boolean.valueOf(this.reversed), Boolean.FALSE, transition);
        }
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        Function3<Boolean, Boolean, Transition, Unit> threeArgCallback = this.resultCallback;
        if (threeArgCallback != null) {
            threeArgCallback.invoke(Boolean.valueOf(this.reversed), Boolean.TRUE, transition);
        }
    }
}
