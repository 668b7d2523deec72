/*
 * Result carrying product details by key, printed as LoadedSuccessful.
 */
package app.ui

import com.bytedance.android.livesdk.iap.IapProductDetail

data class IapResultSuccess(
    val priceMap: HashMap<String, IapProductDetail>
) : IapResult2() {
    override fun toString(): String = "LoadedSuccessful(priceMap=$priceMap)"
}
