/*
 * Suspends while the bind info for one payment method is fetched from PaymentApi, then records the
 * outcome on the order-submit view model. The request is built from the method, the bill's sale
 * region, a fixed scene and method-based extras. The Rx call is bridged into the coroutine. A good
 * reply may fill bindInfoCache and hand back the matching bind URL. Success, a bad reply and a
 * thrown error each set a different reducer state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.coroutines.suspendCoroutine

/**
 * Reads billInfoData and writes bindInfoCache and state on the receiver, so it must run where
 * those members may be touched.
 */
suspend fun OrderSubmitAssemViewModel.queryBindInfo(
    paymentMethod: PaymentMethod,
    cache: Boolean,
    onBindUrlReady: ((String) -> Unit)?,
) {
    // The try also covers request building, so a failure there lands in the same error state as a
    // network failure.
    try {
        val requests = paymentMethod.buildBindInfoReqInfos()
        val saleRegion = billInfoData?.paymentMethods?.saleRegion
        val source = PaymentSceneHelper.sceneInfo("order_submit", "binding")
        val extra = BindExtraHelper.buildExtra(paymentMethod.id)
        val request = BindInfoRequest(requests, saleRegion, extra, source)
        // The coroutine resumes only when the subscriber passed to subscribe resumes it; the
        // network call runs on the background scheduler.
        val response = suspendCoroutine<Response<BindInfoResponseData>> { cont ->
            PaymentApi.queryBindInfo(request)
                .subscribeOn(AppSchedulers.background())
                .subscribe(cont.wrapSubscriber())
        }
        val data = response.data
        if (response.isCodeOK() && data != null) {
            // With cache on, entries with no paymentMethodId are skipped, and a later entry with
            // the same id overwrites an earlier one.
            if (cache) {
                data.bindInfoList?.forEach { info ->
                    info.paymentMethodId?.let { methodId ->
                        bindInfoCache[methodId] = info
                    }
                }
            }
            // Only the first entry whose id matches the requested method is used; with no match or
            // no callback, nothing is invoked but the success state is still set.
            data.bindInfoList?.find { it.paymentMethodId == paymentMethod.id }?.let { matched ->
                onBindUrlReady?.invoke(matched.paymentMethodBindUrl)
            }
            setState(EventStateFactory.reducer(205))
        } else {
            // Reached when the response code is not OK or the data is null.
            setState(EventStateFactory.reducer(204))
        }
    } catch (e: Throwable) {
        setState(EventStateFactory.reducer(206))
    }
}
