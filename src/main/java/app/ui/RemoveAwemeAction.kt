/*
 * Action over ExploreFeedState that removes one aweme, by id, from the Explore feed list and the
 * cached aweme list, then checks topic removability when custom feed is enabled.
 */
package app.ui

import android.os.Build
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel

class RemoveAwemeAction(
    private val model: ExploreFeedListViewModel,
    private val awemeId: String?
) : Function1<ExploreFeedState, Unit> {
    override fun invoke(state: ExploreFeedState) {
        val list = state.listState.listItemState
        if (list != null) {
            val removePositionList = ArrayList<Int>()
            list.forEachIndexed { index, item ->
                if ((item as? ExploreFeedItem)?.aweme?.aid == awemeId) {
                    // Inserting at the front stores indices in descending order, so with matches
                    // at 2 and 5, removing 5 first keeps 2 valid.
                    removePositionList.add(0, index)
                }
            }
            removePositionList.forEach {
                model.listRemoveItemAt(it)
            }

            // remove aweme from cached list
            awemeId?.runCatching {
                val cachedList = ExploreCacheHolder.cachedAwemeList

                cachedList?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        items?.removeIf { it.aweme?.aid == awemeId }
                    } else {
                        // Before API 24 only the first match is removed, whereas removeIf removes
                        // every match.
                        items?.find { it.aweme?.aid == awemeId }?.run {
                            items?.remove(this)
                        }
                    }

                    ExploreCacheHolder.save(PrefetchMode.NO_PREFETCH.value, this)
                }
            }

            if (CustomFeedHolder.isEnabled() && awemeId != null) {
                val changed = BooleanHolder()
                model.withState {
                    changed.value = model.checkAwemeTopicRemovable(listOf(awemeId), it)
                }
            }
        }
    }
}
