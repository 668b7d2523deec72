/*
 * Fetches bind info for one payment method from PaymentApi, bridges the Rx call into a suspend
 * function, and reports the outcome through the view model's state. The request combines the
 * method's bind requests, the sale region, a mapped method id and a source string. On a good
 * response, items may be cached by payment method id, and the matching item's URL goes to
 * onBindUrl before the state is set.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import kotlin.coroutines.suspendCoroutine

/**
 * Queries the bind info of [method], optionally caches every returned item by payment method id,
 * and hands the bind URL of the matching item to [onBindUrl].
 */
internal suspend fun queryBindInfo(
    method: PaymentMethod,
    viewModel: PaymentViewModel,
    shouldCacheBindInfo: Boolean,
    onBindUrl: ((String?) -> Unit)?,
) {
    try {
        val bindMethodList = method.buildBindInfoRequests()
        val saleRegion = viewModel.paymentMethodsData?.saleRegion
        PaymentSessionTracker.setSessionId(viewModel.sessionId)
        val source = PaymentSessionTracker.composeSource("order_submit", "binding")
        val methodId = PaymentMethodMapper.mapId(method.id)
        val request = BindInfoRequest(bindMethodList, saleRegion, methodId, source)

        // This suspends until ContinuationObserver resumes the continuation, while subscribeOn
        // runs the request on RequestSchedulers.io(). Because suspendCoroutine is not cancellable,
        // cancelling the caller does not end the wait.
        val response = suspendCoroutine<Response<BindInfoResponseData>> { continuation ->
            PaymentApi.queryBindInfo(request)
                .subscribeOn(RequestSchedulers.io())
                .subscribe(ContinuationObserver(continuation, 0))
        }

        val responseData = response.data
        // Success needs both an OK code and non-null data; if either is missing, the state becomes
        // BindInfoQueryFailed.
        if (response.isCodeOK() && responseData != null) {
            if (shouldCacheBindInfo) {
                // Items with a null id are skipped, and a later item with the same id overwrites
                // an earlier one.
                responseData.bindInfoList?.forEach { item ->
                    val paymentMethodId = item.paymentMethodId
                    if (paymentMethodId != null) {
                        viewModel.bindInfoCache[paymentMethodId] = item
                    }
                }
            }

            val bindInfoList = responseData.bindInfoList
            if (bindInfoList != null) {
                // If no item matches method.id, onBindUrl is not called, yet the state is still
                // set to succeeded; the URL it receives may itself be null.
                val item = bindInfoList.firstOrNull { it.paymentMethodId == method.id }
                if (item != null) {
                    onBindUrl?.invoke(item.paymentMethodBindUrl)
                }
            }

            viewModel.setState { PaymentStates.BindInfoQuerySucceeded }
        } else {
            viewModel.setState { PaymentStates.BindInfoQueryFailed }
        }
    } catch (e: Throwable) {
        // Anything thrown, including from onBindUrl or from building the request, ends in the
        // error state.
        viewModel.setState { PaymentStates.BindInfoQueryError }
    }
}
