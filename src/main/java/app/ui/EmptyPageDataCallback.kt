/*
 * Handles load results for the friends empty page by recording latency, syncing the root view
 * model and toggling a placeholder. A success first reports timing. After that, an empty page with
 * a nonzero total only clears loading, while every other result is stored as rootState, forwarded
 * to the main section and may flush a pending auth channel. Item and scroll callbacks do nothing.
 */
package app.ui

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * 空页面数据回调
 */
internal class EmptyPageDataCallback(private val host: FriendsEmptyPageView) :
    ViewBindingHost {

    /**
     * 监听数据回调
     */
    override fun onLoadResult(loadResult: ViewRootHolder) {
        val vm = host.rootVm
        if (loadResult.state is SuccessResult2) {
            // emptyPageShown时间埋点
            if (FriendsFeatureCheck.isEnabled()) {
                // Measured from the tracker's start time on every success callback, so repeated
                // successes report again.
                FeedLatencyTracker.emptyPageLatency =
                    SystemClock.elapsedRealtime() - FeedLatencyTracker.startTime
                FeedLatencyTracker.traceLatency(AuthEntryType.EMPTY_PAGE, true)
            } else {
                FeedLatencyTracker.reportEmptyPageShown(true)
            }
        }
        // Zero items with a nonzero total (for example 0 of 5) only clears loading and skips
        // storing rootState and forwarding.
        if (loadResult.itemCount() == 0 && loadResult.totalCount != 0) {
            vm.updateState { copy(isLoading = false) }
        } else {
            val pendingChannel = vm.pendingAuthChannel
            if (pendingChannel != null) {
                // The pending channel is consumed only when both root and list states succeed. A
                // refresh event follows only if more items remain; otherwise the channel is
                // dropped.
                if (loadResult.state is SuccessResult2 && loadResult.listState is SuccessResult2) {
                    vm.pendingAuthChannel = null
                    if (loadResult.hasMore()) {
                        vm.updateState {
                            copy(refreshUserCardEvent = ResultHolder(listOf(pendingChannel)))
                        }
                    }
                }
            }
            vm.rootState = loadResult
            vm.mainSectionVm?.let { mainSectionVm ->
                mainSectionVm.scope.launch {
                    // Launched in the section's own scope, so it may run after this method
                    // returns.
                    mainSectionVm.onRootLoadResult(loadResult)
                }
            }
            vm.updateState { copy(isLoading = loadResult.state is LoadingResult) }
        }

        // 加载中或加载完成且无数据时显示占位
        val showPlaceholder = when (loadResult.state) {
            is FailResult, is UninitializedResult -> false
            is LoadingResult -> true
            is SuccessResult2 -> loadResult.isComplete() && loadResult.itemCount() <= 0
            else -> false
        }
        // Shown while loading, or on a complete success with no items; failed, uninitialized and
        // other states hide it.
        host.onPlaceholderVisibleChanged?.invoke(showPlaceholder)
    }

    /**
     * item变化回调
     */
    override fun onItemChanged(event: RecyclerEvent<*>) {
    }

    /**
     * 滚动回调
     */
    override fun onScrolled(recyclerView: RecyclerView, newState: Int) {
    }
}
