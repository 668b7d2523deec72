/*
 * Fetches video details for the given parameters and caches each detail that has an id under the
 * shared cache key. The finally block removes the listed keys from the loader's fetchJobs map
 * whether the fetch succeeds, fails or is cancelled.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.recommend.video.VideoDetailLoadImpl
import com.ss.android.ugc.aweme.ecommerce.mall.service.video.VideoDetailRequestParams

/**
 * 详情预取任务。
 *
 * TraceId: VideoDetailLoadImpl@ad2f.preloadDetail$2$3$2
 *
 * @param loader 详情加载器实例
 * @param params 详情请求参数
 * @param ids 完成后从fetchJobs移除的Key列表
 * @param cacheKey 缓存Key
 */
internal class PreloadDetailJob(
    private val loader: VideoDetailLoadImpl,
    private val params: VideoDetailRequestParams,
    private val ids: List<String>,
    private val cacheKey: String,
) {
    suspend fun execute() {
        TraceSection.begin("VideoDetailLoadImpl@ad2f.preloadDetail\$2\$3\$2")
        try {
            val list = loader.fetchDetail(params)
            // A null list caches nothing, and details with a null or empty id are skipped.
            list?.forEach { detail ->
                val detailId = detail.id
                if (!detailId.isNullOrEmpty()) {
                    // Every kept detail is stored under the same cacheKey, not under its own id.
                    loader.cacheDetail(cacheKey, detail)
                    PaymentLogger.log(
                        buildString {
                            append("EcAwemeStruct VideoDetailLoadImpl preloadDetail cacheId=")
                                .append(detail.id)
                        }
                    )
                }
            }
        } finally {
            // This runs even when fetchDetail throws or the coroutine is cancelled, so a failed
            // preload leaves no stale entries in fetchJobs.
            ids.forEach { id ->
                loader.fetchJobs.remove(id)
                PaymentLogger.log(
                    buildString { append("EcAwemeStruct VideoDetailLoadImpl preloadDetail fetchJobs.remove key=").append(id) }
                )
            }
        }
        TraceSection.end("VideoDetailLoadImpl@ad2f.preloadDetail\$2\$3\$2")
    }
}
