/*
 * Loads the first Aweme for a list refresh. When enabled, it first goes through the detail load
 * service with the model's detail params and records time taken and success in the feed trace. If
 * that yields nothing, it fetches by the feed param's aid. Any throwable is logged, and whatever
 * was loaded so far is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.detail.api.DetailApiProxyImpl
import com.ss.android.ugc.aweme.feed.model.Aweme

private suspend fun refreshFirstAwemeJob(
    model: ECAwemeListModel,
    feedParam: FeedParam?,
): Aweme? {
    MethodTracer.begin("ECAwemeListModel@117f.refreshList\$2\$firstAwemeJobDeferred\$1")
    var aweme: Aweme? = null
    try {
        if (model.firstAwemeEnabled) {
            val trace = System.currentTimeMillis()
            // runCatching turns a failure in loadDetail into null, so the aid fallback still runs.
            aweme = runCatching {
                val params = model.detailParams
                params?.let { VideoDetailLoadServiceHolder.getService()?.loadDetail(it) }
            }.getOrNull()
            // Runs only when logExtra exists. For example, a successful 320 ms load appends
            // aweme_detail_time_start_to_end:320|aweme_detail_is_success:1.
            feedParam?.logExtra?.also { logExtra ->
                FeedTraceUpdater.updateFeedTrace(logExtra) {
                    // 存储 aweme detail 请求相关耗时
                    it.addParams(
                        buildString {
                            append("aweme_detail_time_start_to_end:")
                            append("${System.currentTimeMillis() - trace}")
                            append("|")
                            append("aweme_detail_is_success:")
                            append("${if (aweme != null) 1 else 0}")
                        }
                    )
                }
            }
        }
        // 未拿到详情时按 aid 兜底拉取
        if (aweme == null) {
            val aid = feedParam?.aid ?: ""
            // The fallback fetch runs only when the aid passes validation.
            if (AwemeIdUtils.isValid(aid)) {
                aweme = DetailApiProxyImpl.getInstance().fetchAweme(aid)
            }
        }
    } catch (e: Throwable) {
        Logger.logError(e.message)
    }
    // Still reached after a caught throwable, because the catch block swallows it.
    MethodTracer.end("ECAwemeListModel@117f.refreshList\$2\$firstAwemeJobDeferred\$1")
    return aweme
}
