/*
 * After a successful consume response, sets the local wallet balance to the lower of the local
 * value and the value the response reports. For retried attempts it also shows a toast and reports
 * the success to the wallet exchange. A negative result leaves the balance untouched and only logs
 * a warning.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.WalletExchange
import com.bytedance.android.livesdk.gift.model.CreateMagicResultResponse
import com.ss.android.ugc.tiktok.lite.R

// 处理消团币礼物请求后的逻辑 Handle the logic after sending gift request
class PostConsumeSuccessWalletInterceptor(interceptorHost: InterceptorHost) :
    ResponseInterceptor(interceptorHost) {
    override fun onSuccess(chainInput: InterceptorInput, result: ResponseResult) {
        // A response without this data type leaves the local balance as the only source.
        val data: CreateMagicResultResponse.Data? = result.response.data as? CreateMagicResultResponse.Data
        val walletManager = ServiceLocator.get(IWalletService::class.java)
        // Take the smaller of the local balance and the balance the response reports
        var remainingCoins = walletManager.walletCenter().getAvailableDiamonds()
        if (data != null) {
            // For example, local 500 and response 480 give 480; the lower value wins, so the
            // response can never raise the balance.
            remainingCoins = remainingCoins.coerceAtMost(data.leftCoins)
        }
        // Update the remaining balance in the wallet model
        if (remainingCoins >= 0) {
            walletManager.walletCenter().setAvailableDiamonds(remainingCoins)
            val ex = chainInput.payload as ConsumeContext
            val sceneType: String = ex.input.sceneType.type
            val toast: String
            val coinAmount = ex.input.coinAmount
            val ops = ex.options
            // This is the unpaid part: a total of 100 with 40 already paid gives 60.
            val needCoins = coinAmount - ops.paidCoins
            // Only retried attempts (retryCount not 0) get the toast and the success report; a
            // first attempt just updates the balance and logs.
            if (ops.retryCount != 0) {
                toast =
                    if (sceneType == WalletEventTypes.MAGIC_GIFT_CREATE_TYPE) {
                        ResUtils.getStringResource(
                            R.string.v6d
                        )
                    } else {
                        ResUtils.getStringResource(
                            R.string.v6f
                        )
                    }
                ToastUtils.showToast(
                    ResUtils.getStringFormatted(
                        R.string.v6c, toast
                    )
                )
                (ServiceLocator.get(IWalletService::class.java).walletExchange() as WalletExchange)
                    .reportConsumeSuccess(
                        context,
                        channel, ex.options.retryCount,
                        0L, sceneType, needCoins,
                        sceneType, true, null
                    )
            }
            Logger.info(
                "PostConsumeSuccessWalletInterceptor",
                "live coin consumption wallet result processing success, availableDiamonds = $remainingCoins"
            )
        } else {
            Logger.warn(
                "PostConsumeSuccessWalletInterceptor",
                "live coin consumption wallet result processing fail, availableDiamonds = $remainingCoins"
            )
        }
    }
}
