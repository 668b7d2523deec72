package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * transitionTo and transitionFrom share one signature; only animateSlot takes an index.
 */
public interface AnimationDispatcher {

    void transitionTo(Object key, Object opt, TransitionScope scope);

    void animateSlot(int index, Function1 initial, Function1 complete, TransitionScope scope);

    void transitionFrom(Object key, Object opt, TransitionScope scope);
}
