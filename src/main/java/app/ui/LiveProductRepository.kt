/*
 * Fetches creator tools, more-action data, products and promotions for a live room and launches
 * pop-up card refresh coroutines in the given scope. The two direct calls go through
 * UsProductListApi via Retrofit. The pop, product and promotion fetches pass a continuation object
 * to NetworkHelper2.fetchDispersionResponseGeneric, and two of them also return a request path
 * held in a Ref that the continuation may replace. Every fetch turns exceptions into null.
 * refreshPopCard keeps one job in refreshJob, cancelling the previous job before storing the new
 * one, and passes this repository to the coroutine.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.api.UsProductListApi
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetLiveCreatorToolsData
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import kotlin.jvm.internal.Ref
import webcast.data.oec_msg.CommerceInfo
import webcast.data.oec_msg.ReqItem

class LiveProductRepository(
    val scope: CoroutineScope2
) {
    var promotionListener: UsPopupCardHandler? = null
    var isRefreshResumed: Boolean = false
    var lastRefreshTime: Long = 0
    var refreshJob: Job2? = null

    /**
     * A null or non-numeric anchorId, such as "abc", becomes a null Long, while "123" becomes
     * 123L. fetchPromotion is always sent as true.
     */
    suspend fun getLiveCreatorTools(roomId: String, anchorId: String?): ApiResult<BaseResponse<GetLiveCreatorToolsData>>? {
        return try {
            RetrofitFactory.getService().create(UsProductListApi::class.java)
                .broadcastGetLiveCreatorTools(roomId, anchorId?.toLongOrNull(), fetchPromotion = true)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * This has the same shape as getLiveCreatorTools: any exception from building the service or
     * from the call yields null.
     */
    suspend fun getLiveMoreAction(roomId: String, anchorId: String, scene: String): ApiResult<BaseResponse<GetMoreActionResp>>? {
        return try {
            RetrofitFactory.getService().create(UsProductListApi::class.java)
                .getLiveMoreAction(roomId, anchorId, scene)
        } catch (_: Exception) {
            null
        }
    }

    suspend fun getPopProducts(
        roomId: String,
        sourceTag: String,
        isAnchor: Boolean,
        pageId: Long,
        commerceInfo: CommerceInfo,
        anchorId: String
    ): Pair<ApiResult<BaseResponse<PopProductResp>>?, String?> {
        // The Ref lets the continuation replace the path. The default path stays if the
        // continuation never writes to it.
        val requestUrl = Ref.ObjectRef<String?>().apply {
            element = "/aweme/v1/oec/live/product/pop"
        }
        // The try yields only the response; the pair is built after it, so the path is returned
        // whether or not the fetch threw.
        val response = try {
            // Here roomId serves as both the dispersion key and the uri, whereas getLiveProducts
            // uses sourceTag for both.
            val dispersionInfo = DispersionInfoFactory.create(3, roomId)
            NetworkHelper2.fetchDispersionResponseGeneric<PopProductResp>(
                navigator = scope,
                uri = roomId,
                dispersionInfo = dispersionInfo,
                finishRequest = null,
                block = UsPopProductContinuation(
                    isAnchor,
                    requestUrl,
                    roomId,
                    anchorId,
                    pageId,
                    commerceInfo,
                    sourceTag,
                    null
                )
            )
        } catch (_: Exception) {
            null
        }
        // The path is read after the fetch, so any value the continuation stored in the Ref is
        // what the caller gets.
        return Pair(response, requestUrl.element)
    }

    suspend fun getLiveProducts(
        result: Int,
        page: Long,
        sourceTag: String,
        anchorId: String,
        isAnchor: String,
        roomId: String,
        action: String,
        commerceInfo: CommerceInfo,
        forceRefresh: Boolean
    ): ApiResult<BaseResponse<PopProductResp>>? {
        return try {
            val dispersionInfo = DispersionInfoFactory.create(3, sourceTag)
            // The type argument is inferred from the declared return type, unlike the other
            // fetches, which state PopProductResp explicitly.
            NetworkHelper2.fetchDispersionResponseGeneric(
                navigator = scope,
                uri = sourceTag,
                dispersionInfo = dispersionInfo,
                finishRequest = null,
                block = UsPopRefreshContinuation(
                    result,
                    page,
                    sourceTag,
                    isAnchor,
                    anchorId,
                    roomId,
                    action,
                    null,
                    commerceInfo,
                    forceRefresh
                )
            )
        } catch (_: Exception) {
            // A null here covers every failure. Because there is no request path to fall back on,
            // the caller learns nothing about which endpoint failed.
            null
        }
    }

    suspend fun getPopPromotion(
        result: Int,
        roomId: String,
        sourceTag: String,
        anchorId: String,
        isAnchor: String,
        forceRefresh: Boolean
    ): Pair<ApiResult<BaseResponse<PopProductResp>>?, String?> {
        // This follows the Ref pattern of getPopProducts, with the promotion path as the default.
        val requestUrl = Ref.ObjectRef<String?>().apply {
            element = "/aweme/v1/oec/live/product/pop/promotion"
        }
        val response = try {
            // The value 6 is passed instead of the 3 used by the other dispersion fetches, and
            // roomId is the key.
            val dispersionInfo = DispersionInfoFactory.create(6, roomId)
            NetworkHelper2.fetchDispersionResponseGeneric<PopProductResp>(
                navigator = scope,
                uri = roomId,
                dispersionInfo = dispersionInfo,
                finishRequest = null,
                block = UsPopPromotionContinuation(
                    forceRefresh,
                    requestUrl,
                    roomId,
                    isAnchor,
                    sourceTag,
                    anchorId,
                    result,
                    null
                )
            )
        } catch (_: Exception) {
            null
        }
        return Pair(response, requestUrl.element)
    }

    /**
     * Omitted arguments default to a null anchorId, normalScene and identifier, empty extraParams,
     * a showPopCard of true and no callback. All of them are forwarded unchanged into
     * StartRefreshNewCoroutine.
     */
    fun refreshPopCard(
        handler: BaseCardHolder2,
        roomId: String,
        anchorId: String? = null,
        commerceInfo: CommerceInfo,
        reqItem: ReqItem?,
        scene: String,
        refreshType: Int,
        forceRefresh: Boolean,
        sourceTag: String,
        extraParams: Map<String, String> = emptyMap(),
        normalScene: String? = null,
        identifier: String? = null,
        showPopCard: Boolean? = true,
        callback: ((Any?) -> Unit)? = null
    ) {
        // When the gate is off, the method logs and returns before touching refreshJob, so any
        // running refresh continues.
        if (!CardGate2.isEnabled()) {
            PaymentLogger2.LOGGER.warn("new refresh not enable")
            return
        }
        if (reqItem == null) {
            return
        }
        // Returning here without a current card also leaves the previous job uncancelled.
        val currentCard: UsPopupCardVO = handler.popupCard ?: return
        // Cancellation happens only after every guard has passed, so an invalid call never stops a
        // running refresh.
        refreshJob?.cancel()
        // The returned job replaces the old reference, so only the latest launched refresh can be
        // cancelled later.
        refreshJob = CoroutineLauncher4.launch(
            navigator = scope,
            context = null,
            start = null,
            block = StartRefreshNewCoroutine(
                roomId,
                currentCard,
                showPopCard,
                handler,
                reqItem,
                this,
                scene,
                forceRefresh,
                commerceInfo,
                anchorId,
                refreshType,
                normalScene,
                identifier,
                sourceTag,
                extraParams,
                callback,
                null
            ),
            3
        )
    }

    fun resumeRefresh() {
        PaymentLogger2.LOGGER.info("resume refresh")
        // Only the flag flips; lastRefreshTime and refreshJob are left as they are.
        isRefreshResumed = true
    }
}
