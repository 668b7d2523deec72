/*
 * Groups, as an immutable data class, the exchange and balance types, wallet and balance structs,
 * optional display info and the exchange interface used together.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletExchange
import com.bytedance.android.live.wallet.model.BalanceStruct
import com.bytedance.android.live.wallet.model.ExchangeDisplayInfo
import com.bytedance.android.live.wallet.model.WalletStruct

data class ExchangeBannerInputData(
    val exchangeType: Int,
    val balanceType: Int,
    val walletStruct: WalletStruct,
    val exchangeDisplayInfo: ExchangeDisplayInfo?,
    val ugBalanceStruct: BalanceStruct,
    val walletExchange: IWalletExchange
)
