/*
 * Intercepts URL loads in a payment-binding web container and reacts to the "/bind_result" path.
 * When that path appears, it broadcasts payment events, marks the container as not dismissible and
 * reports the URL as handled. It also supplies the payment method ID as a JSON payload.
 */
package app.ui

import android.webkit.WebView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONException
import org.json.JSONObject

class PaymentBindWebHandler(val paymentMethodId: String?) : PipoWebViewCallback {
    override fun shouldOverrideUrl(webView: WebView, url: String?, loadUrlId: String?): Boolean {
        var handle = false
        if (url != null) {
            val uri = UriProtector.parse(url)
            EcomLogger.info("pipo_container: handle bind container url path: ${uri.path}, url: $url")
            // Only the path is compared, so query parameters carry the result without affecting
            // the match.
            if (uri.path == "/bind_result") {
                val eventCenter = ServiceManager.get().getService(IEventCenter::class.java)
                // Before the mini OSP fragment has resumed once, both a payment change and the
                // bind result (built from the URL) are sent; after that, only the mini OSP change
                // event is sent.
                if (!MiniOspFragment.isResumedOnce) {
                    eventCenter.send("ec_payment_change", "{}")
                    val eventBody = EcomPaymentInterceptor.BindResultEvent(url)
                    eventCenter.send("ec_bind_result", toJson(eventBody))
                } else {
                    eventCenter.send("ec_payment_change_mini_osp", "{}")
                }
                // The container matched by the load ID is made non-dismissible when it exists.
                findByContainerId(loadUrlId)?.let {
                    it.dismissible = false
                }
                handle = true
            }
        }
        return handle
    }

    @Throws(JSONException::class)
    override fun getPayload(): JSONObject? {
        // No payload is produced when the ID is null.
        val paymentMethodId = paymentMethodId ?: return null
        return JSONObject().apply {
            put("payment_method_id", paymentMethodId)
        }
    }
}
