/*
 * Holds origin and available price strings with their currency, whether the currency sits on the
 * left, and an optional prefix, display mode, hide info and deposit price.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.DepositPrice
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PriceHideInfo

data class PriceInfoWithCurrency(
    val originPrice: String? = null,
    val availablePrice: String?,
    val currency: String?,
    val currencyShowLeft: Boolean,
    val pricePrefix: String? = null,
    val priceDisplayMode: Int? = 0,
    val priceHideInfo: PriceHideInfo? = null,
    val depositPrice: DepositPrice? = null
)
