/*
 * Binds one Voucher onto a PunchHoleBadgeView in a single pass. Colours and texts are first
 * derived from the voucher's cost type and membership type into a CouponConfig. Then one of four
 * actions is picked from the display type, voucher ID and schema. After that, the background, left
 * label, discount and threshold texts, countdown, status button, count badge and click listeners
 * are pushed onto the view. The chosen action sets the status button's look and clickability, and
 * is also passed in the click payloads for the button and the whole card. Before the view draws, a
 * callback reports a badge style and the action to VoucherRenderingMonitor.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import app.ecommerce.clicks.ClickHandler2
import app.ecommerce.clicks.EcomClickListener
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor
import com.ss.android.ugc.tiktok.lite.R

object CouponBinder2 {

    /**
     * Parts such as the start label text, pendant image, countdown and count badge are set to
     * empty when the voucher lacks their data, rather than being left as they were.
     */
    @JvmStatic
    fun bind(
        badgeView: PunchHoleBadgeView,
        voucher: Voucher,
        actionListener: VoucherActionListener?,
    ) {
        // Cost type picks the palette. Type 2 also swaps in the shipping discount text, type 3
        // merges the discount limit into the threshold text, and any other value uses the default
        // palette.
        val costType = voucher.costType
        val startLabelTextColorRes = when (costType) {
            2 -> R.attr.fu
            3 -> R.attr.g0
            else -> R.attr.a10
        }
        val discountText = when (costType) {
            2 -> voucher.shippingDiscountText
            else -> voucher.discountText
        }
        // For cost type 3, two non-blank texts are joined with ", ", so "Min 10" and "Max 5 off"
        // give "Min 10, Max 5 off". Otherwise the threshold is used if non-blank, else the limit
        // text as it is, which may itself be null or blank.
        val thresholdText = when (costType) {
            3 -> if (!voucher.thresholdText.isNullOrBlank() && !voucher.discountLimitText.isNullOrBlank()) {
                "${voucher.thresholdText}, ${voucher.discountLimitText}"
            } else {
                voucher.thresholdText.takeIf { !it.isNullOrBlank() } ?: voucher.discountLimitText
            }
            else -> voucher.thresholdText
        }
        val countBgColorRes = when (costType) {
            2 -> R.attr.fs
            3 -> R.attr.fy
            else -> R.attr.zd
        }
        // Cost type 2 and the default case share the same count text colour; only type 3 differs.
        val countTextColorRes = when (costType) {
            2 -> R.attr.hc
            3 -> R.attr.fh
            else -> R.attr.hc
        }
        // PLUS membership is checked before cost type, so a PLUS voucher of cost type 2 still gets
        // the PLUS palette. Its start label colour, discount text and count colours still come
        // from the cost-type values above. Only the PLUS branch supplies gradient stops; every
        // other branch passes null gradients.
        val config = when {
            voucher.voucherMembershipType == MembershipType.PLUS.value -> CouponConfig(
                bgGradientStartColor = CustomColor("#FF41260B", "#FFFFF0D5"),
                bgGradientCenterColor = CustomColor("#FF41260B", "#FFFFF0D5"),
                bgGradientEndColor = CustomColor("#FF583715", "#FFFFE3B9"),

                bgPureColorRes = R.attr.fk,

                borderColorRes = R.attr.fl,

                startLabelTextColorRes = startLabelTextColorRes,
                dashLineColorRes = R.attr.fl,
                discountTextColorRes = R.attr.fo,
                discountText = discountText,
                thresholdText = thresholdText,

                countdownTimeTextColorRes = R.attr.fo,

                solidStatusBtnBgPureColorRes = R.attr.fm,
                solidStatusBtnBgGradientStartColor = CustomColor("#FFFFCA91", "#FF9B590B"),
                solidStatusBtnBgGradientEndColor = CustomColor("#FFFFDEBB", "#FF7E532C"),
                solidStatusBtnTextColorRes = R.attr.zy,

                hollowStatusBtnBorderColorRes = R.attr.fm,
                hollowStatusBtnTextColorRes = R.attr.fo,

                noneStatusBtnTextColorRes = R.attr.fo,

                countBgColorRes = countBgColorRes,
                countTextColorRes = countTextColorRes,
            )
            costType == 2 -> CouponConfig(
                bgGradientStartColor = null,
                bgGradientCenterColor = null,
                bgGradientEndColor = null,

                bgPureColorRes = R.attr.fq,

                borderColorRes = R.attr.fr,

                startLabelTextColorRes = startLabelTextColorRes,
                dashLineColorRes = R.attr.fr,
                discountTextColorRes = R.attr.fu,
                discountText = discountText,
                thresholdText = thresholdText,

                countdownTimeTextColorRes = R.attr.fu,

                solidStatusBtnBgPureColorRes = R.attr.fs,
                solidStatusBtnBgGradientStartColor = null,
                solidStatusBtnBgGradientEndColor = null,
                solidStatusBtnTextColorRes = R.attr.hc,

                hollowStatusBtnBorderColorRes = R.attr.fs,
                hollowStatusBtnTextColorRes = R.attr.fu,

                noneStatusBtnTextColorRes = R.attr.fu,

                countBgColorRes = countBgColorRes,
                countTextColorRes = countTextColorRes,
            )
            costType == 3 -> CouponConfig(
                bgGradientStartColor = null,
                bgGradientCenterColor = null,
                bgGradientEndColor = null,

                bgPureColorRes = R.attr.fw,

                borderColorRes = R.attr.fx,

                startLabelTextColorRes = startLabelTextColorRes,
                dashLineColorRes = R.attr.fx,
                discountTextColorRes = R.attr.g0,
                discountText = discountText,
                thresholdText = thresholdText,

                countdownTimeTextColorRes = R.attr.g0,

                solidStatusBtnBgPureColorRes = R.attr.fy,
                solidStatusBtnBgGradientStartColor = null,
                solidStatusBtnBgGradientEndColor = null,
                solidStatusBtnTextColorRes = R.attr.fh,

                hollowStatusBtnBorderColorRes = R.attr.fy,
                hollowStatusBtnTextColorRes = R.attr.g0,

                noneStatusBtnTextColorRes = R.attr.g0,

                countBgColorRes = countBgColorRes,
                countTextColorRes = countTextColorRes,
            )
            else -> CouponConfig(
                bgGradientStartColor = null,
                bgGradientCenterColor = null,
                bgGradientEndColor = null,

                bgPureColorRes = R.attr.gb,

                borderColorRes = R.attr.gc,

                startLabelTextColorRes = startLabelTextColorRes,
                dashLineColorRes = R.attr.gc,
                discountTextColorRes = R.attr.a10,
                discountText = discountText,
                thresholdText = thresholdText,

                countdownTimeTextColorRes = R.attr.a10,

                solidStatusBtnBgPureColorRes = R.attr.zd,
                solidStatusBtnBgGradientStartColor = null,
                solidStatusBtnBgGradientEndColor = null,
                solidStatusBtnTextColorRes = R.attr.hc,

                hollowStatusBtnBorderColorRes = R.attr.a10,
                hollowStatusBtnTextColorRes = R.attr.a10,

                noneStatusBtnTextColorRes = R.attr.a10,

                countBgColorRes = countBgColorRes,
                countTextColorRes = countTextColorRes,
            )
        }
        // Order matters: display type 3 wins even when an ID exists, a missing ID means not yet
        // claimed, and an ID with no schema means claimed. For example, voucherID "v1" with a null
        // vapSchema gives CLAIMED, while adding a schema gives USE.
        val action = when {
            voucher.voucherDisplayType == 3 -> VoucherAction2.FOLLOW
            voucher.voucherID.isNullOrEmpty() -> VoucherAction2.CLAIM
            voucher.vapSchema.isNullOrEmpty() -> VoucherAction2.CLAIMED
            else -> VoucherAction2.USE
        }

        // Both the optional gradient stops and the pure colour resource are handed to the view;
        // for non-PLUS vouchers all three stops are null.
        badgeView.setPunchHoleBackground(
            config.bgGradientStartColor,
            config.bgGradientCenterColor,
            config.bgGradientEndColor,
            config.bgPureColorRes,
            config.borderColorRes,
        )

        // The label map is keyed by the LEFT enum value converted to a string. A missing map, a
        // missing entry or a null list all clear both the pendant image and the start label text.
        val assets = voucher.voucherLabelMap?.get("${LabelPosition.LEFT.value}")?.voucherLabelList
        when {
            assets == null -> {
                badgeView.setPendantImage(url = null, enable = false, placeholder = null)
                badgeView.setStartLabelText(null)
            }
            else -> {
                // Style 2 labels carry an image, style 1 labels carry text
                val isImageBound = assets.firstOrNull { it?.style == 2 }?.let { asset ->
                    val isDarkMode = isDarkMode(badgeView.context, null)
                    // In dark mode the label's darkImage is used instead of image.
                    val url = if (isDarkMode) asset.darkImage else asset.image
                    // For any action but FOLLOW, the image is shown without interaction and counts
                    // as bound even when the chosen URL is null.
                    if (action != VoucherAction2.FOLLOW) {
                        badgeView.setPendantImage(url = url , enable = false, placeholder = null)
                        true
                    } else {
                        // For FOLLOW, the image is enabled with a placeholder, but the result
                        // counts as bound only if a task-status icon is built below.
                        badgeView.setPendantImage(
                            url = url,
                            enable = true,
                            placeholder = R.drawable.fg0,
                        )
                        // Task status is compared against enum ordinals, so the integer must match
                        // the declaration position in CouponTaskStatus. A null or unmatched status
                        // yields no icon.
                        val iconRes = voucher.interactiveInfo?.taskInfo?.taskStatus?.let {
                                when (it) {
                                    CouponTaskStatus.INPROGRESS.ordinal -> R.raw.icon_plus_small
                                    CouponTaskStatus.WAITTOFINISH.ordinal, CouponTaskStatus.FINISHED.ordinal -> R.raw.icon_tick_tiny_fill
                                    else -> null
                                }
                            }
                        if (iconRes != null) {
                            val context = badgeView.context
                            // The ring is iconSize plus strokeWidth on each side, and half that
                            // size as corner radius makes it a circle. For example, a 20 px icon
                            // and a 2 px stroke give a 22 px square with an 11 px radius.
                            val backgroundSize = iconSize + strokeWidth
                            val background = GradientDrawableBuilder().apply {
                                width = backgroundSize
                                height = backgroundSize
                                solidColorRes = R.attr.zd
                                // Qualified with the object name because inside apply the
                                // builder's own strokeWidth would otherwise be read.
                                strokeWidth = CouponBinder2.strokeWidth
                                strokeColorRes = R.attr.e5
                                cornerRadius = backgroundSize / 2.0f
                            }.build(context)
                            val pendant = IconDrawableBuilder().apply {
                                width = iconSize
                                height = iconSize
                                colorRes = R.attr.e5
                                // this is needed because the local val iconRes shadows the builder
                                // property of the same name.
                                this.iconRes = iconRes
                            }.build(context)
                            // Layer 0 is the ring and layer 1 the icon, which is inset by the
                            // stroke width on every side so it sits inside the ring.
                            val drawable = LayerDrawable(arrayOf(background, pendant)).apply {
                                setLayerInset(
                                    /* index = */ 1,
                                    /* insetLeft = */ CouponBinder2.strokeWidth,
                                    /* insetTop = */ CouponBinder2.strokeWidth,
                                    /* insetRight = */ CouponBinder2.strokeWidth,
                                    /* insetBottom = */ CouponBinder2.strokeWidth
                                )
                            }
                            badgeView.setStartLabelPendant(drawable)
                            true
                        } else {
                            false
                        }
                    }
                } ?: false
                // Reached when no style-2 label exists or a FOLLOW voucher's task status has no
                // icon; the pendant image is then cleared.
                if (!isImageBound) {
                    badgeView.setPendantImage(url = null, enable = false, placeholder = null)
                }

                // Only the first style-1 label is used, and its colour is set before its text;
                // with no such label the text is cleared.
                assets.firstOrNull { it?.style == 1 }?.let {
                    badgeView.setStartLabelTextColor(config.startLabelTextColorRes)
                    badgeView.setStartLabelText(it.text)
                } ?: badgeView.setStartLabelText(null)
            }
        }

        badgeView.setDashLineColor(config.dashLineColorRes)
        badgeView.setDiscountTextColor(config.discountTextColorRes)
        badgeView.setDiscountText(config.discountText)
        // thresholdTextColorRes is never set by any branch above, so it always comes from the
        // CouponConfig default.
        badgeView.setThresholdTextColor(config.thresholdTextColorRes)
        badgeView.setThresholdText(config.thresholdText)

        // A missing countdown, a missing end time, and an end time of zero or less are all treated
        // as no countdown and bound as endTime 0 with null text.
        when (val endTime = voucher.countdown?.endTime?.takeIf { it > 0 }) {
            null -> badgeView.bindPriceAndSubtitle(endTime = 0, text = null)
            else -> {
                // The prefix colour likewise always comes from the CouponConfig default.
                badgeView.countdownPrefixText.setTextColorRes(config.countdownPrefixTextColorRes)
                badgeView.countdownTimeText.setTextColorRes(config.countdownTimeTextColorRes)
                badgeView.bindPriceAndSubtitle(endTime = endTime, text = voucher.countdown.text)
            }
        }

        // CLAIM and FOLLOW get a filled button, and USE is filled only for PLUS vouchers and an
        // outline otherwise. CLAIMED gets no background, half alpha and no clicks.
        val buttonConfig = when (action) {
            VoucherAction2.CLAIM, VoucherAction2.FOLLOW -> StatusButtonConfig(
                gradientStartColor = config.solidStatusBtnBgGradientStartColor,
                gradientEndColor = config.solidStatusBtnBgGradientEndColor,
                solidColorRes = config.solidStatusBtnBgPureColorRes,
                strokeColorRes = null,
                textColorRes = config.solidStatusBtnTextColorRes,
                text = voucher.buttonText,
                alpha = 1.0f,
                clickable = true,
            )
            VoucherAction2.USE -> when {
                voucher.voucherMembershipType == MembershipType.PLUS.value -> StatusButtonConfig(
                    gradientStartColor = config.solidStatusBtnBgGradientStartColor,
                    gradientEndColor = config.solidStatusBtnBgGradientEndColor,
                    solidColorRes = config.solidStatusBtnBgPureColorRes,
                    strokeColorRes = null,
                    textColorRes = config.solidStatusBtnTextColorRes,
                    text = voucher.buttonText,
                    alpha = 1.0f,
                    clickable = true,
                )
                else -> StatusButtonConfig(
                    gradientStartColor = null,
                    gradientEndColor = null,
                    solidColorRes = null,
                    strokeColorRes = config.hollowStatusBtnBorderColorRes,
                    textColorRes = config.hollowStatusBtnTextColorRes,
                    text = voucher.buttonText,
                    alpha = 1.0f,
                    clickable = true,
                )
            }
            VoucherAction2.CLAIMED -> StatusButtonConfig(
                gradientStartColor = null,
                gradientEndColor = null,
                solidColorRes = null,
                strokeColorRes = null,
                textColorRes = config.noneStatusBtnTextColorRes,
                text = voucher.buttonText,
                alpha = 0.5f,
                clickable = false,
            )
        }
        // A gradient is used only when both stops resolve, which in practice means a filled PLUS
        // button. With neither a fill nor a stroke (the CLAIMED case) the background is set to
        // null. Otherwise the builder draws a plain fill or an outline-only shape.
        val gradientStartColor = buttonConfig.gradientStartColor?.resolveColor(badgeView.context)
        val gradientEndColor = buttonConfig.gradientEndColor?.resolveColor(badgeView.context)
        badgeView.statusButtonLayout.background = if (gradientStartColor != null && gradientEndColor != null) {
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(gradientStartColor, gradientEndColor),
            ).apply {
                setCornerRadius(PunchHoleBadgeView.STATUS_BUTTON_CORNER_RADIUS)
            }
        } else if (buttonConfig.solidColorRes == null && buttonConfig.strokeColorRes == null) {
            null
        } else {
            GradientDrawableBuilder().apply {
                solidColorRes = buttonConfig.solidColorRes
                cornerRadius = PunchHoleBadgeView.STATUS_BUTTON_CORNER_RADIUS
                strokeWidth = PunchHoleBadgeView.STATUS_BUTTON_STROKE_WIDTH
                strokeColorRes = buttonConfig.strokeColorRes
            }.build(badgeView.context)
        }
        badgeView.setStatusButtonTextColor(buttonConfig.textColorRes)
        badgeView.setStatusButtonText(buttonConfig.text)
        badgeView.setStatusButtonAlpha(buttonConfig.alpha)
        badgeView.setStatusButtonClickable(buttonConfig.clickable)
        // The throttled button listener is attached only for clickable configs and carries the
        // BUTTON subtype with the same action and voucher.
        if (buttonConfig.clickable) {
            val statusButtonView = badgeView.getStatusButtonView()
            ViewUtils5.setThrottledClickListener(
                EcomClickListener(
                    actionListener = actionListener,
                    data = voucher,
                    action = action,
                    subType = VoucherClickSubtype2.BUTTON,
                ),
                statusButtonView,
            )
        }

        // The count badge shows only above 1, so a count of 3 becomes "x3", while null, 0 and 1
        // hide it.
        val voucherCount = voucher.voucherCount
        when {
            voucherCount == null || voucherCount <= 1 -> badgeView.setCountText(null)
            else -> {
                badgeView.setCountBgColor(config.countBgColorRes)
                badgeView.setCountTextColor(config.countTextColorRes)
                badgeView.setCountText("x$voucherCount")
            }
        }

        // The whole badge gets a CARD-subtype listener with the same action, so handlers can tell
        // card clicks from button clicks by subtype.
        ViewUtils5.setThrottledClickListener(ClickHandler2(actionListener, voucher, action, VoucherClickSubtype2.CARD), badgeView)

        // Monitoring waits until the view is about to draw. FOLLOW and CLAIMED report REDUCED.
        // CLAIM and USE report PERCENT only for a DISCOUNT_PERCENT cost type on a PLUS voucher,
        // and SHORTEN otherwise.
        badgeView.runOnPreDraw {
            val voucherAction = action
            val bagdeAttrs = object : CouponBadgeAttrs {
                override val style = when (voucherAction) {
                    VoucherAction2.FOLLOW -> CouponBadgeStyle.REDUCED
                    VoucherAction2.CLAIM, VoucherAction2.USE -> when (voucher.costType) {
                        CostType.DISCOUNT_PERCENT.value -> when {
                            voucher.voucherMembershipType == MembershipType.PLUS.value -> CouponBadgeStyle.PERCENT
                            else -> CouponBadgeStyle.SHORTEN
                        }
                        else -> CouponBadgeStyle.SHORTEN
                    }
                    VoucherAction2.CLAIMED -> CouponBadgeStyle.REDUCED
                }
                override val action = voucherAction
                override val voucherMembershipType = voucher.voucherMembershipType
            }
            VoucherRenderingMonitor.monitor(voucher, badgeView, bagdeAttrs, actionListener)
        }
    }

    /**
     * Computed once when the object initialises; it serves as both the ring stroke and the icon
     * inset in the FOLLOW pendant.
     */
    private val strokeWidth = (1).toDp().toPx()

    /**
     * Side length of the task-status icon; the ring around it is this plus strokeWidth.
     */
    private val iconSize = (10).toDp().toPx()
}
