/*
 * Binds the price-information row at the top of a subscription privilege list. It loads background
 * and icon images, then reads the offer type, campaign type and two price strings from the
 * fragment's view model. From these it picks one of several layouts: a plain price badge, an
 * anniversary offer with a one-shot fireworks animation, a common or custom promotion, a free
 * trial, or another campaign. It then sets the container height from measured text width, fills
 * the benefits-and-stickers count line, and shows or clears the package description. measurePaint
 * is shared by every measureTextWidth call, and fireworksParams is set up in bind and released in
 * onAttached.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.sub.TemplateInfo

/**
 * Expects its items to be PriceInfoPrivilegeItem; bind casts without checking, so any other
 * PrivilegeItem subclass makes bind throw ClassCastException.
 */
class PrivilegeDetailViewHolder6(view: View) : SubPrivilegeItemHolder(view) {
    /**
     * findViewById returns platform types. Views that bind uses without ?. (priceInfoContainer,
     * priceText, originalPriceText, freeTrialTitleText, freeTrialDaysText, promotionTagText,
     * privilegeCountText, discountBadge) must exist in the inflated layout, or bind throws when it
     * reaches them.
     */
    val priceInfoContainer = view.findViewById<RoundCornerView>(R.id.r4z)
    val priceIcon = view.findViewById<AvatarView6>(R.id.r50)
    val discountBadge = view.findViewById<ScalableTextView2>(R.id.r53)
    val privilegeCountText = view.findViewById<ScalableTextView2>(R.id.r52)
    val priceBackground = view.findViewById<ViewGroup>(R.id.oxn)
    val promotionTagText = view.findViewById<ScalableTextView2>(R.id.oxo)
    val normalGroup = view.findViewById<ViewGroup>(R.id.avn)
    val promotionTitleText = view.findViewById<ScalableTextView2>(R.id.avp)
    val fireworksView = view.findViewById<GiftIconView>(R.id.avo)
    val jumpIcon = view.findViewById<LiveIconView>(R.id.vt4)
    val priceText = view.findViewById<AnimatedNumberTextView>(R.id.oxq)
    val originalPriceText = view.findViewById<ScalableTextView2>(R.id.p8e)
    val discountGroup = view.findViewById<ViewGroup>(R.id.fjy)
    val packageDescText = view.findViewById<ScalableTextView2>(R.id.r58)
    val packageDescContainer = view.findViewById<ViewGroup>(R.id.r51)
    val freeTrialGroup = view.findViewById<ViewGroup>(R.id.i74)
    val freeTrialDaysText = view.findViewById<ScalableTextView2>(R.id.i73)
    val freeTrialTitleText = view.findViewById<ScalableTextView2>(R.id.i71)
    /**
     * Shared scratch paint for measureTextWidth. Each call overwrites its typeface and size, so no
     * caller can rely on values left by an earlier call.
     */
    val measurePaint: Paint = Paint()
    /**
     * One animation config is reused for the holder's whole life. Each anniversary bind overwrites
     * every field, including the listener, before loading, and onAttached releases it.
     */
    val fireworksParams: AnimationConfig4 = AnimationConfig4()
    /**
     * Read once at construction, before bind can zero the margin for rows without a description.
     * This keeps the layout's own value available for restoring later; it falls back to 0 when the
     * container or its margin params are missing.
     */
    private val packageDescBottomMargin: Int =
        (packageDescContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

    /**
     * Both sizes are applied in dip units: 17 for a price that would overflow, 12 for count and
     * original-price texts that are too wide.
     */
    companion object {
        private const val SMALL_TEXT_SIZE = 12f
        private const val LARGE_TEXT_SIZE = 17f
    }

    /**
     * Runs in a fixed order: item setup, images, offer lookup, price layout, count line, package
     * description, item margin. The price layout has two exclusive branches. The first runs when
     * there is no offer id or either price is empty. The second runs when all three are present,
     * and it then forks on anniversary, campaign type and free trial.
     */
    override fun bind(item: PrivilegeItem) {
        val privilegeItem = item as PriceInfoPrivilegeItem
        // Runs before any view state below is set, so per-item setup precedes every field written
        // in this bind.
        bindItemOnce(privilegeItem)
        val fragment = privilegeItem.fragment
        // Landscape mode picks the dark background file. A missing fragment counts as portrait.
        val bgFileName = if (fragment?.isLandscapeMode == true) {
            "ttlive_privilege_price_info_bg_dark.png"
        } else {
            "ttlive_privilege_price_info_bg.png"
        }
        ImageLoader10.load(
            priceInfoContainer,
            ImageUrlProvider.buildUrl("tiktok_live_broadcast_demand_5", bgFileName),
            null,
            true
        )

        ImageLoader10.load(
            priceIcon,
            ImageUrlProvider.buildUrl(
                "tiktok_live_broadcast_demand_5",
                "tiktok_live_privilege_price_icon.png"
            ),
            null,
            true
        )

        // offerType and campaignType come from the same template via two calls to
        // findTemplateWithOffer. A missing template maps to 0L before fromValue.
        val offerType = OfferType.fromValue(
            fragment?.viewModel?.findTemplateWithOffer()?.offerInfo?.offerType ?: 0L
        )
        val campaignType = CampaignType.fromValue(
            fragment?.viewModel?.findTemplateWithOffer()?.offerInfo?.campaignType ?: 0L
        )
        val isAnniversary = campaignType == CampaignType.ANNIVERSARY
        // The regex removes a trailing decimal point followed only by zeros. For example, "9.00"
        // becomes "9", while "9.50" is left unchanged because the zeros are not directly after the
        // point. An absent view model gives "".
        val priceText = fragment?.viewModel?.resolvePriceText()
            ?.stripWhitespace()
            ?.let { Regex("\\.0+$").replace(it, "") } ?: ""
        // Resolves the discounted price for the resolved package, using the same trimming as
        // priceText.
        val discountDisplayPrice = fragment?.viewModel?.run {
            val packageId = resolvePackageId()
            // Prefer the store price of the matching product, else fall back to the template's discount
            val restoredPrice = productsByPackage?.value?.get(packageId)?.firstOrNull {
                it.templateInfo?.tplType == 2 && it.templateInfo?.packageId == packageId
            }?.subscriptionProductDetail?.pricePhaseList?.pickPricePhase()?.let {
                SubscriptionPackageUtils.formatPhasePrice(
                    it,
                    1
                )
            } ?: ""
            // A non-empty store price wins. Otherwise the discountMoneyDisplay of the first
            // matching template in templateList is used. Only the string half of the pair feeds
            // the result.
            val pricePair = if (restoredPrice.length > 0) {
                Pair(restoredPrice, PriceSource2.GOOGLE_PLAY)
            } else {
                Pair(
                    templateList?.firstOrNull {
                        it.tplType == 2 && it.packageId == packageId
                    }?.offerInfo?.discountMoneyDisplay ?: "",
                    PriceSource2.TPL_LIST
                )
            }
            pricePair.first.stripWhitespace()?.let { Regex("\\.0+$").replace(it, "") }
        } ?: ""
        // This is the same template match as the fallback above. Its tagInfo later supplies the
        // promotion title and jump link.
        val discountBanner: TemplateInfo? = fragment?.viewModel?.run {
            val packageId = resolvePackageId()
            templateList?.firstOrNull {
                it.tplType == 2 && it.packageId == packageId
            }
        }
        // An offer exists only when the template has offerInfo with a non-empty id. A null
        // template or offerInfo means no offer.
        val existOffer = discountBanner?.offerInfo?.let { it.id.length > 0 } ?: false
        val isFreeTrial = offerType == OfferType.FREE_TRIAL_7DAYS
        "isFreeTrial=$isFreeTrial existOffer=$existOffer currentOfferPrice=$discountDisplayPrice originalPrice=$priceText isAnniversaryOffer=$isAnniversary campaignType=$campaignType".let {
            Logger26.debug("Discount", it)
        }
        // Free-trial rows add 14 dp to the container height computed later, in both the 128 and
        // 104 dp cases.
        val packageDescMarginTop =
            if (isFreeTrial) 14f else 0f
        // The background drawable depends on night mode. It is set before either branch runs, even
        // on paths that later mark priceBackground with setGone.
        priceBackground?.let {
            val bgDrawable = DrawableUtils3.getDrawable(
                it.context,
                if (LiveThemeUtils.isNightModeEnabled(it.context)) {
                    R.drawable.fba
                } else {
                    R.drawable.fb_
                }
            )
            it.background = bgDrawable
        }

        // Plain layout. For example, an offer id with an empty discount price lands here, not in
        // the discount layout.
        if (!existOffer || discountDisplayPrice.isEmpty() || priceText.isEmpty()) {
            discountGroup?.let { view ->
                UiExtensions.setGone(view)
            }
            normalGroup?.let {
                UiExtensions.setGone(it)
            }
            priceBackground?.let {
                UiExtensions.setGone(it)
            }
            // The badge appears only when the original price is non-empty. With an empty price it
            // is marked gone, yet its text is still built and set below.
            if (priceText.isEmpty()) {
                discountBadge?.let { view ->
                    UiExtensions.setGone(view)
                }
            } else {
                discountBadge?.let { view ->
                    UiExtensions.setVisible(view)
                }
            }
            // The price is inserted through a string resource, and its position is found by plain
            // text search. If the formatted text does not contain priceText literally, indexOf
            // gives -1.
            val formattedText = DisplayUtils3.getStringFormatted(
                R.string.p41,
                priceText
            )
            val priceStartIndex = formattedText.indexOf(priceText)
            val spannableString3 = SpannableString(formattedText)
            // The plain layout uses a fixed 110 dp container height, unlike the measured heights
            // in the discount branch.
            priceInfoContainer.let { view ->
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = DisplayUtils3.dpToPx(110f).toInt()
                ViewUtils5.applyLayoutParams(view, layoutParams)
            }
            // Styles the whole text first, then the price substring with the second call. The
            // later, narrower call covers the price range.
            TextStyleHelper.applyTextStyle(
                itemView.context,
                spannableString3,
                0,
                formattedText.length,
                33,
                3,
                500
            )
            TextStyleHelper.applyTextStyle(
                itemView.context,
                spannableString3,
                priceStartIndex,
                priceStartIndex + priceText.length,
                33,
                3,
                700
            )
            // localeCorrectedIndex widens the enlarged range by one character for right-to-left
            // locales. For example, with priceStartIndex 5, firstIndex 1 and lastIndex 2, the span
            // covers 6 to 8, or 6 to 9 when the locale is RTL.
            val firstIndex =
                PriceUtil.getNumberStartIndex(priceText)
            val lastIndex = PriceUtil.getNumberEndIndex(priceText)
            val localeCorrectedIndex =
                if (TextUtils.getLayoutDirectionFromLocale(PriceUtil.currentLocale) == TextUtils.LAYOUT_DIRECTION_RTL) 1 else 0
            // The start and end indices come from priceText and are shifted by the price offset
            // in formattedText. A range past the end throws inside setSpan; the exception is
            // swallowed, so the enlarged number is skipped and nothing else changes.
            if (firstIndex >= 0 && lastIndex >= 0) {
                val relativeSizeSpan = RelativeSizeSpan(1.9f)
                val clampedLastIndex = lastIndex + 1 + localeCorrectedIndex
                try {
                    spannableString3.setSpan(
                        relativeSizeSpan,
                        priceStartIndex + firstIndex,
                        priceStartIndex + clampedLastIndex,
                        33
                    )
                } catch (_: Throwable) {
                }
            }

            // 设置前景色
            val context: Context? = itemView.context
            // The colour span is added only when a context exists and the theme attribute resolves
            // to a colour.
            if (context != null) {
                ThemeAttrResolver2.getThemeColorOrNull(R.attr.esf, context)?.let { themeColor ->
                    val colorSpan = ForegroundColorSpan(themeColor)
                    try {
                        spannableString3.setSpan(
                            colorSpan,
                            0,
                            formattedText.length,
                            33
                        )
                    } catch (_: Throwable) {
                    }
                }
            }
            discountBadge.setText(spannableString3)
        } else {
            // Discount layout. It runs only with an offer id and both prices present.
            discountBadge?.let {
                UiExtensions.setGone(it)
            }
            // Anniversary rows show the original price as the main number and play the fireworks
            // once. The listener receives both prices.
            if (isAnniversary) {
                fireworksView?.let {
                    fireworksParams.targetView = it
                    fireworksParams.resourceChannel = "tiktok_live_subscription_demand_1"
                    fireworksParams.fileName = "fireworks.webp"
                    fireworksParams.autoPlay = true
                    fireworksParams.releaseOnFinish = true
                    fireworksParams.playCount = 1
                    fireworksParams.listener =
                        FireworksPlayListener(privilegeItem, this, discountDisplayPrice, priceText)
                    ImageLoader10.loadAnimation(fireworksParams)
                }
                discountGroup?.let {
                    UiExtensions.setVisible(it)
                }
                normalGroup?.let {
                    UiExtensions.setVisible(it)
                }
                priceBackground?.let {
                    UiExtensions.setGone(it)
                }
                promotionTitleText?.text = discountBanner?.tagInfo?.promotionTitle
                this.priceText.setNumberText(priceText)
            } else {
                normalGroup?.let {
                    UiExtensions.setGone(it)
                }
                // COMMON and CUSTOM_PROMOTION campaigns always show priceBackground. Other
                // campaigns show it only for a free trial and otherwise use setInvisible, which
                // keeps its space in the layout.
                if (CollectionUtils2.asList(
                        arrayOf(
                            CampaignType.COMMON,
                            CampaignType.CUSTOM_PROMOTION
                        )
                    ).contains(campaignType)
                ) {
                    // The free-trial title embeds the original price. The day count comes from the
                    // offer's freeTrialInfo and falls back to 7 when anything on that path is
                    // null.
                    if (isFreeTrial) {
                        freeTrialTitleText.text = ViewUtils5.formatText(
                            DisplayUtils3.getStringResource(R.string.g0r),
                            priceText
                        )
                        val days = fragment?.viewModel?.run {
                            findTemplateWithOffer()?.offerInfo?.freeTrialInfo?.durationValue
                                ?.toInt()
                        } ?: 7
                        freeTrialDaysText.text = DisplayUtils3.getQuantityStringFormatted(
                            R.plurals.ei,
                            days,
                            days
                        )
                        freeTrialGroup?.let {
                            UiExtensions.setVisible(it)
                        }
                    } else {
                        discountGroup?.let {
                            UiExtensions.setVisible(it)
                        }
                    }
                    priceBackground?.let {
                        UiExtensions.setVisible(it)
                    }
                } else {
                    if (isFreeTrial) {
                        freeTrialTitleText.text = ViewUtils5.formatText(
                            DisplayUtils3.getStringResource(R.string.g0r),
                            priceText
                        )
                        val days = fragment?.viewModel?.run {
                            findTemplateWithOffer()?.offerInfo?.freeTrialInfo?.durationValue
                                ?.toInt()
                        } ?: 7
                        freeTrialDaysText.text = DisplayUtils3.getQuantityStringFormatted(
                            R.plurals.ei,
                            days,
                            days
                        )
                        freeTrialGroup?.let {
                            UiExtensions.setVisible(it)
                        }
                        priceBackground?.let {
                            UiExtensions.setVisible(it)
                        }
                    } else {
                        discountGroup?.let {
                            UiExtensions.setVisible(it)
                        }
                        priceBackground?.let {
                            UiExtensions.setInvisible(it)
                        }
                    }
                }
                // The tag colour attribute switches with night mode. The tag text is set on every
                // non-anniversary path, even when priceBackground is invisible.
                val tagTextView = promotionTagText
                tagTextView.text = discountBanner?.tagInfo?.promotionTitle
                val themeColorAttr =
                    if (LiveThemeUtils.isNightModeEnabled(tagTextView.context)) R.attr.c76 else R.attr.esu
                val tagTextColor = ThemeAttributeResolver.getThemeColor(themeColorAttr, tagTextView.context)
                tagTextView.setTextColor(tagTextColor)

                // Non-anniversary rows show the discounted price as the main number.
                this.priceText.setNumberText(discountDisplayPrice)
            }

            // Example: on a 1080 px screen at density 3, 146 dp is 438 px, so the limit is (642 *
            // 6) / 10 = 385 px after integer division.
            val maxNiceEffectWidth = (DisplayUtils3.getScreenWidth() - DisplayUtils3.dpToPx(
                146f
            ).toInt()) * 6 / 10

            this.priceText.setMaxWidth(maxNiceEffectWidth)

            // Measures with a bold 17 dp paint rather than the view's current paint. The test asks
            // whether the number would fit at the smaller fallback size.
            val priceNumberText = this.priceText.text
            val textPaint = TextPaint()
            textPaint.textSize = DisplayUtils3.dpToPx(LARGE_TEXT_SIZE).toInt().toFloat()
            textPaint.typeface = Typeface.DEFAULT_BOLD
            val niceEffectTextY =
                StaticLayout.getDesiredWidth(priceNumberText, textPaint)
            val baseHeight = 128f + packageDescMarginTop
            // When the price is too wide, it drops to 17 dip and stops enlarging the number alone.
            // The text is set again so the new style applies, the discount group gets a 5 dp top
            // margin, and the height becomes 104 dp plus the free-trial extra. Otherwise the
            // height is 128 dp plus the extra, for example 142 dp for a free trial.
            val discountLayoutHeight: Float = if (maxNiceEffectWidth < niceEffectTextY) {
                this.priceText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LARGE_TEXT_SIZE)
                this.priceText.setEnlargeNumberOnly(false)
                if (isAnniversary) {
                    this.priceText.setNumberText(priceText)
                } else {
                    this.priceText.setNumberText(discountDisplayPrice)
                }
                UiExtensions.setTopMargin(DisplayUtils3.dpToPx(5f).toInt(), discountGroup)
                packageDescMarginTop + 104f
            } else {
                baseHeight
            }

            // Builds "price label", where the label comes from a string resource. Strikethrough
            // covers only the leading priceText characters, while the colour spans the whole
            // string.
            originalPriceText.text = run {
                val discountText = "$priceText ${
                    DisplayUtils3.getStringResource(
                        R.string.pvd
                    )
                }"
                SpannableString(discountText).apply {
                    val originalPriceStart = 0
                    val originalPriceEnd = priceText.length
                    val strikeSpan = StrikethroughSpan()
                    try {
                        setSpan(strikeSpan, originalPriceStart, originalPriceEnd, 33)
                    } catch (_: Throwable) {
                    }
                    val textColorSpan = ForegroundColorSpan(
                        ThemeAttributeResolver.resolveThemeColor(R.attr.esh, originalPriceText)
                    )
                    try {
                        setSpan(textColorSpan, originalPriceStart, length, 33)
                    } catch (_: Throwable) {
                    }
                }
            }
            val priceTextContainer = priceInfoContainer
            val layoutParams = priceTextContainer.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = DisplayUtils3.dpToPx(discountLayoutHeight).toInt()
            ViewUtils5.applyLayoutParams(priceTextContainer, layoutParams)

            // The jump icon is visible only when the promotion tag carries a non-empty jump link.
            // A missing template or tag counts as no link.
            jumpIcon?.let {
                val hasJumpLink = discountBanner?.tagInfo?.jumpLink?.let { link ->
                    UiExtensions.isNotNullOrEmpty(link)
                } == true
                UiExtensions.setVisibleOrGone(it, hasJumpLink)
            }

            // If both price widths plus a 3 dp gap exceed the screen width minus 132 dp, the
            // original price drops to 12 dip. Both widths come from measureTextWidth with the
            // views' current sizes.
            if (measureTextWidth(this.originalPriceText) + DisplayUtils3.dpToPx(3f).toInt() +
                measureTextWidth(this.priceText) > DisplayUtils3.getScreenWidth() - DisplayUtils3.dpToPx(
                    132f
                ).toInt()
            ) {
                this.originalPriceText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SMALL_TEXT_SIZE)
            }
            // The count line is anchored below the free-trial group or the discount group,
            // matching whichever one this bind made visible.
            privilegeCountText?.let {
                val countLp = it.layoutParams as ConstraintLayout.LayoutParams
                countLp.topToBottom = if (isFreeTrial) {
                    R.id.i74
                } else {
                    R.id.fjy
                }
                ViewUtils5.applyLayoutParams(it, countLp)
            }
        }
        // Counts the emotes from the selected package, or from privilegeData when nothing is
        // selected, merged with the config's default emote list. Missing lists act as empty, and a
        // missing view model counts as 0.
        val emoteList = fragment?.viewModel?.run {
            if (findSelectedPackage() == null) {
                val customEmoteDetail = privilegeData?.emoteConfig?.defaultEmoteList ?: emptyList()
                (privilegeData?.emoteDetail?.emoteList ?: emptyList()).mergeLists(customEmoteDetail)
            } else {
                val customEmoteDetail = privilegeData?.emoteConfig?.defaultEmoteList ?: emptyList()
                (findSelectedPackage()?.emoteDetail?.emoteList ?: emptyList()).mergeLists(customEmoteDetail)
            }.size
        } ?: 0

        // The benefits count follows the same package-or-default rule as the emotes and is 0 when
        // either list is absent.
        val benefitsCount = fragment?.viewModel?.run {
            if (findSelectedPackage() == null) {
                privilegeData?.customizedBenefits
            } else {
                findSelectedPackage()?.customizedBenefits
            }?.size
        } ?: 0

        // A host setting chooses between two plural resources for the sticker count. With at least
        // one benefit, the text reads benefits, a middle dot, then stickers.
        if (ServiceLocator26.getService(IHostSetting::class.java).useStickerPlurals()) {
            val stickerPluralsText = DisplayUtils3.getQuantityStringFormatted(R.plurals.kn, emoteList, emoteList)
            privilegeCountText.text = if (benefitsCount <= 0) stickerPluralsText else {
                "${DisplayUtils3.getQuantityStringFormatted(R.plurals.n_, benefitsCount, benefitsCount)
                } \u00b7 ${stickerPluralsText}"
            }
        } else {
            privilegeCountText.text = if (benefitsCount <= 0) {
                DisplayUtils3.getQuantityStringFormatted(R.plurals.n9, emoteList, emoteList)
            } else {
                "${DisplayUtils3.getQuantityStringFormatted(R.plurals.n_, benefitsCount, benefitsCount)
                } \u00b7 ${DisplayUtils3.getQuantityStringFormatted(R.plurals.n9, emoteList, emoteList)}"
            }
        }

        val countTextView = privilegeCountText
        val color = ThemeAttributeResolver.resolveThemeColor(R.attr.esh, countTextView)
        countTextView.setTextColor(color)
        // Measured after the text and colour are set, so the width reflects the final string. Text
        // wider than the screen minus 132 dp drops to 12 dip.
        val measuredWidth = measureTextWidth(privilegeCountText)
        val maxTextWidth = DisplayUtils3.getScreenWidth() - DisplayUtils3.dpToPx(132f).toInt()
        if (measuredWidth > maxTextWidth) {
            this.privilegeCountText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SMALL_TEXT_SIZE)
        }
        val selectedPackage = fragment?.viewModel?.findSelectedPackage()
        // The description is shown only when a package is selected and its summary has non-empty
        // text. That path restores the container's original bottom margin, while the other path
        // hides the text and sets the margin to 0.
        if (selectedPackage != null && UiExtensions.isNotNullOrEmpty(selectedPackage.packageSummary?.desc)) {
            packageDescText?.text = selectedPackage.packageSummary?.desc
            packageDescText?.let { view ->
                UiExtensions.setVisible(view)
            }
            packageDescContainer?.let { view ->
                val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
                mlp.bottomMargin = packageDescBottomMargin
                ViewUtils5.applyLayoutParams(view, mlp)
            }
        } else {
            packageDescText?.let { view ->
                ViewHider.hide(view)
            }
            packageDescContainer?.let { view ->
                val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
                mlp.bottomMargin = 0
                ViewUtils5.applyLayoutParams(view, mlp)
            }
        }
        // With at most one item in the fragment, the row gets a top margin of 10 passed straight
        // to the params, so it is in pixels and is not converted from dp.
        if (fragment != null) {
            val itemCount = fragment.itemCount
            if (itemCount <= 1) {
                itemView.let {
                    val itemLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    itemLayoutParams.topMargin = 10
                    ViewUtils5.applyLayoutParams(it, itemLayoutParams)
                }
            }
        }
    }

    /**
     * Releases the fireworks config whenever the holder's view is attached, so an animation set up
     * in an earlier bind does not carry over.
     */
    override fun onAttached() {
        fireworksParams.release()
    }

    /**
     * 计算 TextView 文字宽度
     */
    fun measureTextWidth(textView: ScalableTextView2?): Int {
        // A null view counts as zero width, so comparisons in bind treat a missing view as taking
        // no room.
        if (textView == null) return 0

        // 使用 TextView 的字体和大小信息
        measurePaint.apply {
            // Copies the view's current typeface and pixel size into the shared paint, so any size
            // set earlier by bind is reflected.
            typeface = textView.typeface
            textSize = textView.textSize
        }

        // Measures the plain string on a single line. Wrapping and spans such as RelativeSizeSpan
        // are ignored, so enlarged or wrapped text can be wider or narrower on screen than this
        // value.
        val textWidth = measurePaint.measureText(
            textView.text?.toString() ?: ""
        )

        // The float width is truncated toward zero; for example, 120.8 px returns 120.
        return textWidth.toInt()
    }
}
