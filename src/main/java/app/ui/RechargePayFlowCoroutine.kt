/*
 * Runs the order query and payment start for a pay task. It refreshes beansEnabled when the beans
 * method is enabled, shows loading, and records and reports the query start. It then queries the
 * order by trade order id, validates the response and starts payment with it. Errors go to
 * onPayFlowError together with a flag showing whether validation had passed, and each emitted
 * value dismisses loading.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.minis.request.payment.MinisPaymentApi
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings
import java.util.concurrent.ExecutionException

/**
 * 启动支付流程（协程版本）
 *
 * @param merchantId 商户号
 * @param tradeOrderId 交易订单号（用于查询支付状态）
 */
suspend fun MinisPayFlowTask.startPayFlow(
    merchantId: String,
    tradeOrderId: String
) {
    if (MinisConfigSettings.getMinisConfig().payment.beansMethodEnable) {
        val beansChecker = pluggableSpi(ILiveOuterService::class.java)
            ?.liveWalletService()
            ?.beansPaymentChecker()
        val isReporting: Boolean = if (beansChecker != null) {
            beansChecker.checkBeansEnabled(merchantId, DispatchConstants.channel ?: "")
        } else {
            false
        }
        // This stays unchanged when the beans method is off and becomes false when no checker is
        // available.
        this.beansEnabled = isReporting
    }

    // 显示加载对话框
    ViewUtils5.showLoading(loadingDialog)

    // 记录查询开始
    tracker.payTradeOrderId = tradeOrderId
    // payTradeOrderId must be set before this step report and before it is read below, so that
    // buildOrderIds receives tradeOrderId.
    tracker.reportStep("pay_query_order_start", forceReport = true)

    // 供 lambda 读写的标记
    var successFlag: Boolean? = null

    // 上报支付 jsb 开始
    val payTradeOrderId = this.tracker.payTradeOrderId
    val rechargeTradeOrderId = this.tracker.rechargeTradeOrderId
    val orderId = this.tracker.orderId
    val appId = MinisSession.currentAppId()
    val orderIdsForQuery = PayTrackReporter.buildOrderIds(
        payTradeOrderId,
        rechargeTradeOrderId,
        orderId
    )
    val errorCodeScene = PaymentSceneHolder.currentScene
    SubscriptionMetricsReporter.reportMetricsJsb(
        appId,
        "minis_pay_jsb_start",
        errorCodeScene.sceneCode.toString(),
        errorCodeScene.errorCode?.toString(),
        null,
        orderIdsForQuery,
        errorCodeScene.source,
        errorCodeScene.platform,
        errorCodeScene.networkType
    )

    val finalTradeOrderId: String = tradeOrderId

    val tradeId = this.orderInfo.tradeId

    // 异步查询订单状态，请求失败时使用空结果
    val resultObservable = try {
        // Without a payment API, or on an ExecutionException, the empty result replaces the order
        // query.
        val paymentApi: MinisPaymentApi.PaymentApi? = PaymentApiProvider.getPaymentApi()
        if (paymentApi != null) {
            paymentApi.queryOrder(
                finalTradeOrderId,
                orderId,
                tradeId
            )
        } else {
            PaymentTierEmptyResult.EMPTY
        }
    } catch (e: ExecutionException) {
        ExceptionUtils.getCompatibleException(e)
        PaymentTierEmptyResult.EMPTY
    }

    val mappedObservable = resultObservable.map(
        { response -> OrderQueryValidator.validate(response) },
        false
    )

    val furtherMapped = mappedObservable.map(
        { response ->
            successFlag = true
            // successFlag turns true only once validate has returned. So onPayFlowError sees null
            // for a failed query or validation, and true for a failure in startPay or later.
            startPay(response, orderId)
        },
        false
    )

    val subscribedOn = furtherMapped.subscribeOn(
        IoScheduler2.get()
    )

    val observeOn = subscribedOn.observeOn(
        MainScheduler.get()
    )

    // Both callbacks are attached after observeOn, so they run on the MainScheduler.
    val onError = observeOn.doOnError { error ->
        onPayFlowError(error, tradeOrderId, successFlag)
    }

    val onNext = onError.doOnNext { dismissLoading() }

    // 订阅并添加到 disposables
    val disposable = onNext.subscribeAsDisposable()
    this.disposables.add(disposable)
}
