/*
 * Reloads payment methods for BindHelper. With a request, it suspends until the list call,
 * subscribed on the IO scheduler and observed on the main scheduler, resumes it. Without one, it
 * returns null without calling the API.
 */
package app.ui

import Y.LambdaConsumer
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodRequest
import kotlin.coroutines.suspendCoroutine

private suspend fun refreshPaymentMethods(helper: BindHelper, request: ListPaymentMethodRequest?) = run {
    TraceLogger.begin("BindHelper@eb8d.goPaymentPage\$1\$1")
    Logger16.log("call refresh in BindHelper for sns")
    val result = if (request != null) {
        // Both consumers passed to subscribe receive the continuation, and the coroutine stays
        // suspended until one of them resumes it.
        suspendCoroutine<Any?> { cont ->
            PaymentApi.retrofit.create(PaymentApi::class.java).listPaymentMethod(request)
                .subscribeOn(IoScheduler2.getIo())
                .observeOn(MainScheduler.getMain())
                .subscribe(ResultConsumer2(cont, 11), LambdaConsumer(cont, 26))
        }
    } else {
        null
    }
    TraceLogger.end("BindHelper@eb8d.goPaymentPage\$1\$1")
    result
}
