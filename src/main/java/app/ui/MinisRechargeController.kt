/*
 * Runs an in-app recharge flow: it opens a recharge sheet holding a MinisRechargeFragment, checks
 * the payment environment, loads IAP product details through the live runtime's pay bridge,
 * launches a recharge coroutine and polls order status until a result arrives or a configured time
 * limit passes. Each step logs events through one shared PaymentFlowTracker, whose recorded step
 * start times later give durations. Outcomes go to the caller through resultReporter. The fragment
 * stored by showSheet is read by later calls, and until showSheet runs, every fragment call here
 * is skipped through the null-safe access.
 */
package app.ui

import Y.MinisRechargeQueryOrderCallback
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.minis.payment.MinisRechargeFragment
import com.ss.android.ugc.aweme.minis.payment.data.MinisRechargeSheetParams
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.concurrent.ExecutionException

/**
 * Open so a subclass can override getFlowName; syncClickResult chooses its metric name from that
 * value, and the tracker is built with it.
 */
open class MinisRechargeController(
    val context: Context,
    val params: BaseLogData,
    val resultReporter: PaymentEventListener2
) : RechargeCallbacks {

    /**
     * syncClickResult reports only while this is true and clears it before reporting, so each time
     * it is set at most one click result is sent; volatile makes writes from other threads
     * visible.
     */
    @Volatile
    var needReportClickResult: Boolean = false
    /**
     * Counts real query attempts made by queryOrder and is sent with the timeout event; attempts
     * that hit the time limit are not counted.
     */
    var queryOrderCount: Int = 0
    var isActive: Boolean = false

    /**
     * Not cancelable by touch or back, so the user cannot hide it while an environment check or
     * order query is running; it is hidden only through ViewUtils5.dismissDialog.
     */
    val loadingDialog = LoadingDialog3(context).apply {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    val disposables = DisposableBag()

    var rechargeFragment: MinisRechargeFragment? = null
    /**
     * Set by startRecharge and attached to the success result in onPaySuccess.
     */
    var tierId: String = ""

    /**
     * Read once at construction, so later changes to the current minis meta are not seen by this
     * controller.
     */
    val merchantId: String =
        MinisRecentInstances.currentMinisMeta?.merchantId ?: "YOUR_MERCHANT_ID"

    /**
     * getFlowName is called while this property initializes, so an override must return a value
     * without relying on subclass state.
     */
    val tracker = PaymentFlowTracker().apply {
        flowName = this@MinisRechargeController.getFlowName()
        trackingInfo = params
        extraParams = params.extras
    }

    val reportKeys = listOf(
        "content_name", "minis_id", "creative_id", "enter_from", "req_id"
    )

    override fun getFlowName() = "minis_recharge_flow"

    override fun reportGetTierInfoStart() {
        // recordStart marks the step so later events can measure elapsed time from it
        tracker.reportEvent("get_tier_info_start", recordStart = true)
    }

    /**
     * Asks the pay bridge about a single product id; if the service, runtime or bridge is null,
     * nothing is sent and no callback runs.
     */
    fun preloadIapProduct(tierId: String) {
        val config = ProductQuery2(merchantId).apply {
            productIds = Collections.singletonList(tierId)
        }

        tracker.reportEvent("preload_iap_product_start", recordStart = true)

        pluggableSpi(ILiveOuterService::class.java)
            ?.getLiveRuntime()?.payBridge?.onState(config, PreloadIapProductCallback(this))
    }

    /**
     * isExternalPay is true only when the fragment exists and its payment method is WEB; it goes
     * both to the tracker and to the listener with the order ids.
     */
    fun fetchIapProduct(productBenefitId: String, tierId: String, rechargeTradeOrderId: String) {
        val isExternalPay = this.rechargeFragment?.paymentMethod == PaymentMethod4.WEB
        tracker.isExternalPay = isExternalPay

        tracker.reportEvent("get_iap_product_start", recordStart = true)

        val config = ProductQuery2(merchantId).apply {
            productIds = Collections.singletonList(tierId)
        }

        pluggableSpi(ILiveOuterService::class.java)
            ?.getLiveRuntime()?.payBridge?.onState(config, ProductDetailsListener(
                this, tierId, productBenefitId, rechargeTradeOrderId, isExternalPay))
    }

    /**
     * Records the tier, reports a start metric whose order ids hold only tracker.orderId, then
     * runs RechargeBeanFlowCoroutine on an IO scope with startMs, the time taken before reporting.
     */
    fun startRecharge(tierId: String) {
        this.tierId = tierId
        val startMs = System.currentTimeMillis()

        val orderIds = PayTrackReporter.buildOrderIds(null, null, tracker.orderId)
        val scene = PaymentErrorCodes.NO_ERROR_1
        SubscriptionMetricsReporter.reportMetrics(
            MinisRecentInstances.getCurrentClientKey(),
            "minis_recharge_jsb_start",
            scene.code.toString(),
            scene.subCode?.toString(),
            null,
            orderIds,
            scene.errorType,
            scene.errorOwner,
            scene.errorLevel
        )

        LogUtil.log(LogUtil.builder().append("onMinisRechargeJsbStart, errorCodeScene:").append(scene))
        val scope = CoroutineScopeFactory2.create(IoDispatcher.INSTANCE)
        CoroutineLauncher6.launch(scope, null, null, RechargeBeanFlowCoroutine(this, tierId, startMs, null), 3)
    }

    /**
     * Resets the query step's start and begins a new polling window, since queryOrder measures the
     * time limit from the time passed here.
     */
    fun restartOrderQuery(queryUrl: String) {
        tracker.reportEvent("recharge_query_order_start", recordStart = true)
        queryOrder(System.currentTimeMillis(), queryUrl)
    }

    /**
     * Hides both loading indicators before reporting success with the trade order id and the
     * stored tierId, then sets the fragment's dismiss callback to the default state.
     */
    override fun onPaySuccess(tradeOrderId: String) {
        ViewUtils5.dismissDialog(loadingDialog)
        rechargeFragment?.hideLoading()

        resultReporter.onPaymentEvent(MinisPaymentFlowResult(MinisPaymentResultType.SUCCESS_RECHARGE).also {
            it.params["trade_order_id"] = tradeOrderId
            it.params["tier_id"] = this.tierId
        })

        dismissSheet(false)
    }

    fun getErrorMessage() = context.getString(R.string.ae2)

    /**
     * Both events measure time from the "show_recharge_sheet" step and send 1 if the fragment's
     * agreement is checked, else 0, which includes a null fragment.
     */
    override fun onSheetDismissed(rechargeTradeOrderId: String) {
        val duration = tracker.getStepElapsedMs("show_recharge_sheet")
        tracker.reportEvent(eventName = "dismiss_recharge_sheet", duration = duration, tradeOrderId = rechargeTradeOrderId,
            externallyPayed = if (this.rechargeFragment?.isAgreementChecked() == true) 1 else 0)
        val isChecked = if (this.rechargeFragment?.isAgreementChecked() == true) 1 else 0
        tracker.reportExit(externallyPayed = isChecked,
            eventName = "tm_recharge_panel_exit",
            duration = tracker.getStepElapsedMs("show_recharge_sheet"),
            orderId = rechargeTradeOrderId)
    }

    /**
     * Does not close the sheet itself; it sets the fragment's dismiss callback, SuccessSheetState
     * when true and a new DefaultSheetState otherwise, and does nothing if no fragment is stored.
     */
    fun dismissSheet(externallyPayed: Boolean) {
        if (externallyPayed) {
            val fragment = rechargeFragment
            if (fragment != null) {
                fragment.setFragmentDismissCallback(SuccessSheetState)
            }
        } else {
            val fragment = rechargeFragment
            if (fragment != null) {
                fragment.setFragmentDismissCallback(DefaultSheetState())
            }
        }
    }

    /**
     * Cancels every order query added to the bag by queryOrder.
     */
    fun disposeRequests() {
        disposables.dispose()
    }

    /**
     * Shows the loading dialog before the pay bridge runs its flow, and PreCheckCallback gets both
     * this controller and param; unlike the pluggableSpi calls, this chain has no null checks.
     */
    fun checkEnv(param: Observable2) {
        tracker.reportEvent("check_env_start", recordStart = true)
        val precheckCallback = PreCheckCallback(this, param)

        ViewUtils5.showDialog(loadingDialog)
        ServiceManager.get().getService(ILiveOuterService::class.java)
            .getLiveRuntime().payBridge.startFlow(context, precheckCallback, merchantId)
    }

    /**
     * Duration is measured from the "check_env_start" step set by checkEnv.
     */
    override fun reportJsbSuccess() {
        val errorInfo = PaymentErrorCodes.NO_ERROR_2
        tracker.reportEvent("minis_recharge_jsb_result_success", errorInfo.code,
            errorInfo.message ?: "", tracker.getStepElapsedMs("check_env_start"),
            subCode = errorInfo.subCode, subMessage = errorInfo.subMessage)

        PayTrackReporter.reportRechargeJsbResult(errorInfo, PayMethod.IAP, PayStep.END,
            tracker.payTradeOrderId, tracker.rechargeTradeOrderId, tracker.orderId)
    }

    /**
     * The tracker event is always sent, with an empty message when none is given; the pay-track
     * report is sent only when errorInfo is not null.
     */
    override fun reportJsbFail(errorCode: Int, errorMessage: String?, errorInfo: ErrorInfo13?) {
        val msg = errorMessage ?: ""
        tracker.reportEvent(eventName = "minis_recharge_jsb_result_fail", errorCode = errorCode,
            errorMessage = msg,
            duration = tracker.getStepElapsedMs("check_env_start"),
            payInfo = tracker.payInfo,
            subCode = errorInfo?.subCode, subMessage = errorInfo?.subMessage,
            errorCodeScene = errorInfo)

        errorInfo?.let { info ->
            PayTrackReporter.reportRechargeJsbResult(info, PayMethod.IAP, PayStep.END,
                tracker.payTradeOrderId, tracker.rechargeTradeOrderId, tracker.orderId)
        }
    }

    /**
     * Example: with a limit of 10000 ms, a start of 1000 and a current time of 11000, the gap
     * 10000 reaches the limit, so the timeout path runs and no request is made.
     */
    fun queryOrder(queryStartTime: Long, queryUrl: String) {
        val maxQueryTime = PaymentConfigHolder3.getPaymentConfig().maxQueryTime

        // Give up once polling has run longer than the configured limit
        if (System.currentTimeMillis() - queryStartTime >= maxQueryTime) {
            val errorInfo = PaymentErrorCodes.RECHARGE_QUERY_TIMEOUT
            val duration = tracker.getStepElapsedMs("recharge_query_order_start")

            tracker.reportEvent("recharge_query_order_timeout", errorInfo.code, errorInfo.message ?: "",
                duration, queryOrderCount, tracker.getStepElapsedMs("get_iap_product_start"),
                subCode = errorInfo.subCode, subMessage = errorInfo.subMessage, errorCodeScene = errorInfo)

            // The message falls back to the local string resource when the error has no detail.
            resultReporter.onPaymentEvent(MinisPaymentFlowResult(
                type = MinisPaymentResultType.SERVER_QUERY_ORDER_TIMEOUT,
                errorInfo = MinisPaymentErrorInfo(errorInfo.code, message = errorInfo.detail
                    ?: getErrorMessage(), source = FailureSource.SERVER),
                errorCodeScene = errorInfo
            ))

            ViewUtils5.dismissDialog(loadingDialog)
            dismissSheet(false)
            dismissSheet(false)
            rechargeFragment?.hideLoading()
            return
        }

        // Counted before the request, so a request that fails to start is still counted.
        queryOrderCount++
        val queryUrl2 = tracker.orderId
        val trackingId = params.trackingId
        // A null API or an ExecutionException yields EmptyResult10.EMPTY, which is still
        // subscribed below.
        val queryDisposable = try {
            PaymentApiProvider.getPaymentApi()?.queryOrder(queryUrl, queryUrl2, trackingId)
        } catch (e: ExecutionException) {
            ExceptionUtils.getCompatibleException(e)
            null
        } ?: EmptyResult10.EMPTY

        // Work runs on the IO scheduler and callbacks on the main thread; both callbacks get
        // queryUrl and the original queryStartTime, so a follow-up queryOrder keeps the same time
        // window, and adding to the bag lets disposeRequests cancel it.
        disposables.add(queryDisposable.subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get())
            .subscribe(MinisRechargeQueryOrderCallback(this, queryUrl, queryStartTime, isSuccess = true), MinisRechargeQueryOrderCallback(this, queryUrl, queryStartTime, isSuccess = false)))
    }

    /**
     * Builds the fragment with the purchase params in its arguments, stores it for later calls,
     * wires the caller's three callbacks and shows the sheet.
     */
    fun showSheet(
        fragmentManager: FragmentManager,
        purchaseParams: MinisRechargeSheetParams?,
        onFragmentDismiss: (String) -> Unit,
        onTransactionSuccess: () -> Unit,
        onSheetDismiss: () -> Unit
    ) {
        val builder = SheetBuilder2(false, 0)
        builder.setStyle(1)

        val bundle = Bundle()
        ViewUtils5.putArgument(bundle, "PURCHASE_PARAMS_KEY", purchaseParams)
        val fragment = MinisRechargeFragment(
            onFragmentDismiss = { onFragmentDismiss(it) },
            onTransactionSuccess = { onTransactionSuccess() }
        )
        fragment.arguments = bundle
        rechargeFragment = fragment

        val sheet: TuxSheet = builder.sheet
        sheet.contentFragment = fragment
        sheet.dismissListener = object : SheetDismissListener10 {
            override fun onDismiss() {
                onSheetDismiss()
            }
        }

        // Stores 1 under the intro-sheet key before the sheet is shown.
        MinisPopupStore.getMinisRepo().storeInt("TTKMinisIntroSheetShownKey", 1)
        sheet.show(fragmentManager, "minis-MinisRechargeFragment")

        PayTrackReporter.reportSheetShown(tracker.payTradeOrderId, tracker.rechargeTradeOrderId, tracker.orderId)
    }

    /**
     * Success types map to NO_ERROR_2 and other types use the result's errorCodeScene; when that
     * is null, nothing is reported beyond the log line.
     */
    fun syncClickResult(result: MinisPaymentFlowResult) {
        LogUtil.log(LogUtil.builder().append("syncClickResultIfNecessary, isNeedReportClickResult:")
            .append(needReportClickResult).append(", errorCodeScene:").append(result.errorCodeScene))

        if (!needReportClickResult) return
        needReportClickResult = false

        val errorInfo = when (result.type) {
            MinisPaymentResultType.SUCCESS_RECHARGE, MinisPaymentResultType.SUCCESS_PAY -> PaymentErrorCodes.NO_ERROR_2
            else -> result.errorCodeScene
        }

        errorInfo?.let { scene ->
            if (getFlowName() == "minis_recharge_flow") {
                val clientKey = MinisRecentInstances.getCurrentClientKey()
                val stageInfo = PayTrackReporter.buildStageInfo(PayMethod.IAP, PayStep.PAYING)
                val orderIds = PayTrackReporter.buildOrderIds(
                    tracker.payTradeOrderId, tracker.rechargeTradeOrderId, tracker.orderId
                )
                SubscriptionMetricsReporter.reportMetrics(
                    clientKey,
                    "minis_recharge_jsb_result",
                    scene.code.toString(),
                    scene.subCode?.toString(),
                    stageInfo,
                    orderIds,
                    scene.errorType,
                    scene.errorOwner,
                    scene.errorLevel
                )
                LogUtil.log(LogUtil.builder().append("onMinisRechargeAfterConfirmClickResult, errorCodeScene:").append(scene))
            }

            if (getFlowName() == "minis_pay_flow") {
                val clientKey = MinisRecentInstances.getCurrentClientKey()
                val stageInfo = PayTrackReporter.buildStageInfo(PayMethod.IAP, PayStep.PAYING)
                val orderIds = PayTrackReporter.buildOrderIds(
                    tracker.payTradeOrderId, tracker.rechargeTradeOrderId, tracker.orderId
                )
                SubscriptionMetricsReporter.reportMetrics(
                    clientKey,
                    "minis_pay_jsb_result",
                    scene.code.toString(),
                    scene.subCode?.toString(),
                    stageInfo,
                    orderIds,
                    scene.errorType,
                    scene.errorOwner,
                    scene.errorLevel
                )
                LogUtil.log(LogUtil.builder().append("onMinisPayAfterConfirmClickResult, errorCodeScene:").append(scene))
            }
        }
    }
}
