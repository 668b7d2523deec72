/*
 * Carries a nullable super fan package, two nullable product details and an integer subCircle for
 * payment.
 */
package app.ui

import com.bytedance.android.livesdk.iap.IapProductDetail
import webcast.data.SuperFanPackage

data class FansProductPayModel(
    val superFanPackage: SuperFanPackage?,
    val commonIapDetail: SkuProductDetail?,
    val oneTimeIapDetail: IapProductDetail?,
    val subCircle: Int
)
