package app.ui

object RechargeTextUtils {

    const val ZERO = 0

    /**
     * True when both currency codes are set and equal.
     */
    @JvmStatic
    fun isMatchingPair(diamond: WalletClientDiamond): Boolean {
        // Empty codes never match, even when both codes are empty.
        return diamond.priceCurrencyCode.length != 0 &&
            diamond.customPriceCurrency.length != 0 &&
            diamond.priceCurrencyCode == diamond.customPriceCurrency
    }
}
