/*
 * Reports transition start and end to a three-argument callback. The first flag is the negation of
 * the reversed value given at construction, the second is TRUE at start and FALSE at end, and the
 * third is the transition itself.
 */
package app.ui;

import android.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ReversibleTransitionListener extends BaseTransitionListener {
    public final Function3<Boolean, Boolean, Transition, Unit> resultCallback;
    public final boolean reversed;

    public ReversibleTransitionListener(Function3<? super Boolean, ? super Boolean, ? super Transition, Unit> callback, boolean reversed) {
        super(0);
        // This unchecked cast narrows the wildcard type to the field's exact parameters, so the
        // callback must accept Boolean, Boolean and Transition.
        this.resultCallback = (Function3<Boolean, Boolean, Transition, Unit>) callback;
        this.reversed = reversed;
    }

    @Override // app.ui.BaseTransitionListener, android.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        super.onTransitionEnd(transition);
        Function3<Boolean, Boolean, Transition, Unit> threeArgCallback = this.resultCallback;
        if (threeArgCallback != null) {
            // For example, with reversed set to false, an ending transition calls invoke(true,
            // false, transition).
            threeArgCallback.invoke(Boolean.valueOf(!this.reversed), Boolean.FALSE, transition);
        }
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        Function3<Boolean, Boolean, Transition, Unit> threeArgCallback = this.resultCallback;
        if (threeArgCallback != null) {
            threeArgCallback.invoke(Boolean.valueOf(!this.reversed), Boolean.TRUE, transition);
        }
    }
}
