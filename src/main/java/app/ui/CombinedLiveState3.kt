/*
 * Extends a CombinedLiveState2 with a third LiveState and exposes a LiveState of Tuple3<A, B, C>.
 * A private lifecycle owner is moved to CREATED. Then the pair's combinedState and the third
 * source are each observed on that owner. The pair's observer is wrapped in ObserverAdapter.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.als.ui.state.LiveState
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS596S0100000_34
import kotlin.jvm.internal.AwS630S0100000_34

/**
 * A helper to combine three liveState into one.
 */
class CombinedLiveState3<A, B, C> constructor(
        @JvmField val firstState: CombinedLiveState2<A, B>,
        @JvmField val thirdState: LiveState<C>) {

    @JvmField
    val combinedState: LiveState<Tuple3<A, B, C>>

    init {
        val combiner = SimpleLifecycleOwner()
        combinedState = LiveState(AwS561S0100000_34(this, 1629))
        combiner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val onPairChanged = AwS630S0100000_34(this, 63)
        // Observes the pair's already combined output rather than its two underlying sources.
        firstState.combinedState.LJIIIZ(
                combiner,
                Lifecycle.State.CREATED,
                ObserverAdapter(onPairChanged, 320)
        )
        thirdState.LJIIIZ(combiner, Lifecycle.State.CREATED, AwS596S0100000_34(this, 378))
    }
}
