/*
 * Auto-play strategy that holds a RecyclerView and an item-count function. buildFlow wraps the
 * incoming event flow in EventTransformFlow, then in a StrategyTransformFlow bound to this object,
 * and caches the result.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS546S0100000_19

class RecyclerViewFlowSource(
    recyclerView: PowerList,
    itemCountProvider: AwS546S0100000_19
) : AutoPlayStrategy {

    val recyclerView: RecyclerView = recyclerView
    val itemCountProvider: Function0<Int> = itemCountProvider

    override fun buildFlow(eventFlow: EventFlow): CollectableFlow {
        return StrategyTransformFlow(EventTransformFlow(eventFlow, 2), this, 1).cacheFlow()
    }
}
