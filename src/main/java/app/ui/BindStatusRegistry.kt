/*
 * Runs a card-binding request and answers the browser's query callback, with all per-request state
 * kept in companion maps keyed by request id and shared with BindStatusHelper.
 * startNewBindInfoRequest moves the trace from the pre-check stage to BIND_PI, builds a token and
 * calls the bind API on an IO coroutine, then passes the response to handleBindResponse on the
 * main dispatcher. onQueryBindingResult runs on an instance whose requestId and bindInfo were set
 * beforehand: it marks the request pending, times out the callback, closes the container and
 * activity, and starts a result query.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.ugc.aweme.pipo.cashier.common.bind.api.BindRequest
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.api.Configuration
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.utils.QueryStatusManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 绑卡状态注册表。
 * 用 requestId 作为 key 管理绑卡请求的 callback、Web 容器 ID 和 Activity 引用。
 */
class BindStatusRegistry {
    /**
     * Together with bindInfo, this selects the one request an instance answers in
     * onQueryBindingResult; the maps below are shared by all instances.
     */
    var requestId: String? = null
    var bindInfo: BindInfo3? = null

    companion object {
        // 用 requestId 作为 key
        @JvmField
        val callbacks = mutableMapOf<String, WeakReference<StepCallback2>>()
        @JvmField
        val webContainerIds = mutableMapOf<String, String>()
        @JvmField
        val bindActivities = mutableMapOf<String, WeakReference<SparkActivity>>()
        @JvmField
        val bindParams = mutableMapOf<String, HashMap<String, String>>()
        /**
         * Because this is a list, adding the same id twice keeps two entries, and the single
         * remove in notifyBindStatus drops only the first.
         */
        @JvmField
        val pendingRequestIds = mutableListOf<String>()

        @JvmStatic
        fun startNewBindInfoRequest(
            context: Context,
            rf: CashierConfiguration,
            qy: StepCallback2,
            r: BindInfo3,
            rw: ActionTarget2,
            s: String,
        ) {
            // STAGE_PRE_CHECK is ended and BIND_PI opened on this request's trace session before
            // the coroutine starts, so the BIND_PI timing covers the token and network calls.
            TraceSessionRegistry.sessionFor(BindRequestFlow(s)).finishStep(RiskStep.STAGE_PRE_CHECK.stepName, null, null, 1)
            TraceSessionRegistry.sessionFor(BindRequestFlow(s)).startStep(RiskStep.BIND_PI.stepName, null)
            // The flag is read once here for both the token and isPayAndBindOptimize;
            // isMiddlePageOptimize reads it again inside the coroutine.
            val isOptimizeEnable = PayBindFlowOptimizer.isPayAndBindFlowOptEnabled()
            CashierScopes.appScope.launch(Dispatchers.IO) {
                // runCatching wraps the whole block including the main-thread handleBindResponse
                // call, so an exception thrown there also ends in the failure branch below.
                runCatching {
                    val token = BindRequestUtils.createToken(s, isOptimizeEnable)
                    var requestResult = CashierBindClient().bindCashierAccount(
                        r.merchantId,
                        r.appId,
                        BindRequest(
                            r.sellerId,
                            r.bizId,
                            r.paymentMethod.id ?: "",
                            r.extraData ?: "",
                            r.extras?.toJsonString() ?: "",
                            token,
                            s,
                            "PAYIN",
                            r.paymentMethod.paymentType().ordinal,
                            Configuration(
                                isMiddlePageOptimize = PayBindFlowOptimizer.isPayAndBindFlowOptEnabled().toString(),
                                isPayAndBindOptimize = isOptimizeEnable,
                            ),
                            r.payElements,
                            CashierStrings.getString("ccdc_card_info", "binding")
                        ))
                    // The response and its data are handled on the main dispatcher, and the same
                    // token used in the request is passed along.
                    withContext(Dispatchers.Main) {
                        handleBindResponse(
                            requestResult,
                            requestResult.data,
                            s,
                            qy,
                            r,
                            context,
                            rw,
                            rf,
                            token
                        )
                    }
                }.onFailure {
                    // 上报 BIND_PI 失败
                    TraceSessionRegistry.sessionFor(BindRequestFlow(s)).finishStep(RiskStep.BIND_PI.stepName, null, BindErrorCode.BIND_ERROR_ERROR_EXCEPTION.errorCode.toString(), 0)
                    // 结果上报
                    BindStatusHelper.reportBindResult(s, "1", BindErrorCode.BIND_ERROR_ERROR_EXCEPTION.errorCode.toString(), BindErrorCode.BIND_ERROR_ERROR_EXCEPTION.realError)
                    // The callback gets code 1 and the toast message, while the trace records the
                    // exception's error code and its realError text.
                    qy.finish(1, BindErrorCode.BIND_ERROR_ERROR_EXCEPTION.errorMessageForToast)
                }
            }
        }
    }


    /**
     * Acts only when the URI's bind_request_id equals this instance's requestId; if both are null
     * they match and the empty string becomes the key.
     */
    fun onQueryBindingResult(uri: Uri) {
        CashierLogger.withTag("Cashier").log(4, "onStartQueryBindingResult invoke")
        val bId = uri.getQueryParameter("bind_request_id")
        if (bId == this.requestId) {
            CashierLogger.withTag("Cashier").log(4, "onStartQueryBindingResult start query")
            val bId1 = requestId ?: ""
            // The id is recorded as pending before the callback, container and activity are dealt
            // with.
            pendingRequestIds.add(bId1)

            callbacks[bId1]?.get()?.let {
                // onTimeout is called only for a callback not yet notified and leaves notified
                // unchanged, so a later notifyBindStatus can still finish it.
                if (!it.notified) {
                    it.onTimeout()
                }
            }
            webContainerIds[bId1]?.let { containerId ->
                CashierLogger.withTag("Cashier").log(4, "onStartNativeQuery close web container")
                SparkContextCompanion.getSparkHost(containerId)?.close()
            }
            bindActivities[bId1]?.get()?.let { activity ->
                CashierLogger.withTag("Cashier").log(4, "onStartNativeQuery close bind activity")
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.finish()
                }
            }
            // The query callback holds this instance, and the step and query start only when
            // bindInfo is set; otherwise the method ends after closing the UI.
            val callback = QueryResultCallback(this)
            val bindInfo3 = bindInfo
            // 支付结果查询开始
            bindInfo3?.let {
                TraceSessionRegistry.sessionFor(BindRequestFlow(requestId ?: "")).startStep(RiskStep.QUERY_RESULT.stepName, null)
                // The query is keyed by the stored pay_request_id when present, else by requestId,
                // and the URI's biz_id is passed alongside the stored merchant, app, seller and
                // biz ids.
                QueryStatusManager(
                    QueryType.QUERY_BIND_RESULT,
                    callback,
                    bindParams[requestId]?.get("pay_request_id") ?: requestId,
                ).run {
                    startQueryBinding(
                        it.merchantId,
                        it.appId,
                        it.sellerId,
                        it.bizId,
                        null,
                        uri.getQueryParameter("biz_id")
                    )
                }
            }
        }
    }
}
