/*
 * Listens for web-to-native events and acts only on wallet_exchange_status with complete set to
 * true. It posts a LoadOptions2 balance event carrying coins_count and a RechargeMarkerF event. It
 * then asks WalletCenter to refresh balance and exchange data, using the request page and scenario
 * mapped to wallet enums, and finally notifies balance listeners.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletService

/**
 * 充值状态事件监听
 * 收到充值完成事件后，刷新钱包余额
 */
object ExchangeStatusListener : GiftEventListener2 {
    @JvmField
    var isRegistered = false

    override fun onEvent(event: Js2NativeEvent) {
        if (event.eventName == "wallet_exchange_status") {
            val data = event.data
            if (data?.getBoolean("complete") == true) {
                // A missing coins_count gives 0, which is then posted as the diamond count.
                val diamonds = data?.getInt("coins_count") ?: 0
                val isFromInsuff = data?.getBoolean("is_from_insufficient") ?: false
                val balanceEvent = LoadOptions2(
                    diamonds,
                    true,
                    false,
                    false,
                    null,
                    240
                )
                val exchangeRequestPage = data?.getString("request_page")
                val exchangeScenario = data?.getString("request_scenario")
                EventBus10.get().post(balanceEvent)
                val exchangeEvent = RechargeMarkerF()
                EventBus10.get().post(exchangeEvent)
                val walletCenter = ServiceLocator26.getService(IWalletService::class.java).walletCenter()
                val exchangeSource2 = WalletSourceMapper.map(exchangeRequestPage)
                val exchangeTypeFromGiftMsg = ExchangeTypeUtils.fromValue(exchangeScenario)
                walletCenter.refreshBalance(exchangeSource2, exchangeTypeFromGiftMsg)
                // A scenario string that matches no ExchangeType value falls back to
                // ExchangeType.OTHERS.
                walletCenter.refreshExchange(
                    WalletSourceMapper.map(exchangeRequestPage),
                    ExchangeType.entries.firstOrNull { it.value == exchangeScenario } ?: ExchangeType.OTHERS,
                    ExchangeTypeUtils.fromValue(exchangeScenario),
                    false
                )
                walletCenter.notifyBalanceUpdated()
            }
        }
    }
}
