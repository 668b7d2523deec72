/*
 * Keeps pay flow states keyed by business id and opens the native payment-result polling screen
 * for one of them. Callers register a state first. Opening then looks that state up, checks a
 * setting for its payment method, starts the activity through the launch monitors, marks the pay
 * info as done and reports the start. A separate call sends a polling-done event.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsPaymentResultNativeQuerySettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.polling.PaymentFinishPollingActivity
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.ConcurrentHashMap

object PaymentPollingManager {
    val registeredStates = ConcurrentHashMap<String, PayFlowState>()
    var currentBizId: String? = null

    fun registerState(state: PayFlowState, bizId: String) {
        registeredStates[bizId] = state
    }

    fun openPollingPage(context: Context?, bizId: String) {
        // The id is recorded before the lookup and setting checks, so a repeat call with the same
        // id returns here even if the first call stopped early.
        if (currentBizId == bizId) return
        currentBizId = bizId

        val state = registeredStates[bizId] ?: return
        val methodId = state.paymentInfo?.paymentMethod?.id
        // The setting is keyed by the payment method id, which can be null.
        if (!PipoTtsPaymentResultNativeQuerySettings.isEnabled(methodId)) return

        val intent = Intent(context, PaymentFinishPollingActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("biz_id", bizId)
        }
        // With a null context nothing is launched, but the result is still marked done and
        // reported below.
        if (context != null) {
            RouterPageMonitor.dispatcher.dispatchActivityOpReached(context, intent, "Context_startActivity_1")
            ActivityStartMonitor.onStartActivity(intent, context)
            PrivacyActivityLauncher.startActivity(
                context,
                intent,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Yp3KbDa9IxWXNAtqZjSccVCKrJ4M+gLA1bfz4NIXHFaGzhriQ==",
                    null
                )
            )
        }

        state.newPayInfo = state.newPayInfo?.withResult(PayResult.DONE)
        PayNavigator.report(state, "start_native_poll", false)
    }

    fun notifyPollingDone() {
        pluggableSpi(IEventCenter::class.java)?.sendEvent("ec_pay_result_polling_done", "{}")
    }
}
