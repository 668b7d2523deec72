/*
 * Optional extra request-body fields, each null unless passed.
 */
package app.ui

data class ShopTabReachReqExtraBodyParams(
    val ecomUserActions: String? = null,
    val deliverySchema: String? = null,
    val landingStrategy: String? = null,
    val backgroundPageType: Int? = null,
)
