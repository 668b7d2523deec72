/*
 * Triggers a list load-more while the user scrolls a LinearLayoutManager list, once the count of
 * items below the last visible one drops to or under maxInvisibleCountForLoadMore. Each scroll
 * callback first checks whether this listener's trigger is busy, whether a refresh or load-more is
 * running, and whether a page token exists. Only then does it measure, and the manualListLoadMore
 * call goes through this listener's own LoadMoreTrigger.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel

/**
 * 自定义滚动加载更多监听器。
 *
 * 根据 maxInvisibleCountForLoadMore 可配参数，
 * 在"不可见 item 个数"小于等于配置值时触发加载更多。
 */
class CustomLoadMoreTriggerListener(
    private val viewModel: SkylightListViewModel,
    containerVH: SkylightContainerVH
) : ScrollListenerBase() {

    private val trigger: LoadMoreTrigger = LoadMoreTrigger("CustomLoadMoreTrigger")

    init {
        viewModel.observeContainer(containerVH, ::onAdapterRebuild, null, ::onContainerRecycle)
    }

    private fun onAdapterRebuild(container: RecyclerView) {
    }

    private fun onContainerRecycle(container: RecyclerView) {
    }

    override fun onScrolled(
        container: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        // 已在触发中或刷新/加载中时跳过
        if (trigger.state.isTriggering()) return
        if (viewModel.isRefreshing()) return
        if (viewModel.isLoadingMore()) return

        // 无游标（已到末尾）时不触发
        val layoutManager = container.layoutManager as? LinearLayoutManager
        // If getPageInfo throws, the result is null, and the check below treats that the same as a
        // missing token.
        val hasPageToken = runCatching { viewModel.getPageInfo().pageToken() != null }
            .getOrNull()
        if (hasPageToken != true) return

        if (layoutManager != null) {
            val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
            val totalCount = layoutManager.itemCount
            // A lastVisiblePos of -1 (no visible item) is skipped.
            if (lastVisiblePos >= 0 && totalCount > lastVisiblePos) {
                // For example, with 30 items and last visible position 24, 30 - 24 - 1 = 5 items
                // remain, so a threshold of 5 triggers.
                val curInvisibleCount = totalCount - lastVisiblePos - 1
                val maxInvisibleCount = SkylightLoadMoreConfigHolder.getConfig().maxInvisibleCountForLoadMore
                if (curInvisibleCount <= maxInvisibleCount) {
                    trigger.tryTrigger(
                        viewModel,
                        "trigger load more when curInvisibleCount=$curInvisibleCount, maxInvisibleCount=$maxInvisibleCount"
                    ) {
                        viewModel.manualListLoadMore()
                    }
                }
            }
        }
    }
}
