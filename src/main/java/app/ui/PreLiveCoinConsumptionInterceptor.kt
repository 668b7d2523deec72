/*
 * Runs before a coin spend in a live room. It asks the wallet exchange to check the spend, and a
 * true answer stops the chain with FailResult; outside a live room the chain simply continues.
 * consumeOrRecharge decides whether the gift can be sent. If it cannot, it shows a toast, posts
 * the recharge dialog and tells the host the balance is insufficient. Otherwise it passes the
 * input to the host to consume.
 */
package app.ui

import com.bytedance.android.live.gift.ShowRechargeDialogEvent
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.WalletExchange
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

/**
 * 在直播间内执行礼物点券操作前拦截器
 * before send
 * **/
class PreLiveCoinConsumptionInterceptor(interceptorHost: InterceptorHost) : ConsumeInterceptor(interceptorHost) {
    override fun intercept(chainInput: InterceptorInput): InterceptResult {
        // The payload must be a PreLiveCoinConsumptionInterceptorChainData, or this cast throws.
        val data = chainInput.payload as PreLiveCoinConsumptionInterceptorChainData
        val input = data.input
        val consumeOptions = data.localData
        val context = context
        val channel = channel
        val host = host
        if (channel == null) {
            // 非直播间环境，不拦截
            // not in live room env, the chain goes on
            return SuccessResult
        }
        // Checks the full coinAmount with nothing paid yet, and the scene type fills both scene
        // fields.
        val liveExchangeParam = LiveExchangeParam(
            channel,
            input.coinAmount,
            0,
            input.sceneType.type,
            input.sceneType.type,
            32
        )
        val result = (ServiceLocator.get(IWalletService::class.java).walletExchange() as WalletExchange)
            .checkExchange(
                context,
                liveExchangeParam,
                CoinConsumptionPresenter(
                    channel,
                    input,
                    this,
                    host,
                    consumeOptions
                )
            )
        // 处于触发充值时则中断流程
        // When triggering recharge, interrupt the process
        return if (result) {
            FailResult()
        } else SuccessResult
    }

    fun consumeOrRecharge(input: LiveCoinConsumptionInput, consumeHost: ConsumeHost) {
        // A missing setting value counts as false.
        val hasGiftFree = DataChannelGlobal.INSTANCE.get(TrueBooleanSettingAlt::class.java) as Boolean? ?: false
        val canSend: Boolean =
            if (input.sceneType.type == "join_enigma") {
                !hasGiftFree
            } else {
                GiftManager
                    .inst()
                    .canSendGiftFree()
            }
        if (!canSend) {
            ToastUtils.showToastRes(R.string.o3e)
            // This is the shortfall for the dialog, coinAmount minus the available balance: 100
            // against 30 gives 70.
            val diff = input.coinAmount -
                    ServiceLocator.get(IWalletService::class.java).walletCenter().getAvailableDiamonds()
            val rechargeData = ShowRechargeDialogData(
                input.sceneType.type,
                diff,
                "normal",
                input.sceneType.type,
                null
            )
            rechargeData.sceneType = input.sceneType.type
            rechargeData.paidCoins = 0L
            rechargeData.totalCoins = input.coinAmount
            rechargeData.isPrepaid = false
            rechargeData.showTip = true
            rechargeData.isFirstRecharge = false
            // The inherited channel may be null here; then no dialog is posted, but the host is
            // still notified.
            channel?.post(
                ShowRechargeDialogEvent::class.java,
                rechargeData
            )
            consumeHost.onInsufficientBalance(input)
        } else {
            consumeHost.consume(input)
        }
    }
}
