/*
 * Immutable price and coupon state for a product page, with defaults so an empty instance can be
 * built and then updated with copy.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.coupon.CouponInfo

data class PdpPriceCouponState(
    val productId: String = "",
    val productPrice: String = "",
    val stayTimeSec: Long = 0,
    val skuOpenCount: Int = 0,
    val skuSwitchCount: Int = 0,
    val couponInfos: List<CouponInfo> = emptyList(),
) {
    override fun toString(): String =
        "PdpPageMetrics(productId=$productId, productPrice=$productPrice, stayTimeSec=$stayTimeSec, " +
            "skuOpenCount=$skuOpenCount, skuSwitchCount=$skuSwitchCount, couponInfos=$couponInfos)"
}
