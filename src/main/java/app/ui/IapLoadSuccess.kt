/*
 * Load result carrying product details by key; its text form is named LoadedSuccessful.
 */
package app.ui

import com.bytedance.android.livesdk.iap.IapProductDetail

data class IapLoadSuccess(
    val priceMap: HashMap<String, IapProductDetail>
) : IapLoadResult() {
    override fun toString(): String = "LoadedSuccessful(priceMap=$priceMap)"
}
