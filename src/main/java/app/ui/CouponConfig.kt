/*
 * Carries the resolved texts and colour attribute references for one voucher badge; CouponBinder2
 * builds one per bind and reads it while styling the view.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor
import com.ss.android.ugc.tiktok.lite.R

/**
 * Nullable CustomColor fields are gradient stops used only when non-null. Threshold and countdown
 * prefix colours fall back to a shared default that the binder never overrides.
 */
data class CouponConfig(
    val bgGradientStartColor: CustomColor?,
    val bgGradientCenterColor: CustomColor?,
    val bgGradientEndColor: CustomColor?,
    val bgPureColorRes: Int,
    val borderColorRes: Int,
    val startLabelTextColorRes: Int,
    val dashLineColorRes: Int,
    val discountTextColorRes: Int,
    val discountText: String?,
    val thresholdTextColorRes: Int = R.attr.a0r,
    val thresholdText: String?,
    val countdownPrefixTextColorRes: Int = R.attr.a0r,
    val countdownTimeTextColorRes: Int,
    val solidStatusBtnBgPureColorRes: Int,
    val solidStatusBtnBgGradientStartColor: CustomColor?,
    val solidStatusBtnBgGradientEndColor: CustomColor?,
    val solidStatusBtnTextColorRes: Int,
    val hollowStatusBtnBorderColorRes: Int,
    val hollowStatusBtnTextColorRes: Int,
    val noneStatusBtnTextColorRes: Int,
    val countBgColorRes: Int,
    val countTextColorRes: Int,
)
