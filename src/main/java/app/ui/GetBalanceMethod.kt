/*
 * Answers a bridge balance request by reading three balances from the wallet center and completing
 * the callback with them. The wallet center is looked up through ServiceLocator inside a lazy
 * holder, so the lookup waits until the first request. The ug and live balances fall back to 0
 * when their info is null.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

/**
 * @description: Get current wallet balance info, including coin balance, ug balance and live balance.
 */
class GetBalanceMethod : BalanceInfoMethod() {
    private val walletCenterLazy = LazyFactory.lazy {
        ServiceLocator.getService(IWalletService::class.java).walletCenter()
    }

    override fun handle(
        params: XBaseParamModel,
        callback: CompletionBlock<BalanceInfoResult>,
        type: BridgeContext
    ) {
        val result =
            ModelFactory.create(
                BalanceInfoResult::class.java,
                IBridgeSdkContext?.containerID
            ) as BalanceInfoResult
        result.coinBalance = walletCenterLazy.value.Ll0()
        result.ugBalance =
            walletCenterLazy.value.AW1()?.exchangeInfo?.coins ?: 0
        result.liveBalance =
            walletCenterLazy.value.Jy1()?.LIZ?.coins ?: 0
        callback.onSuccess(result, "")


    }
}
