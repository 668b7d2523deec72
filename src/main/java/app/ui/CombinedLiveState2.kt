/*
 * Merges two LiveState sources into combinedState, a LiveState of Pair<A, B>. The constructor
 * creates a private lifecycle owner and moves it to CREATED. It then registers one observer per
 * source on that owner. CombinedLiveState3 observes this combinedState to build a three-way state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.als.ui.state.LiveState
import kotlin.Pair
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS596S0100000_34

/**
 * A helper to combine two liveState into one.
 */
class CombinedLiveState2<A, B> constructor(
        @JvmField val firstState: LiveState<A>,
        @JvmField val secondState: LiveState<B>) {

    @JvmField
    val combinedState: LiveState<Pair<A, B>>

    init {
        val combiner = SimpleLifecycleOwner()
        // combinedState is assigned before either source is observed, so it already exists when
        // the observers are registered.
        combinedState = LiveState(AwS561S0100000_34(this, 1628))
        // The owner is brought to CREATED here, the same state that each registration below
        // passes.
        combiner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        firstState.LJIIIZ(combiner, Lifecycle.State.CREATED, AwS596S0100000_34(this, 376))
        secondState.LJIIIZ(combiner, Lifecycle.State.CREATED, AwS596S0100000_34(this, 377))
    }
}
