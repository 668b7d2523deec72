/*
 * Runs one load-more for a LoadItem: its params do the load, and the result is submitted for the
 * feed key. LoadMoreContinuation2 then runs on the main thread with the callback, pool, item and
 * params. On failure, the error goes through LoadMoreErrorContinuation on the main thread when
 * ScopeLogFlag is on, or to onError directly on the current dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 双流模型的加载更多：加载成功时提交结果并切到主线程分发，失败时把异常交给 onError。
 */
suspend fun DualStreamLoadMoreSuspend(
    item: LoadItem,
    context: FeedItemKey,
    onLoaded: (Any?) -> Unit,
    pool: LynxContext,
    params: Map<String, String>,
    onError: (Exception) -> Unit
) {
    TraceLogger.begin("SearchAwemePoolUltraProMax@5df8.createDualStreamModel\$2\$build\$1\$2\$2\$loadMore\$2\$1")
    val res = runCatching {
        val params = item.params
        // Null params and a null load result both throw here, so both take the error path.
        params?.loadMore(item) ?: throw IllegalArgumentException("Required value was null.")
    }
    if (res.isSuccess) {
        val loaded = res.getOrNull()
        // 提交失败不影响后续的分发
        runCatching { ResultSubmitter.submit(context, loaded) }
        withContext(Dispatchers.Main) {
            LoadMoreContinuation2<Any?>(onLoaded, loaded, pool, item, params, null)
        }
    } else {
        val err = res.exceptionOrNull()
        if (err != null) {
            if (ScopeLogFlag.value) {
                withContext(Dispatchers.Main) {
                    LoadMoreErrorContinuation<Any?>(err, null, onError)
                }
            } else {
                // Throwables that are not Exception never reach onError on this path.
                if (err is Exception) {
                    onError(err)
                }
            }
        }
    }
    TraceLogger.end("SearchAwemePoolUltraProMax@5df8.createDualStreamModel\$2\$build\$1\$2\$2\$loadMore\$2\$1")
}
