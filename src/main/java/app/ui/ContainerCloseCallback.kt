/*
 * Reacts to the user closing the payment container. When the session still needs its pay status
 * checked, polling is resumed. When the constructor flag asks for it, an ec_payment_interrupted
 * event is broadcast. A setting read with default true gates a tracked unregister event and a call
 * on the container service. When FeatureFlags is on, the close is reported with the elapsed time.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.IPipoContainerService

class ContainerCloseCallback(
    val state: PaymentOrderSession,
    val shouldNotifyInterrupt: Boolean,
    val startTime: Long
) : PipoContainerListener {
    override fun onClose() {
        if (state.shouldPollPayStatus()) {
            PayNavigator.updatePollStatus(state, true, "container_user_close_poll")
        }

        if (shouldNotifyInterrupt) {
            pluggableSpi(IEventCenter::class.java)?.sendEvent("ec_payment_interrupted", "{}")
        }
        val isUnregisterPipo =
            SettingsManager.LIZLLL().LIZ("pipo_tts_auto_unregister_action", true)
        val state1 = state
        if (isUnregisterPipo) {
            PaymentTracker.trackEvent("register_user_cancel", "unregister", null)
            ServiceManager.get().getService(IPipoContainerService::class.java)
                .registerInterceptors()
        }
        // The stage is "payment_method" for a retryable session and "order_submit" otherwise.
        // costTime is the current time minus startTime, so a startTime of 1000 and a current time
        // of 4500 report 3500.
        if (FeatureFlags.isEnabled()) {
            PayEventReporter.report(
                actionCode = "pay",
                paymentMethod = state1?.paymentInfo?.paymentMethod,
                stage = if (state.retryable) {
                    "payment_method"
                } else {
                    "order_submit"
                },
                costTime = System.currentTimeMillis() - startTime,
                resultCode = "exit_container_with_close_btn"
            )
        }
    }
}
