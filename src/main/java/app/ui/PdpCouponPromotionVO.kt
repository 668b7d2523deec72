/*
 * Wraps one CouponPromotion in an immutable data-class view object.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CouponPromotion

data class PdpCouponPromotionVO(
    val couponPromotion: CouponPromotion,
)
