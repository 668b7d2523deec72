/*
 * Fetches mall homepage prefetch data. It builds a prefetch query map and a cold-start mix-home
 * request body, sends them through ApiResponseHelper with the preload flags as headers, and
 * reports the result code, message and elapsed time to MallEventTracker. The body is returned only
 * when it has data and an OK code; otherwise the result is null.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallApiWithPreload

/**
 * 商城预拉取数据获取器
 *
 * 负责从服务器获取商城数据
 */
object MallPrefetchFetcher {

    /**
     * 获取商城预拉取数据
     *
     * 需要在协程上下文中调用
     *
     * @return 请求成功时返回响应，否则返回 null
     */
    suspend fun fetchMallPrefetch(): Response<n>? {
        val startTime = System.currentTimeMillis()

        // 1. 构建请求参数
        val queryParams = mapOf(
            "mall_request_type" to MallRequestType.PREFETCH.type,
            "mall_request_scene" to "ttmall_homepage"
        )

        val preloadFlags = MallRequestParams.getPreloadFlags()
        val requestBody = MallRequestParams.buildRequest(
            "",
            null,
            null,
            MixMallRequest(
                "0",
                0,
                null,
                "prefetch_in_feed",
                "cold_start",
                null,
                null,
                mapOf("feed_tab_index" to 0),
                null,
                null,
                false,
                64282
            ),
            null
        )

        // 2. 发送请求
        val response = ApiResponseHelper.requestApi<n>(
            path = "mall",
            queryParams = queryParams,
            block = {
                ShopMallApiWithPreload.run {
                    getMallPrefetch(
                        headers = preloadFlags,
                        mixHomeRequestParam = requestBody
                    )
                }
            }
        )

        // The duration in milliseconds covers building the request as well as the network call,
        // because startTime is taken first.
        val duration = System.currentTimeMillis() - startTime

        // 3. 处理响应
        val body = response?.body
        // All three checks must pass, so a body with an OK code but null data still counts as a
        // failure.
        if (response != null && body?.data != null && body.isCodeOK) {
            MallEventTracker.reportRequest(
                resultCode = body.code,
                resultMsg = "success",
                duration = duration,
                error = ApiResponseHelper.extractMessage<Any>(response)
            )
            return body
        }
        // On failure, the code and message are null when there is no response or body, and an
        // error message is extracted only if a response exists.
        MallEventTracker.reportRequest(
            resultCode = body?.code,
            resultMsg = body?.message,
            duration = duration,
            error = response?.let { ApiResponseHelper.extractMessage<Any>(it) }
        )
        return null
    }
}
