/*
 * Holds one store product's text fields and ordered price phases, and reads the first and last
 * phase prices as display strings.
 */
package app.ui

import com.bytedance.android.livesdk.iap.AbsIapPricing

data class CommonSkuProductDetail(
    val productType: String,
    val title: String,
    val description: String,
    val clientPayload: String,
    val pricePhases: List<AbsIapPricing>,
    val countryCode: String,
) {
    /**
     * An empty phase list yields an empty string.
     */
    fun getFirstPrice(): String = pricePhases.firstOrNull()?.price.orEmpty()

    fun getLastPrice(): String = pricePhases.lastOrNull()?.price.orEmpty()
}
