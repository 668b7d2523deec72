/*
 * Fetches product, promotion and more-action data for a live room over the network and launches
 * coroutines that refresh the current pop-up card. getMoreAction calls ProductListApi through
 * Retrofit directly. The pop, product and promotion fetches hand
 * NetworkHelper2.fetchDispersionResponseGeneric a continuation object that carries the request
 * arguments. Every fetch catches exceptions and yields null, or a pair with a null result.
 * refreshPopCard cancels the previously stored refreshJob before launching and storing a new one,
 * and it passes the repository itself into the refresh coroutine, so these mutable fields are
 * reachable from there.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import kotlin.jvm.internal.Ref
import webcast.data.oec_msg.ReqItem

class LiveCommerceRepository(
    scope: CommerceScope
) {
    var popPromotionListener: PopupCardHandler2? = null
    var isRefreshResumed: Boolean = false
    var lastRefreshTime: Long = 0
    var refreshJob: Job2? = null
    val scope: CoroutineScope2 = scope

    suspend fun getMoreAction(roomId: String, anchorId: String, scene: String): ApiResult<BaseResponse<GetMoreActionResp>>? {
        return try {
            RetrofitFactory.getService()
                .create(ProductListApi::class.java)
                .getLiveMoreAction(roomId, anchorId, scene)
        } catch (_: Exception) {
            // Any exception from creating the service or from the call ends up here, so a null
            // result does not tell the caller which step failed.
            null
        }
    }

    suspend fun getPopProducts(
        popProductResp: String,
        source: String,
        extra: String,
        page: String,
        popProduct: Boolean
    ): Pair<ApiResult<BaseResponse<PopProductResp>>?, String?> {
        // The path is held in a Ref so the continuation can overwrite it. element is read only
        // after the call, so the pair carries whatever the continuation stored, or this default
        // path if nothing changed it.
        val url = Ref.ObjectRef<String?>().apply { element = "/aweme/v1/oec/live/product/pop" }
        return try {
            // The same popProductResp string is used both as the key for the dispersion info and
            // as the uri of the fetch.
            val dispersionInfo = DispersionInfoFactory.create(3, popProductResp)
            val result = NetworkHelper2.fetchDispersionResponseGeneric<PopProductResp>(
                navigator = scope,
                uri = popProductResp,
                dispersionInfo = dispersionInfo,
                finishRequest = null,
                block = PopRespContinuation(
                    popProduct,
                    url,
                    popProductResp,
                    page,
                    extra,
                    source,
                    null
                )
            )
            // The result is paired with url.element as it stands after the fetch, so callers
            // receive the path actually held at that point.
            Pair(result, url.element)
        } catch (_: Exception) {
            // Even on failure the path is still returned, so the caller can log or report which
            // endpoint was involved.
            Pair(null, url.element)
        }
    }

    suspend fun getProducts(
        requestType: Int,
        needPromotions: String,
        needProductInfoExtra: String,
        source: String,
        extra: String,
        isForceRefresh: Boolean
    ): ApiResult<BaseResponse<PopProductResp>>? {
        return try {
            val dispersionInfo = DispersionInfoFactory.create(3, needPromotions)
            // Unlike getPopProducts and getPopPromotion, this fetch returns only the result and no
            // path.
            NetworkHelper2.fetchDispersionResponseGeneric<PopProductResp>(
                navigator = scope,
                uri = needPromotions,
                dispersionInfo = dispersionInfo,
                finishRequest = null,
                block = PopRefreshRequest(
                    requestType,
                    needPromotions,
                    extra,
                    source,
                    needProductInfoExtra,
                    null,
                    isForceRefresh
                )
            )
        } catch (_: Exception) {
            null
        }
    }

    suspend fun getPopPromotion(
        liveId: Int,
        needPromotions: String,
        needProductInfoExtra: String,
        source: String,
        extra: String,
        popSource: Boolean
    ): Pair<ApiResult<BaseResponse<PopProductResp>>?, String?> {
        // This is the same Ref pattern as getPopProducts, but with the promotion path as the
        // default and 6 instead of 3 passed to DispersionInfoFactory.create.
        val url = Ref.ObjectRef<String?>().apply { element = "/aweme/v1/oec/live/product/pop/promotion" }
        return try {
            val dispersionInfo = DispersionInfoFactory.create(6, needPromotions)
            val result = NetworkHelper2.fetchDispersionResponseGeneric<PopProductResp>(
                navigator = scope,
                uri = needPromotions,
                dispersionInfo = dispersionInfo,
                finishRequest = null,
                block = PopPromotionRespContinuation(
                    popSource,
                    url,
                    needPromotions,
                    extra,
                    needProductInfoExtra,
                    source,
                    liveId,
                    null
                )
            )
            Pair(result, url.element)
        } catch (_: Exception) {
            Pair(null, url.element)
        }
    }

    fun resumeRefresh() {
        PaymentLogger2.LOGGER.info("resume refresh")
        // Only the flag is set here; nothing is launched, and lastRefreshTime is left untouched.
        isRefreshResumed = true
    }

    fun refreshPopCard(
        handler: BasePopCardSlot,
        liveId: String,
        liveId2: String,
        reqItem: ReqItem?,
        source: String,
        popSource: Int,
        forceRefresh: Boolean,
        triggerAction: String,
        action: ((Any?) -> Unit)?
    ) {
        // The gate is checked before anything else. When it is off, the method logs and returns,
        // leaving any refresh already running in refreshJob alone.
        if (!CardGate2.isEnabled()) {
            PaymentLogger2.LOGGER.warn("new refresh not enable")
            return
        }
        if (reqItem == null) return
        // With no current card, the method returns before cancelling, so an earlier refresh keeps
        // running.
        val currentCard: PopupCardVO = handler.popupCard ?: return
        // The old job is cancelled only after all guards pass, so a newer valid call supersedes an
        // in-flight refresh and at most one job is tracked at a time.
        refreshJob?.cancel()
        // The launcher returns the job, and it is kept so that the next refreshPopCard call can
        // cancel it.
        refreshJob = CoroutineLauncher4.launch(
            navigator = scope,
            context = null,
            start = null,
            block = PopCardRefreshCoroutine2(
                handler,
                reqItem,
                this,
                liveId,
                source,
                forceRefresh,
                currentCard,
                liveId2,
                popSource,
                triggerAction,
                action,
                null
            ),
            3
        )
    }
}
