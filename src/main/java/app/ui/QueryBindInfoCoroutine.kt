/*
 * Suspends while bind info for a caller-supplied list of requests is fetched for the mini view
 * model, then records the result there. Unlike the order-submit version, the caller builds the
 * request list. The extra field is a fixed JSON object naming a coupon-purchase scene. The reply
 * is handled the same way: an optional cache fill, a bind-URL callback for the selected method and
 * one of three reducer states.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoReqInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

/**
 * selectedMethod only picks which returned entry feeds onBindUrlReady; it does not have to be one
 * of the methods in requests.
 */
suspend fun MiniOspViewModel.queryBindInfo(
    requests: List<BindInfoReqInfo>,
    cache: Boolean,
    selectedMethod: PaymentMethod,
    onBindUrlReady: ((String) -> Unit)?,
) {
    try {
        // The explicit receiver label makes every read and write here go to the MiniOspViewModel
        // receiver.
        val saleRegion = this@queryBindInfo.billInfoData?.paymentMethods?.saleRegion
        val source = PaymentSceneHelper.sceneInfo("order_submit", "binding")
        // Builds {"scene":"coupon_purchase"} as a JSON string; this is the same for every call.
        val extra = JSONObject().apply { put("scene", "coupon_purchase") }.toString()
        val request = BindInfoRequest(requests, saleRegion, extra, source)
        // The Rx request runs on the background scheduler and the coroutine waits for the
        // subscriber passed to subscribe to resume it.
        val response = suspendCoroutine<Response<BindInfoResponseData>> { cont ->
            PaymentApi.queryBindInfo(request)
                .subscribeOn(AppSchedulers.background())
                .subscribe(cont.wrapSubscriber())
        }
        val data = response.data
        if (response.isCodeOK() && data != null) {
            // Caching is keyed by paymentMethodId; an entry without an id is not stored, and a
            // repeated id keeps the last entry.
            if (cache) {
                data.bindInfoList?.forEach { info ->
                    info.paymentMethodId?.let { methodId ->
                        this@queryBindInfo.bindInfoCache[methodId] = info
                    }
                }
            }
            // The callback gets the URL of the first entry matching the selected method's id, if
            // any.
            data.bindInfoList?.find { it.paymentMethodId == selectedMethod.id }?.let { matched ->
                onBindUrlReady?.invoke(matched.paymentMethodBindUrl)
            }
            this@queryBindInfo.setState(EventStateFactory.reducer(28))
        } else {
            // A non-OK code or missing data gives this state, separate from the exception state
            // below.
            this@queryBindInfo.setState(EventStateFactory.reducer(27))
        }
    } catch (e: Throwable) {
        // Any Throwable, including one raised while building the request, ends here.
        this@queryBindInfo.setState(EventStateFactory.reducer(29))
    }
}
