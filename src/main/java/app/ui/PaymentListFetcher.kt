/*
 * Requests the list of payment methods from the payment API and can show a hint toast.
 * fetchPaymentMethods builds a request from the bind parameters, logs it, and subscribes to the
 * network call. The consumers it subscribes with receive this fetcher, the parameters, the
 * caller's map and the request, and they handle the response. showHint reads a string resource and
 * shows it with an activity-bound toast when an activity can be resolved, and with a context-based
 * one otherwise.
 */
package app.ui

import Y.PdpCallbackDispatcher
import Y.PdpEventConsumer
import Y.SwitchActionConsumer

import android.content.Context
import android.content.res.Resources

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodRequest
import com.ss.android.ugc.tiktok.lite.R

class PaymentListFetcher(val context: Context) {
    val helper by lazy { PaymentBindHelper(this) }

    fun fetchPaymentMethods(params: BindRequestParams, map: HashMap<String, Any>) {
        val matcherMap = PaymentMethodMatcher.typeMap
        val request = ListPaymentMethodRequest(params.cashier, params.progresslessness, params.source, params.token, params.bizBackImg, params.options2)
        PaymentMonitor.log("request_list_payment", params, "", null)
        // The service is created from the shared retrofit instance on every call. Results reach
        // the consumer objects; the method returns nothing.
        PaymentApiHelper.retrofit.create(PaymentApi::class.java).listPaymentMethod(request)
            .LJJZZI(_0spi.LIZ())
            .LJJJLIIL(_0srB.LIZIZ())
            .LJJIJIIJI(SwitchActionConsumer(this, 1))
            .LJJLJ(PdpEventConsumer(this, params, map, request, 1), PdpCallbackDispatcher(this, params, 1))
    }

    companion object {
        /**
         * Created lazily once in the companion object, so every fetcher shares it.
         */
        val scopeHolder: CoroutineScopeHolder by lazy { CoroutineScopeHolder() }

        @JvmStatic
        fun showHint(fetcher: PaymentListFetcher, context: Context) {
            val resources: Resources? = context.resources
            var hint: String? = null
            // If resources are null, the toast is shown with null text.
            if (resources != null) {
                hint = resources.getString(R.string.hsc)
            }
            // ActivityToast is used when the context resolves to an activity; otherwise
            // ToastBuilder takes the raw context. Both show the same hint.
            val fragmentActivity = TuxDialogHelper.resolveActivity(context)
            if (fragmentActivity != null) {
                val result = ActivityToast(fragmentActivity)
                result.setText(hint)
                result.show()
            } else {
                val result = ToastBuilder(context)
                result.setText(hint)
                result.show()
            }
        }
    }
}
