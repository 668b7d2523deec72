/*
 * Turns the outcome of a pay result query for one CashierPayHandler into cashier events. On
 * success it records query_result 1 on the request's trace session and runs a PayResultRunnable,
 * through the pay listener's runOnMainThread when a listener is set. A cancelled (pending) or
 * failed query goes through finishWith. finishWith records query_result 0, cancels the status
 * callback and checks for a destroyed host. It then reports a pay error through
 * CashierEventReporter and closes the key's schema session.
 */
package app.ui

import app.runnable.PayResultRunnable
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.IPIPOCashierService
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey
import com.ss.android.ugc.aweme.pipo.cashier.cashier.PIPOCashierImpl
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ab.PipoTTLSHandleHostDestroyedSettings
import kotlin.jvm.internal.AwS552S0100000_25

class PayResultQuery(val payContext: CashierPayHandler) : QueryStatusListener {
    /**
     * Prefix for every log line here; it is also passed to PayResultRunnable.
     */
    val logTag = "onStartQueryPayResult"

    /**
     * A cancelled query is treated as still pending and finished with the PAY_RESULT_QUERY_PENDING
     * code and message, with no detail.
     */
    override fun onCancel() {
        val builder = StringBuilderUtils.newBuilder().append(logTag)
        builder.append(" pending")
        CashierLogger.forTag("Cashier").log(
            4,
            StringBuilderUtils.toText(builder)
        )
        val error = PayResultError.PAY_RESULT_QUERY_PENDING
        finishWith(error.errorCode, error.errorMessage, null)
    }

    override fun onSuccess() {
        val payRequestId = payContext.cashierKey.payRequestId
        TraceSessionRegistry.sessionFor(
            PayRequestFlow(
                if (payRequestId != null) payRequestId else ""
            )
        ).recordResult("query_result", null as Map<String?, String?>?, null as Map<String?, String?>?, 1)
        val builder = StringBuilderUtils.newBuilder().append(logTag)
        builder.append(" onSuccess")
        CashierLogger.forTag("Cashier").log(
            4,
            StringBuilderUtils.toText(builder)
        )
        // Without a pay listener, the runnable runs on the calling thread.
        val runnable = PayResultRunnable(payContext, this, logTag, 0)
        val listener = payContext.payListener
        if (listener != null) {
            listener.runOnMainThread(AwS552S0100000_25(runnable, 7));
        }
        else {
            runnable.run()
        }
    }

    /**
     * Keeps the server's errMsg and detail but uses the PAY_RESULT_SERVER_ERROR_API_ERROR code.
     */
    override fun onFail(
        errMsg: String?,
        errorDetail: String?,
    ) {
        val builder = StringBuilderUtils.newBuilder().append(logTag)
        builder.append(" onFail, ")
        builder.append(errMsg)
        CashierLogger.forTag("Cashier").log(
            4,
            StringBuilderUtils.toText(builder)
        )
        val error = PayResultError.PAY_RESULT_SERVER_ERROR_API_ERROR
        finishWith(error.errorCode, errMsg, errorDetail)
    }

    /**
     * The host-destroyed check runs before notifyPayError. Removing the key from reportedKeys and
     * closing the schema session happen only after the error event has been recorded.
     */
    fun finishWith(
        errorCode: Int,
        errMsg: String?,
        errorDetail: String?,
    ) {
        val payRequestId = payContext.cashierKey.payRequestId
        TraceSessionRegistry.sessionFor(
            PayRequestFlow(
                if (payRequestId != null) payRequestId else ""
            )
        ).recordResult("query_result", null as Map<String?, String?>?, null as Map<String?, String?>?, 0)
        val callback = payContext.statusCallback
        if (callback != null) {
            callback.onCancel()
        }
        handleHostDestroyed(payContext.cashierKey)
        // Scene "v2 query" and reason "common fail" produce the params note "scene: v2 query,
        // reason: common fail".
        CashierEventReporter.notifyPayError(
            payContext.cashierKey,
            errorCode,
            errMsg,
            "v2 query",
            "common fail",
            errorDetail
        )
        CashierEventReporter.reportedKeys.remove(payContext.cashierKey)
        SchemaOpener2.closeSession(payContext.cashierKey.toString())
    }

    companion object {
        /**
         * Acts only when the cashier service finds a PIPOCashierImpl for the key's ids whose host
         * is destroyed, and the settings config is enabled with a positive delay. In that case
         * HostDestroyedHandler.INSTANCE is posted on the main looper after that delay.
         */
        fun handleHostDestroyed(cashierKey: CashierKey) {
            val service = pluggableSpi(IPIPOCashierService::class.java)
            var cashier: PIPOCashierImpl? = null
            if (service != null) {
                cashier =
                    service.findCashier(cashierKey.payRequestId, cashierKey.notificationId)
            }
            // The is-check is also false when no service or no cashier was found.
            if (cashier is PIPOCashierImpl && cashier.hostDestroyed) {
                val config = SettingsManager.getInstance()
                    .getValue(
                        "pipo_ttls_handle_biz_destroyed_settings",
                        PipoTTLSHandleHostDestroyedSettings.Config::class.java,
                        PipoTTLSHandleHostDestroyedSettings.defaultConfig
                    ) as PipoTTLSHandleHostDestroyedSettings.Config?
                if (config != null && config.enabled == true && PipoTTLSHandleHostDestroyedSettings.delayMillis() > 0) {
                    CashierLogger.forTag("Cashier").log(
                        4,
                        "handle biz destroyed"
                    )
                    ViewUtils5.postDelayed(
                        PipoTTLSHandleHostDestroyedSettings.delayMillis(),
                        BPEAHandler(Looper.getMainLooper()),
                        HostDestroyedHandler.INSTANCE
                    )
                }
            }
        }
    }
}
