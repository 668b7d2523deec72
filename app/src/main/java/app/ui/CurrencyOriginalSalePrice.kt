/*
 * Holds a currency unit, an untyped original price and a string sale price, all nullable.
 */
package app.ui

data class CurrencyOriginalSalePrice(
    //货币单位
    val currency: String? = null,
    // 原价
    val originalPriceVal: Any? = null,
    // 售价
    val salePriceVal: String? = null
)
