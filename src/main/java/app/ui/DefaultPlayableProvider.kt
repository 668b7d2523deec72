package app.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AFwS183S0000000_9

class DefaultPlayableProvider(
    recyclerView: RecyclerView
) : ItemSelector {

    @JvmField
    val topStrategyLazy = LazyFactory.lazyById(AFwS183S0000000_9.`get$arr$`(712))

    @JvmField
    val selectionLazy = LazyFactory.lazyById(AFwS183S0000000_9.`get$arr$`(713))

    fun selectionHandler(): SelectionHandler = selectionLazy.value as SelectionHandler

    init {
        if (ConfigToggleA.isEnabled()) {
            recyclerView.addItemDecoration(
                ItemSpacingDecoration(this, 2)
            )
        }
    }

    override fun getPlayables(
        region: HitRegion,
        recyclerView: RecyclerView,
        items: List<ListItem>,
        scrollDistance: Int
    ): List<ListItem>? {
        val v0 = scrollDistance < 20 && scrollDistance > 2
        return when (region) {
            HitRegion.HIT_TOP -> {
                // reset
                (selectionHandler() as? SelectionController)?.let {
                    it.selected = false
                    it.consumed = false
                    it.lastItem = null
                    it.offset = SelectionOffset(0)
                }

                val result = (topStrategyLazy.value as SelectionHandler).getSelectableItems(recyclerView, items)

                (selectionHandler() as? SelectionController)?.let {
                    val finalItem = result?.firstOrNull()

                    if (finalItem == null || finalItem.spanCount != 1) {
                        it.lastItem = finalItem
                    }
                }

                result
            }

            HitRegion.CONSUME_FROM_TOP_TO_BOTTOM,
            HitRegion.CONSUME_FROM_BOTTOM_TO_TOP -> {
                selectionHandler().consume(region, recyclerView, items, scrollDistance, v0)
            }
        }
    }
}
