/*
 * Holds the optional payment, discount, tax and shipping figures of a price summary; every field
 * defaults to null.
 */
package app.ui

data class SummaryPriceInfoVO(
    val totalPayment: Float? = null,
    val discountedAmount: Float? = null,
    val totalTax: Float? = null,
    val summaryInfo: String? = null,


    val originShippingPrice: Float? = null,
    val shippingPriceAfterCouponNew: Float? = null,
    val discountedShippingPrice: Float? = null
)
