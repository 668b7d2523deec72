/*
 * Takes the result of a cache fetch and either inserts the fetched item into the feed just after
 * the current page or reports the failure. On success it skips items already in the list. It then
 * inserts through the data layer or the boot cache, depending on the panel type. After that it
 * raises the takeover's insert count, reports the use and schedules a ReachBottomInsertRunnable
 * 500 ms later. The duplicate and insert-failure returns and the final line all clear
 * fragment.isLoadingPage, which ReachBottomListener sets before it starts the fetch.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.feed.component.ReachBottomCacheComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.cacheSourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CacheFetchCallback(
    private val fragment: ReachBottomCacheComponent,
    private val type: String,
    private val isCache: Boolean
) : CacheResultListener {

    override fun onResult(result: CacheLoadResult) {
        ReachBottomCacheComponent.perfTracer.post { getProperties(result, type) }
        var curAweme: Aweme? = null
        val success = result.success
        val item = result.item
        // A success needs both the flag and a non-null item; anything else goes to the failure
        // branch.
        if (success && item != null) {
            val entry = CacheEntryFactory.create(item)
            // A null boot cache gives null != 0, which is true, so the block still runs; only a
            // count of exactly zero skips it, and then the item is neither consumed nor discarded.
            if (fragment.lazyBootCache.value?.getItemCount() != 0) {
                val aweme = entry.value
                if (aweme != null) {
                    // Items are inserted only at the last page; otherwise the item is discarded in
                    // the else branch.
                    if (fragment.isAtLastPage()) {
                        var isExist = false
                        // An item with a null or empty aid is never treated as a duplicate.
                        if (!aweme.aid.isNullOrEmpty()) {
                            aweme.let {
                                val items = fragment.lazyDataLayer.value?.getItems()
                                items?.let {
                                    if (it.isNotEmpty()) {
                                        if (it.any { feedItem -> feedItem.aid == aweme.aid }) {
                                            isExist = true
                                        }
                                    }
                                }
                            }
                        }
                        // A duplicate is marked consumed rather than discarded, and the loading
                        // flag is cleared both now and again later from the main handler.
                        if (isExist) {
                            ReachBottomCacheComponent.perfTracer.post { getProperties(aweme, "start_already_exist_aweme") }
                            CacheManager3.queueFor(item.providerType)?.markConsumed(item)
                            ViewUtils.postRunnable(MainDispatcherHolder.instance.mainHandler,
                                Runnable { fragment.isLoadingPage = false })
                            fragment.isLoadingPage = false
                            return
                        }
                        // Without a view pager ability nothing is inserted or reported, and the
                        // item is neither consumed nor discarded here.
                        val viewPagerAbility = fragment.getViewPagerComponentAbility()
                        if (viewPagerAbility != null) {
                            // The target slot is right after the current page, e.g. current index
                            // 4 gives insert index 5.
                            val index = viewPagerAbility.getCurrentIndex() + 1
                            // Panel types 1 and 4 insert through the data layer and check its
                            // result; other types push the item through the boot cache's
                            // onDataChanged with no result check.
                            if (FeedPanelType.type() == 1 || FeedPanelType.type() == 4) {
                                val insertResult = fragment.lazyDataLayer.value?.insertItem(
                                    aweme,
                                    index,
                                    IndexHolder("golden_house", "feed")
                                )
                                // A null result, as when there is no data layer, counts as success
                                // and falls through.
                                if (insertResult != null && !insertResult.isSuccess) {
                                    ReachBottomCacheComponent.perfTracer.post {
                                        getProperties(
                                            insertResult,
                                            "start_failed_insert_fail"
                                        )
                                    }
                                    CacheManager3.queueFor(item.providerType)?.discard(item)
                                    fragment.isLoadingPage = false
                                    return
                                }

                            } else {
                                fragment.lazyBootCache.value?.onDataChanged(
                                    index,
                                    "golden_house",
                                    listOf(aweme)
                                )
                            }
                            // The offline transform runs in the fragment's lifecycle scope, so it
                            // is cancelled along with that lifecycle.
                            fragment.lifecycleScope.launch(Dispatchers.LIZJ) {
                                OfflineCacheDataTransformer().transformStartOfflineAweme(aweme)
                            }
                            // isOver is read before recordExit and is handed to the delayed
                            // runnable.
                            val isOver =
                                fragment.takeOver?.isOver ?: false
                            fragment.recordExit(1, "golden_insert")

                            fragment.lazyLoadMore.value?.resetLoadMoreState()
                            if (fragment.lazyRefresh.value?.isRefreshing() == true) {
                                fragment.lazyRefresh.value?.setRefreshing(false)
                            }
                            val takeOverStatus = fragment.takeOver
                            if (takeOverStatus != null) {
                                // The count is raised before the event is built, so the report
                                // includes this insert, e.g. the first insert reports 1.
                                takeOverStatus.insertCount++
                            }
                            val successEntity = CacheUseEventParam(
                                true, index,
                                type, (takeOverStatus?.insertCount ?: 0), 1, entry
                            )
                            CacheReporter.reportCacheUsedStatus(successEntity)
                            ViewUtils.postDelayed(
                                500L,
                                MainDispatcherHolder.instance.mainHandler,
                                ReachBottomInsertRunnable(fragment, index, isCache, isOver)
                            )
                            ReachBottomCacheComponent.perfTracer.trace { getProperties(index, aweme, type) }
                        }
                    } else {
                        CacheManager3.queueFor(item.providerType)?.discard(item)
                        ReachBottomCacheComponent.perfTracer.post { getProperties(null, "start_failed_is_not_last_page") }
                    }
                }
            }

        } else {
            curAweme = fragment.getViewPagerComponentAbility()?.getCurrentAweme()
            // The offline-exhaustion event is sent only when the current page is itself an
            // offline-mode cache item of cache type two.
            if (result.reason == "offline_video_useout" && curAweme != null &&
                curAweme.cacheSourceType == CacheSourceType.OFFLINE_MODE.ordinal &&
                curAweme.isCacheTypeTwo
            ) {
                val enterFrom = fragment.lazyBootCache.value?.getPageName() ?: ""
                CacheReporter.reportEvent(
                    "offline_video_useout", mapOf(
                        "enter_from" to enterFrom
                    )
                )
            }
            // The reported index is the current index plus one, or -1 when there is no view pager.
            val index =
                fragment.getViewPagerComponentAbility()?.getCurrentIndex()?.plus(1) ?: -1
            val failEntity = CacheUseEventParam(
                false, index,
                type, (fragment.takeOver?.insertCount ?: 0), null
            )
            CacheReporter.reportCacheUsedStatus(failEntity)
        }
        fragment.isLoadingPage = false
    }

}
