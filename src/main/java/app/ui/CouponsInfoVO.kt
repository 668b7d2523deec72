/*
 * Immutable value pairing a coupon title, schema and style with discount data and optional flags.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher

/**
 * The four nullable trailing properties have no defaults, so callers must pass them, even as null.
 */
data class CouponsInfoVO(
    val style: Int,
    val title: String,
    val schema: String,

    val discountPrice: String,
    val discounts: List<Voucher>,

    val hideEntrance: Boolean?,
    val needDivider: Boolean?,

    val hasPromotionEntrance: Boolean?,
    val pdpCouponModuleStyle: Int?
)
