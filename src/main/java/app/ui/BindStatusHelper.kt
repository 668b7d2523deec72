/*
 * Finishes, releases and reports card-binding requests whose callbacks, Web containers, activities
 * and extra parameters sit in BindStatusRegistry's shared maps keyed by request id.
 * notifyBindStatus and releaseBind both check and set the callback's notified flag, so whichever
 * runs first finishes the callback and removes its entry, and the other does not finish it again.
 * Both report through reportBindResult, which merges the stored bindParams into the trace
 * session's end event. runPreRiskCheck opens the PRE_RISK step and hands the check to
 * PreRiskChecker on an IO coroutine.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BindStatusHelper {

    fun notifyBindStatus(
        requestId: String,
        errorCode: String?,
        errorMsg: String?,
        isSucc: Boolean,
    ) {
        // The registry holds a weak reference, so get() returns null once the callback has been
        // collected; that case is only logged and nothing is reported.
        val callback = BindStatusRegistry.callbacks[requestId]?.get()
        if (callback != null) {
            // The notified flag is shared with releaseBind and set before finish is called, so
            // these two methods never both finish the same callback.
            if (!callback.notified) {
                callback.notified = true
                BindStatusRegistry.callbacks.remove(requestId)
                CashierLogger.withTag("Cashier").log(4, "notifyBindStatusV2 notify result: $isSucc")
                // Success reports result "0" with no error fields and failure reports "1" with the
                // given code and message; the callback receives the same 0 or 1 code.
                if (isSucc) {
                    // 结果上报
                    reportBindResult(requestId, "0", null, null)
                    callback.finish(0, null)
                } else {
                    // 结果上报
                    reportBindResult(requestId, "1", errorCode, errorMsg)
                    callback.finish(1, errorMsg)
                }
                // The id leaves pendingRequestIds only on this notifying path; the released and
                // already-notified branches leave it in place.
                BindStatusRegistry.pendingRequestIds.remove(requestId)
            } else {
                CashierLogger.withTag("Cashier").log(4, "notifyBindStatusV2 notified already")
            }
        } else {
            CashierLogger.withTag("Cashier").log(4, "notifyBindStatusV2 callback is released")
        }
    }

    /**
     * 释放指定 requestId 的绑卡资源
     */
    fun releaseBind(requestId: String, doneCode: String?, doneMsg: String?,userclose:Boolean) {
        // An empty id returns before any lookup, so no callback, container or activity is touched.
        if (requestId.isEmpty()) return

        BindStatusRegistry.callbacks[requestId]?.get()?.let { callback ->
            if (!callback.notified) {
                callback.notified = true
                BindStatusRegistry.callbacks.remove(requestId)
                // When userclose is true the request is reported and finished with code 0, and
                // doneCode and doneMsg are ignored.
                if (userclose) {
                    reportBindResult(requestId, "0", null, null)
                    callback.finish(0, null)
                } else {
                    //  上报绑定结果
                    reportBindResult(requestId, "1", doneCode, doneMsg)
                    callback.finish(1, doneMsg)
                }
            }
        }

        // 关闭对应的 Web 容器
        BindStatusRegistry.webContainerIds[requestId]?.let { id ->
            SparkContextCompanion.getSparkHost(id)?.close()
        }

        // 关闭对应的绑卡 Activity
        BindStatusRegistry.bindActivities[requestId]?.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Finishing is skipped for an activity that is already finishing or destroyed;
                // closing the container and the activity happens whether or not the callback was
                // notified, unlike in notifyBindStatus.
                activity.finish()
            }
        }
    }

    /**
     * 绑卡结果上报
     */
    fun reportBindResult(requestId: String, result: String, errorCode: String?, errorMsg: String?) {
        val params = linkedMapOf<String, String>()
        // Stored params are copied first so the keys set below override same-named entries; for
        // example stored {pay_request_id=P1, result=x} with a failure becomes {pay_request_id=P1,
        // result=1, error_msg, error_code, is_middle_page_optimize}.
        BindStatusRegistry.bindParams[requestId]?.let { params.putAll(it) }
        params["result"] = result
        if (errorMsg != null) params["error_msg"] = errorMsg
        if (errorCode != null) params["error_code"] = errorCode
        params["is_middle_page_optimize"] = if (PayBindFlowOptimizer.isPayAndBindFlowOptEnabled()) "1" else "0"
        // The session end is tied to the stored pay_request_id when present, otherwise to the bind
        // request id itself.
        val payRequestId = BindStatusRegistry.bindParams[requestId]?.get("pay_request_id") ?: requestId
        TraceSessionRegistry.sessionFor(BindRequestFlow(requestId)).end(params) { payRequestId }
    }
    /**
     * 绑卡方式上报
     */
    fun reportPaymentMethod(paymentMethod: PIPOPaymentMethod?,pageName:String,   payRequestId: String, bindRequestId: String) {
        val params = linkedMapOf<String, String>().apply {
            // A null payment method still produces a report, with empty strings for both payment
            // method fields.
            put("payment_method_id", paymentMethod?.id ?: "")
            put("payment_method", paymentMethod?.rawCBIPaymentMethod.orEmpty())
            put("page_name", pageName)
            put("pay_request_id",payRequestId)
        }
        TraceSessionRegistry.sessionFor(BindRequestFlow(bindRequestId)).report(params) { payRequestId }
    }
    /**
     * 前置风控
     */
    fun runPreRiskCheck(
        paymentMethod: PIPOPaymentMethod?,
        rw: ActionTarget2?,
        riskLogger: RiskLogger,
        riskParams: RiskParams,
        requestId: String,
        payElements: List<*>,
        onResult: (Any?) -> Unit,
        onPreRiskDone: (Any?) -> Unit,
    ) {
        // 启动 PRE_RISK 计时
        TraceSessionRegistry.sessionFor(BindRequestFlow(requestId)).startStep(RiskStep.PRE_RISK.stepName, null)
        // The check is launched only when rw and its bindForm are both non-null; otherwise the
        // PRE_RISK step stays started and this method invokes neither onResult nor onPreRiskDone.
        if (rw != null) {
            rw.bindForm?.let { bindForm ->
                CashierScopes.appScope.launch(Dispatchers.IO) {
                    PreRiskChecker.preRiskCheck(
                        bindForm,
                        paymentMethod,
                        rw,
                        onPreRiskDone,
                        payElements,
                        requestId,
                        riskLogger,
                        riskParams,
                        onResult
                    )
                }
            }
        }
    }
}
