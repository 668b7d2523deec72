package app.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AFwS196S0000000_19

class RecyclerViewScrollFlow(recyclerView: PowerList) : AutoPlayStrategy {

    val recyclerView: RecyclerView = recyclerView

    private val eventFlow by LazyFactory.lazyValue(AFwS196S0000000_19.`get$arr$`(787))

    override fun buildFlow(eventFlow: EventFlow): CollectableFlow {
        return StrategyTransformFlow(EventTransformFlow(eventFlow, 3), this, 2)
            .cacheFlow()
    }
}
