/*
 * Holds two optional id lists; null and an empty list compare unequal.
 */
package app.ui

data class PoiDetailCustomQueryParam(
    val sourceMerchantIds: List<String>?,
    val sourceProductIds: List<String>?
)
