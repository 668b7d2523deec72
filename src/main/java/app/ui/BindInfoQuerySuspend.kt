/*
 * Returns a coroutine body that sends a bind-info request and suspends until the observer holding
 * the continuation resumes it with the response. An OK response with data can fill the manager's
 * map by payment method id and pass the chosen method's bind url to the optional callback. The
 * loading callback gets false after success, after a rejected response and after a thrown error.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoReqInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

// Queries bind info, optionally caches it in the manager and reports the bind url of the given payment method.
fun queryBindInfoTask(
    reqInfoList: List<BindInfoReqInfo>,
    requestExtra: String,
    bindUrlManager: BindUrlManager,
    onLoading: (Boolean) -> Unit,
    cacheBindInfo: Boolean,
    paymentMethod: PaymentMethod,
    onBindUrl: ((String) -> Unit)?
): suspend CoroutineScope.() -> Unit = {
    try {
        val entranceKey = EntranceKeyBuilder.build("order_submit", "binding")
        val bindInfoRequest = BindInfoRequest(reqInfoList, requestExtra, null, entranceKey)
        // Nothing below runs until the observer resumes this continuation; the request itself is
        // subscribed on the IO scheduler.
        val response = suspendCoroutine<Response<BindInfoResponseData>> { continuation ->
            PaymentRequests.queryBindInfo(bindInfoRequest)
                .subscribeOn(WorkSchedulers.io())
                .subscribe(ContinuationObserver(continuation, 1))
        }
        val data = response.data
        if (response.isCodeOK() && data != null) {
            if (cacheBindInfo) {
                // Entries without a payment method id are skipped, and a later entry with the same
                // id replaces an earlier one.
                data.bindInfoList?.forEach { item ->
                    item.paymentMethodId?.let { bindUrlManager.bindInfoMap[it] = item }
                }
            }
            // Only the first entry whose id equals the given method's id is used; if none matches,
            // or onBindUrl is null, no url is reported.
            data.bindInfoList
                ?.firstOrNull { it.paymentMethodId == paymentMethod.id }
                ?.let { onBindUrl?.invoke(it.paymentMethodBindUrl) }
        }
        onLoading(false)
    } catch (e: Throwable) {
        onLoading(false)
        ErrorReporter.report(e)
    }
}
