/*
 * Starts a recharge by optionally refreshing the controller's isReporting flag from the beans
 * payment checker. It then requests tier info for beanAmount from the payment API and subscribes a
 * RechargeBeanTask to that stream. The function returns without waiting for the result, and the
 * subscription is registered with the controller.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.minis.request.payment.MinisPaymentApi
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope

/**
 * 启动充值流程（协程版本）
 *
 * @param beanAmount 用于获取档位信息
 * @param currentVcBalance 传给档位信息的订阅者
 * @param scope 协程作用域，传给档位信息的订阅者
 */
suspend fun MinisRechargeController.startRechargeFlow(
    beanAmount: String,
    currentVcBalance: Long,
    scope: CoroutineScope
) {
    // 获取 merchantId，缺省时使用默认商户号
    val merchantId: String = MinisSession.currentMinisMeta?.merchantId ?: "YOUR_MERCHANT_ID"

    if (MinisConfigSettings.getMinisConfig().payment.beansMethodEnable) {
        val beansChecker = pluggableSpi(ILiveOuterService::class.java)
            ?.liveWalletService()
            ?.beansPaymentChecker()
        // When the beans method is off, isReporting keeps its earlier value, and with no checker
        // available it becomes false.
        val isReporting: Boolean = if (beansChecker != null) {
            beansChecker.checkBeansEnabled(merchantId, DispatchConstants.channel ?: "")
        } else {
            false
        }
        this.isReporting = isReporting
    }

    // 获取档位信息，请求失败时使用空结果
    val merchantId2: String = ""
    val orderId = this.tracker.orderId
    val clientKey = this.orderInfo.tradeId
    val isReporting2: Boolean = this.isReporting
    // A missing payment API and an ExecutionException while building the request both fall back to
    // the empty tier result.
    val tierInfo = try {
        val paymentApi: MinisPaymentApi.PaymentApi? = PaymentApiProvider.getPaymentApi()
        if (paymentApi != null) {
            paymentApi.getTierInfo(merchantId2, beanAmount, orderId, clientKey, isReporting2)
        } else {
            PaymentTierEmptyResult.EMPTY
        }
    } catch (e: ExecutionException) {
        ExceptionUtils.getCompatibleException(e)
        PaymentTierEmptyResult.EMPTY
    }

    // 订阅档位信息并交给充值任务处理
    val subscription = tierInfo
        .doOnNext { dismissLoading() }
        .subscribeOn(IoScheduler2.get())
        .observeOn(MainScheduler.get())
        .subscribeWith(RechargeBeanTask(this, beanAmount, scope, currentVcBalance))
    // Registering the subscription ties its lifetime to the controller's disposables.
    this.addDisposable(subscription)
}
