/*
 * Extends a CombinedLiveState3 with a fourth LiveState into a LiveState of Tuple4<A, B, C, D>. It
 * repeats the same order of steps: create the result state, move a private owner to CREATED,
 * observe the triple's combinedState through ObserverAdapter, then observe the fourth source.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.als.ui.state.LiveState
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS596S0100000_34
import kotlin.jvm.internal.AwS662S0100000_34

/**
 * A helper to combine four liveState into one.
 */
class CombinedLiveState4<A, B, C, D> constructor(
        @JvmField val thirdState: CombinedLiveState3<A, B, C>,
        @JvmField val fourthState: LiveState<D>) {

    @JvmField
    val combinedState: LiveState<Tuple4<A, B, C, D>>

    init {
        val combiner = SimpleLifecycleOwner()
        combinedState = LiveState(AwS561S0100000_34(this, 1630))
        combiner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val onTripleChanged = AwS662S0100000_34(this, 6)
        // This nests the chain: a CombinedLiveState4 rests on a CombinedLiveState3, which rests on
        // a CombinedLiveState2.
        thirdState.combinedState.LJIIIZ(
                combiner,
                Lifecycle.State.CREATED,
                ObserverAdapter(onTripleChanged, 321)
        )
        fourthState.LJIIIZ(combiner, Lifecycle.State.CREATED, AwS596S0100000_34(this, 379))
    }
}
