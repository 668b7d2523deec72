/*
 * Handles the result of one network call for one of four kinds of owner, with the same class
 * serving all of them. When a call fails or returns, `kind` picks the matching pair of handler
 * functions, and `owner` is cast to the type that pair needs: `AdChoiceViewModel`,
 * `LiveCombineRequest`, `ShopChunkTask` or a `Continuation`. A `kind` outside 0..3 makes both
 * callbacks do nothing. If an owner is paired with the wrong kind, the cast inside the handler
 * throws `ClassCastException`.
 */
package app.ui

import Y.ActionConsumer4
import com.bytedance.android.live.network.combine.exp.LiveCombineRequestExp
import com.bytedance.ies.ugc.aweme.commercialize.compliance.adchoice.AdChoiceDeviceUserAge
import com.bytedance.ies.ugc.aweme.commercialize.compliance.adchoice.AdChoiceViewModel
import com.ss.android.ugc.aweme.feed.model.LiveAdCardModel
import kotlin.coroutines.Continuation

/** Network callback whose work is chosen by [kind]: user age (0), combined request (1), shop tab report (2), live ad card (3). */
class AdCallbackHandler(
    val owner: Any,
    val kind: Int,
) : NetworkCallback {
    override fun onFailure(gg: ApiCall<AdChoiceDeviceUserAge>, e: Throwable?) {
        when (kind) {
            0 -> handleUserAgeFailure(this, gg, e)
            1 -> handleCombineFailure(this, gg, e)
            2 -> handleShopFailure(this, gg, e)
            3 -> handleAdFailure(this, gg, e)
            else -> Unit
        }
    }

    override fun onResponse(gg: ApiCall<AdChoiceDeviceUserAge>, ve: ApiResponse<AdChoiceDeviceUserAge>) {
        when (kind) {
            0 -> handleUserAgeResponse(this, gg, ve)
            1 -> handleCombineResponse(this, gg, ve)
            2 -> handleShopResponse(this, gg, ve)
            3 -> handleAdCardResponse(this, gg, ve)
            else -> Unit
        }
    }
}

/**
 * Posting false means observers of `userAgeLiveData` see a failure the same way as a response
 * whose `ageEligible` isn't 1.
 */
private fun handleUserAgeFailure(hza: AdCallbackHandler, gg: ApiCall<*>, e: Throwable?) {
    (hza.owner as AdChoiceViewModel).userAgeLiveData.postValue(false)
    // the error message is built but not used
    "getUserAge error: ${e?.message}"
}

private fun handleCombineFailure(hza: AdCallbackHandler, gg: ApiCall<*>, e: Throwable?) {
    val liveCombineRequest = hza.owner as LiveCombineRequest
    // A cancelled call is only reported, with code 9. The pending keys get no error and the
    // counter is not incremented.
    if (gg.isCanceled) {
        ApiReportUtil.report(9, liveCombineRequest.currentKey, false)        // Cancel
    } else {
        ApiReportUtil.report(7, liveCombineRequest.currentKey, false)
        // The failed request is counted only while this experiment flag is on.
        if (LiveCombineRequestExp.shouldAddFailedReqWhenApiFailure()) {
            liveCombineRequest.requestCounter.incrementAndGet()
        }
        // Every key still pending gets `dispatchError` with code 1. Each key is cast to `String`,
        // so a key of another type throws here.
        liveCombineRequest.pendingKeys.forEach { liveCombineRequest.dispatchError(1, it as String) }
    }
}

private fun handleShopFailure(hza: AdCallbackHandler, gg: ApiCall<*>, e: Throwable?) {
    // Sends the same map shape as `handleShopResponse`, but with `tab_id` -999 in place of 10001,
    // so failures and successes are reported separately.
    MixMonitor.reportMap(
        mapOf("tab_id" to -999, "is_retry" to (hza.owner as ShopChunkTask).isRetry))
}

/**
 * The continuation must be resumed at most once. This path and every branch of
 * `handleAdCardResponse` each resume it exactly once.
 */
private fun handleAdFailure(hza: AdCallbackHandler, gg: ApiCall<*>, e: Throwable?) {
    (hza.owner as Continuation<Any?>).resumeWith(Result.failure(Throwable("app_tech_problem")))
}

private fun handleUserAgeResponse(hza: AdCallbackHandler, gg: ApiCall<*>, ve: ApiResponse<*>) {
    (hza.owner as AdChoiceViewModel).userAgeLiveData.postValue(
        ve.isSuccess && (ve.body as AdChoiceDeviceUserAge?)?.ageEligible == 1)
}

private fun handleCombineResponse(hza: AdCallbackHandler, gg: ApiCall<*>, ve: ApiResponse<*>) {
    val liveCombineRequest = hza.owner as LiveCombineRequest
    // Processing moves onto the request's own executor. The resulting disposable is tracked only
    // when `liveCombineRequest.disposable` is non-null.
    val disposable = ApiCall2.of(CombineResponseTask(ve, liveCombineRequest))
        .subscribeOn(ExecutorScheduler(liveCombineRequest.executor))
        .subscribe(CombineAcceptTraceA.INSTANCE, ActionConsumer4(liveCombineRequest, 262))
    liveCombineRequest.disposable?.add(disposable)
}

private fun handleShopResponse(hza: AdCallbackHandler, gg: ApiCall<*>, ve: ApiResponse<*>) {
    MixMonitor.reportMap(
        mapOf("tab_id" to 10001, "is_retry" to (hza.owner as ShopChunkTask).isRetry))
    (ve.body as ObservableRequest?)?.setRequestId((hza.owner as ShopChunkTask).requestId)
}

private fun handleAdCardResponse(hza: AdCallbackHandler, gg: ApiCall<*>, ve: ApiResponse<*>) {
    // Checks run in a fixed order: fail reason, then product status, then extra data, then the
    // only-track flag. The first one that fails resumes with its reason and returns. For example,
    // `productStatus` 2 gives "sold_out".
    if (ve.isSuccess && (ve.body as LiveAdCardModel?)?.componentData != null) {
        val componentData = (ve.body as LiveAdCardModel).componentData
        if (componentData != null && componentData.cardInfo != null) {
            val str = (ve.body as LiveAdCardModel).componentFailReason
            if (str != null) {
                (hza.owner as Continuation<Any?>).resumeWith(Result.failure(Throwable(str)))
                return
            }
            val liveProduct = (ve.body as LiveAdCardModel).liveProductCase
            val liveFrontExtraData = (ve.body as LiveAdCardModel).frontendExtraData
            if (liveProduct != null) {
                if (liveProduct.productStatus != 1) {
                    (hza.owner as Continuation<Any?>).resumeWith(Result.failure(Throwable("sold_out")))
                    return
                }
            } else if (liveFrontExtraData == null) {
                (hza.owner as Continuation<Any?>).resumeWith(Result.failure(Throwable("no_live_product")))
                return
            }
            val cardInfo = (ve.body as LiveAdCardModel).componentData?.cardInfo
            if (cardInfo != null && cardInfo.onlyTrackEventNotShow == true) {
                (hza.owner as Continuation<Any?>).resumeWith(Result.failure(Throwable("only_track")))
                return
            }
            (hza.owner as Continuation<Any?>).resumeWith(Result.success(ve.body))
            return
        }
    }
    (hza.owner as Continuation<Any?>).resumeWith(Result.failure(Throwable("no_live_product")))
}
