/*
 * Holds at most one pending preloaded explore list and hands its asynchronous result to a single
 * caller. The snapshot is unlinked from the holder before awaiting, so any later call returns null
 * until a new list is set.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Explore 预拉数据持有者
 *
 * 保存尚未消费的预拉列表，取出时等待其异步结果
 */
object ExploreAwemePreloader {

    var pendingList: ExploreAwemeList? = null

    val gsonHelper = GsonHelper

    /** 运行在串行线程池上的协程作用域 */
    val scope = CoroutineScope(
        ThreadPoolHelper.createExecutor(
            ThreadPoolOptions(ThreadPoolOptionsBuilder(ThreadPoolType.SERIAL))
        ).asCoroutineDispatcher()
    )

    /**
     * 取预拉结果
     *
     * 预拉只消费一次，取出后即清空
     */
    suspend fun loadCachedAwemeList(): ExploreAwemeList? {
        if (!CacheClearConfig.get().enable) return null

        val pendingSnapshot = pendingList
        val deferred = pendingSnapshot?.pendingDeferred ?: return null
        // Both references are cleared before the suspension, so a concurrent caller finds nothing
        // and cannot await the same result.
        pendingSnapshot.pendingDeferred = null
        pendingList = null
        return try {
            deferred.await() as ExploreAwemeList?
        } catch (e: Exception) {
            // A failed or mistyped result is reported and turned into null rather than thrown.
            ErrorReporter.report(e)
            null
        }
    }

}
