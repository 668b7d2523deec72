/*
 * Starts a mall preload fetch for the given JSON through the shared MallRequestParams instance and
 * returns the fetch result as it is, with the call wrapped in a trace section.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.mall.recommend.video.VideoDetailLoadImpl

/**
 * 商城预加载请求lambda
 */
internal suspend fun VideoDetailLoadImpl.mallPreloadRequestLambda(json: n): Any? {
    TraceLogger.begin("VideoDetailLoadImpl@ad2f.requestData\$2\$1\$1")
    val api = MallRequestParams.instance
    val deferred = api.fetch(json)
    TraceLogger.end("VideoDetailLoadImpl@ad2f.requestData\$2\$1\$1")
    return deferred
}
