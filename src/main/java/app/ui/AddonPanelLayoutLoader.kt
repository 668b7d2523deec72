package app.ui

import android.content.Context
import android.os.SystemClock
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelLayoutRequest
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelLayoutResponseData
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 加购弹窗预拉取单例，为加购弹窗的异步请求提供预拉取数据。
 */
object AddonPanelLayoutLoader {
    /**
     * Holds the layout request started by prefetch. addToCart awaits it and then sets it to null,
     * so a second addToCart with no new prefetch returns early.
     */
    private var prefetchJob: kotlinx.coroutines.Deferred<GetAddonPanelResponse?>? = null
    /**
     * prefetch accepts a new request only when more than 1000 ms of elapsed realtime have passed
     * since this value.
     */
    private var lastPrefetchTime: Long = -1
    /**
     * Wall-clock time of the latest enabled prefetch call, sent as add_cart_timestamp. addToCart
     * resets it to -1 once it finishes.
     */
    private var addCartTime: Long = -1

    val recommendRequests = mutableMapOf<String, Deferred<n?>>()

    /**
     * Returns null when no job exists or the awaited response or its data is null. Otherwise it
     * suspends until the layout request completes.
     */
    suspend fun fetchLayoutData(): GetAddonPanelLayoutResponseData? {
        return prefetchJob?.await()?.data
    }

    suspend fun isPanelVisible(): Boolean {
        return fetchLayoutData()?.showPanel == true
    }

    /**
     * Returns null without suspending when traceId is null or has no entry. Otherwise it waits on
     * the matching deferred.
     */
    suspend fun awaitRecommend(traceId: String?): n? {
        if (traceId == null || recommendRequests[traceId] == null) return null
        return recommendRequests[traceId]?.await()
    }

    /**
     * 执行预拉取逻辑。
     */
    fun prefetch(scope: CoroutineScope?, request: GetAddonPanelLayoutRequest) {
        var finalRequest: GetAddonPanelLayoutRequest = request

        if (!AddOnPanelSettings.getAddOnPanelConfig().pdpSwitch) return
        // This is set before the throttle check, so a throttled call still refreshes the
        // timestamp.
        addCartTime = System.currentTimeMillis()
        val now = SystemClock.elapsedRealtime()

        // 1 秒内只预拉取一次
        if (now - lastPrefetchTime > 1000) {
            // Example: calls at 5000, 5600 and 6200 ms. The second is skipped because 600 is not
            // above 1000. The third passes because 6200 minus 5000 is 1200.
            lastPrefetchTime = now


            // 预拉取推荐数据
            (scope ?: CoroutineScope(Dispatchers.IO)).launch {
                AddonPanelRecommendLoader2.request(finalRequest)
            }

            // 预拉取弹窗布局
            if (prefetchJob?.isActive == true) {
                prefetchJob?.cancel()
                prefetchJob = null
            }
            // With a null scope, a fresh IO-dispatcher scope is created for each call.
            prefetchJob = (scope ?: CoroutineScope(Dispatchers.IO)).async {
                AddonPanelLayoutRepository5.fetchLayout(finalRequest)
            }
        }
    }

    /**
     * 消费预拉取任务，解析最新的 Schema 并填充数据后分发事件。
     */
    suspend fun addToCart(context: Context?, traceId: String?, responseData: MutableMap<String, Any?>, trackParams: MutableMap<String?, Any?>?) {
        // Returning here also skips the cleanup, so the prefetched job stays available for a later
        // call.
        if (context == null) return

        // 1. 消费预拉取任务
        val layoutData = fetchLayoutData() ?: return

        // 获取最新的 Schema
        val rawSchema = layoutData.schema ?: return
        val openTimestamp = System.currentTimeMillis()

        // 更新 UrlBuilder 参数并重新生成 URL
        val urlBuilder = UriProtector.parse(rawSchema).buildUpon()
        // The caller's map is changed in place, so it keeps these entries.
        if (trackParams != null) {
            trackParams["previous_page"] = "product_detail"
            trackParams["page_name"] = ""
            trackParams["enter_method"] = "add_to_cart_button"
            // 缺少 first_source_page、first_track_id 时用当前值补齐
            if (trackParams["first_source_page"] == null) trackParams["source_page_type"]?.let { trackParams["first_source_page"] = it }
            if (trackParams["first_track_id"] == null) trackParams["track_id"]?.let { trackParams["first_track_id"] = it }
            urlBuilder.appendQueryParameter("trackParams", jsonMapUtils.toJson(trackParams))
        }
        urlBuilder.appendQueryParameter("add_cart_timestamp", addCartTime.toString())
        urlBuilder.appendQueryParameter("open_panel_timestamp", openTimestamp.toString())
        val finalSchema = urlBuilder.build().toString()

        responseData["response_data"] = layoutData
        // 查找预拉取的推荐数据，存在时填充到入参中
        val recommendData = awaitRecommend(traceId)
        recommendData?.let { responseData["recommend_data"] = it }

        // 2. 分发事件
        EventDispatcher13.dispatch(context, BaseLynxParams().apply {
            // This runs after response_data and recommend_data are filled, so both appear in the
            // JSON.
            params = jsonMapUtils.toJson(responseData)
            url = finalSchema
        })

        // 3. 清理
        prefetchJob = null
        addCartTime = -1
    }
}
