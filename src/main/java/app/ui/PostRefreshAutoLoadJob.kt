/*
 * Builds a coroutine body that waits delayMs, then attempts one load-more through
 * LoadMoreCoordinator. It does nothing further if the coordinator is triggering or the model is
 * refreshing or loading. Every path that does not start a load decrements
 * PostRefreshAutoLoader.consecutiveCount; a started load leaves it unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private const val TAG = "PostRefreshAutoLoad"

/**
 * 刷新后的自动加载更多任务：延迟 [delayMs] 后经 [LoadMoreCoordinator] 触发加载更多，
 * 未能触发时回退连续计数。
 */
internal fun postRefreshAutoLoadJob(
    delayMs: Long,
    model: SkylightListViewModel
): suspend CoroutineScope.() -> Unit = job@{
    delay(delayMs)
    if (LoadMoreCoordinator.trigger.state.isTriggering()) {
        PostRefreshAutoLoader.consecutiveCount.decrementAndGet()
        Logger.info(TAG, "skip post-refresh auto load: coordinator already triggering")
        return@job
    }
    if (!model.isRefreshing() && !model.isLoadingMore()) {
        val counter = PostRefreshAutoLoader.consecutiveCount
        // The model is passed as the LifecycleOwner for the coordinator's state subscription.
        if (!LoadMoreCoordinator.tryTrigger(
                model,
                model,
                "post-refresh auto load, consecutiveCount=${counter.get()}"
            ) { model.manualListLoadMore() }
        ) {
            counter.decrementAndGet()
            Logger.info(TAG, "skip post-refresh auto load: lost race to coordinator")
        }
        return@job
    }
    PostRefreshAutoLoader.consecutiveCount.decrementAndGet()
    Logger.info(TAG, "skip post-refresh auto load: already refreshing or loading")
}
