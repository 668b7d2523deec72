/*
 * Follows a redirect payment from start to finish. onStart reports whether the external tab
 * opened, and when it did not, it opens the payment page through PayNavigator instead. onFinish
 * takes at most one of three paths: stop polling, resume polling, or open a return URL. It may
 * then broadcast an interruption and report the result with the elapsed time. Both reports require
 * FeatureFlags to be enabled.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class RedirectPaymentCallback(
    val state: PaymentOrderSession,
    val cctOpen: Boolean,
    val trackingId: String?,
    val params: Map<String, String>?,
    val context: Context?,
    val paymentUrl: String?,
    val payCallback: PayCallback3?,
    val tradeNo: String?,
    val sessionId: String?,
    val bizType: String?,
    val channel: String?,
    val isWebView: Boolean,
    val urlToCheck: String?,
    val shouldNotifyInterrupt: Boolean,
    val startTime: Long
) : PaymentCallback3 {
    /**
     * The result code ends in 1 or 0 according to cctOpen, so a tab that failed to open is
     * reported as redirect_cct_open_0.
     */
    override fun onStart() {
        if (FeatureFlags.isEnabled()) {
            PayEventReporter.report(
                actionCode = "pay",
                paymentMethod = state?.paymentInfo?.paymentMethod,
                trackingId = trackingId,
                stage = if (state.retryable) {
                    "payment_method"
                } else {
                    "order_submit"
                },
                resultCode = "redirect_cct_open_${if (cctOpen) 1 else 0}"
            )
        }
        // This branch runs when the tab did not open. PayNavigator.openPayment then receives the
        // stored session, URL, callback and trade arguments, with useAnimEnterOnly set to true.
        if (!cctOpen) {
            PayNavigator.openPayment(
                state, context, paymentUrl, payCallback, tradeNo, sessionId,
                bizType, channel, isWebView, trackingId, params, false, useAnimEnterOnly = true, null, null
            )
        }
    }

    /**
     * The branches are exclusive and checked in order. Success stops polling. A failure with the
     * tab open resumes polling when the session needs it. Otherwise the return URL is opened,
     * which also requires the setting to be on and urlToCheck to pass UrlChecker. A failure with
     * cctOpen false takes none of these paths.
     */
    override fun onFinish(paymentSuccess: Boolean) {
        if (paymentSuccess) {
            PayNavigator.updatePollStatus(state, false, "redirect_v2_user_payment_poll")
        } else if (state.shouldPollPayStatus() && cctOpen) {
            PayNavigator.updatePollStatus(state, true, "redirect_v2_user_close_poll")
        } else if (!state.shouldPollPayStatus() && cctOpen
            && SettingsManager.LIZLLL().LIZ("pipo_iab_user_cancel_redirect", true)
            && UrlChecker.isValidUrl(urlToCheck)) {
            val returnUrl = if (state.autoSubmit) {
                PayNavigator.cachedUrl
            } else if (ReturnUrlSwitch.isEnabled()) {
                PayNavigator.buildReturnUrl(state)
            } else {
                val paymentUrl = PayNavigator.buildPaymentUrl(paymentUrl)
                SchemaRouter.buildUrlWithParams(
                    "aweme://echybrid",
                    hashMapOf("url" to paymentUrl)
                ).toString()
            }
            Logger16.log("user cancel open back url $returnUrl")
            SmartRouter.buildRoute(context, returnUrl).open()
        }
        // The interruption event is sent only on failure and only when isWebView or
        // shouldNotifyInterrupt is true. For example, paymentSuccess=false with isWebView=true
        // sends it, while any success never does.
        if ((isWebView || shouldNotifyInterrupt) && !paymentSuccess) {
            pluggableSpi(IEventCenter::class.java)?.sendEvent("ec_payment_interrupted", "{}")
        }
        // The result code ends in 1 or 0 according to paymentSuccess. costTime is the current time
        // minus startTime, as in the container close report.
        if (FeatureFlags.isEnabled()) {
            PayEventReporter.report(
                actionCode = "pay",
                paymentMethod = state?.paymentInfo?.paymentMethod,
                trackingId = trackingId,
                stage = if (state.retryable) {
                    "payment_method"
                } else {
                    "order_submit"
                },
                costTime = System.currentTimeMillis() - startTime,
                resultCode = "redirect_cct_finish_${if (paymentSuccess) 1 else 0}"
            )
        }
    }

}
