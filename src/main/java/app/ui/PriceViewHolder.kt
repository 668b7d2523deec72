/*
 * Renders a pricing card for a subscription privilege page from the model held by the item's
 * fragment. bind first works out the selected package's template, a formatted discount price and
 * the campaign type. From those it picks one of three layouts: an anniversary offer, a regular or
 * free-trial offer, or a plain price badge when no offer price is available. It then fills a
 * benefit-count line, an optional package description and a top margin, which every layout shares.
 * measureTextWidth compares text widths against the screen width so that fonts and the background
 * height can shrink when content would overflow, and the animationConfig and measurePaint fields
 * are reused across binds.
 */
package app.ui

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.pgc_sub.PGCTemplateInfo

class PriceViewHolder(view: View) : PrivilegeBaseViewHolder(view) {

    /**
     * Each view is looked up once per holder and reused for every bind; bind null-checks some of
     * these lookups before using them and not others.
     */
    val avatarView = view.findViewById<AvatarView>(R.id.r50)
    val benefitCountText = view.findViewById<ScalableTextView>(R.id.r52)
    val discountBadgeText = view.findViewById<ScalableTextView>(R.id.r53)
    val freeTrialGroup = view.findViewById<ViewGroup>(R.id.fjy)
    val giftIcon = view.findViewById<GiftIconView>(R.id.avo)
    val jumpLinkIcon = view.findViewById<LiveIconView>(R.id.vt4)
    val originalPriceView = view.findViewById<ScalableTextView>(R.id.p8e)
    val packageDescGroup = view.findViewById<ViewGroup>(R.id.r51)
    val packageDescView = view.findViewById<ScalableTextView>(R.id.r58)
    val priceGroup = view.findViewById<ViewGroup>(R.id.oxn)
    val priceTextView = view.findViewById<AnimatedNumberTextView>(R.id.oxq)
    val promotionTagText = view.findViewById<ScalableTextView>(R.id.oxo)
    val promotionTitleText = view.findViewById<ScalableTextView>(R.id.avp)
    val roundCornerView = view.findViewById<RoundCornerView>(R.id.r4z)
    val trialDurationGroup = view.findViewById<ViewGroup>(R.id.i74)
    val trialDurationText = view.findViewById<ScalableTextView>(R.id.i73)
    val trialHintText = view.findViewById<ScalableTextView>(R.id.i71)
    val anniversaryGroup = view.findViewById<ViewGroup>(R.id.avn)
    /**
     * Filled and started by bind only for anniversary offers, and released by onAttached.
     */
    val animationConfig = AnimationConfig()
    /**
     * Scratch paint shared by every measureTextWidth call; each call overwrites its typeface and
     * text size before measuring.
     */
    val measurePaint = Paint()
    /**
     * Read once from the inflated layout because bind later sets this margin to 0 when no
     * description is shown, so keeping the original value lets a later bind restore it. Without
     * the group or margin params it is 0.
     */
    private val packageDescBottomMargin: Int =
        (packageDescGroup?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

    /**
     * Releases the shared animationConfig, the same object bind fills and hands to startAnimation
     * for anniversary offers.
     */
    override fun onAttached() {
        this.animationConfig.release()
    }

    /**
     * The item must be a PgcPriceInfoPrivilegeItem, or the cast throws. Every model lookup goes
     * through the item's fragment, so a null fragment leaves both prices empty and all counts at
     * 0, and bind then takes the badge layout.
     */
    override fun bind(baseItemModel: BaseItemModel) {
        val pgcPriceInfoPrivilegeItem = baseItemModel as PgcPriceInfoPrivilegeItem
        bindItemOnce(pgcPriceInfoPrivilegeItem)
        val fragment = pgcPriceInfoPrivilegeItem.fragment
        // The background image follows the fragment's dark-mode flag; with no fragment the light
        // image is used.
        val resourceUrl = GeckoResourceLoader.getResourceUrl(
            "tiktok_live_broadcast_demand_5",
            if (fragment != null && fragment.isDarkMode()) "ttlive_privilege_price_info_bg_dark.png" else "ttlive_privilege_price_info_bg.png"
        )
        ImageLoader.loadInto(this.roundCornerView, resourceUrl, null, true)
        val resourceUrl2 = GeckoResourceLoader.getResourceUrl("tiktok_live_broadcast_demand_5", "tiktok_live_privilege_price_icon.png")
        ImageLoader.loadInto(this.avatarView, resourceUrl2, null, true)
        // A missing model, pricing template or offer feeds 0 into fromValue, here and for the
        // campaign type below.
        val offerType = OfferType.fromValue(
            pgcPriceInfoPrivilegeItem.fragment?.getModel()?.getPricingTemplate()?.offerInfo?.offerType ?: 0L
        )
        val parseCampaignType = CampaignType.fromValue(
            pgcPriceInfoPrivilegeItem.fragment?.getModel()?.getPricingTemplate()?.offerInfo?.campaignType ?: 0L
        )
        val isAnniversaryCampaign = parseCampaignType == CampaignType.ANNIVERSARY
        // Prices are shown without a trailing zero fraction such as ".00"
        val originalPriceText = pgcPriceInfoPrivilegeItem.fragment?.getModel()?.getOriginalPrice()
            ?.let { PriceFormatter.format(it) }
            ?.let { Regex("\\.0+$").replace(it, "") } ?: ""
        // Stays empty when there is no model or when the chosen price text does not format, and an
        // empty value sends bind to the badge layout.
        var appliedDiscountPrice = ""
        val detailModel = pgcPriceInfoPrivilegeItem.fragment?.getModel()
        if (detailModel != null) {
            val selectedPackageId = detailModel.getSelectedPackageId()
            // Looks up the product details of the selected package and takes the first entry whose
            // template has tplType 2 and the same package id. It then picks one price phase and
            // formats it; any missing step yields an empty string, which makes the template list
            // the source instead.
            val storePrice = detailModel.productDetailMap?.value?.get(selectedPackageId)
                ?.firstOrNull { it.templateInfo?.tplType == 2 && it.templateInfo?.packageId == selectedPackageId }
                ?.subscriptionProductDetail?.pricePhaseList
                ?.let { ListUtils.pickElement(it) }
                ?.let { PricePhaseFormatter.formatPrice(it, 1) } ?: ""
            // The store price wins; otherwise the discount text of the template list is used
            val pricePair = if (storePrice.length > 0) {
                Pair(storePrice, PriceSource.GOOGLE_PLAY)
            } else {
                // Uses the same tplType 2 and package id filter as selectedTemplate below, so the
                // fallback discount text and the offer checks read the same template.
                val discountMoneyDisplay = detailModel.getTemplateList()
                    ?.firstOrNull { it.tplType == 2 && it.packageId == selectedPackageId }
                    ?.offerInfo?.discountMoneyDisplay ?: ""
                Pair(discountMoneyDisplay, PriceSource.TPL_LIST)
            }
            // Only the first element of the pair is read. The trailing-zero strip turns "9.00"
            // into "9" but leaves "9.50" as it is, because the pattern needs nothing but zeros
            // between the dot and the end.
            val formattedPrice = PriceFormatter.format(pricePair.first)
            if (formattedPrice != null) {
                appliedDiscountPrice = Regex("\\.0+$").replace(formattedPrice, "")
            }
        }
        val selectedTemplate: PGCTemplateInfo? = pgcPriceInfoPrivilegeItem.fragment?.getModel()?.let { model ->
            val selectedPackageId = model.getSelectedPackageId()
            model.getTemplateList()?.firstOrNull { it.tplType == 2 && it.packageId == selectedPackageId }
        }
        val selectedOfferInfo = selectedTemplate?.offerInfo
        // An offer counts only when the template has offer info with a non-empty id.
        val existOffer = selectedOfferInfo != null && selectedOfferInfo.id.length > 0
        val isFreeTrial = offerType == OfferType.FREE_TRIAL_7DAYS
        // Writes the flags that decide the layout below into one log line.
        val newStringBuilder = StringBuilderUtils.newStringBuilder()
        newStringBuilder.append("isFreeTrial=")
        newStringBuilder.append(isFreeTrial)
        newStringBuilder.append(" existOffer=")
        newStringBuilder.append(existOffer)
        newStringBuilder.append(" currentOfferPrice=")
        newStringBuilder.append(appliedDiscountPrice)
        newStringBuilder.append(" originalPrice=")
        newStringBuilder.append(originalPriceText)
        newStringBuilder.append(" isAnniversaryOffer=")
        newStringBuilder.append(isAnniversaryCampaign)
        newStringBuilder.append(" campaignType=")
        newStringBuilder.append(parseCampaignType)
        Logger.log("Discount", StringBuilderUtils.build(newStringBuilder))
        // Free-trial cards get 14dp of extra background height, which is added to whichever base
        // height is chosen later.
        var extraHeight = 0.0f
        if (isFreeTrial) {
            extraHeight = 14.0f
        }
        // The price group's background is set for day or night before the layout is chosen, so it
        // is set even when the group ends up hidden.
        val viewGroup = this.priceGroup
        if (viewGroup != null) {
            viewGroup.background = DrawableUtils.getDrawable(
                viewGroup.context,
                if (ThemeUtils.isNightMode(viewGroup.context)) R.drawable.cwg else R.drawable.cwf
            )
        }
        // The offer layout needs an offer, a discount price and an original price. If any of them
        // is missing, the else branch shows the badge instead; in this branch the badge is always
        // hidden.
        if (existOffer && appliedDiscountPrice.length > 0 && originalPriceText.length > 0) {
            val badgeText = this.discountBadgeText
            if (badgeText != null) {
                ViewHelper.setGone(badgeText)
            }
            // The anniversary layout hides the price group and shows the anniversary and
            // free-trial groups. It starts a looping animation on the gift icon, and the
            // animation's load task receives both price strings.
            if (isAnniversaryCampaign) {
                val giftIconView = this.giftIcon
                if (giftIconView != null) {
                    val config = this.animationConfig
                    config.target = giftIconView
                    config.assetName = "tiktok_live_subscription_demand_1"
                    config.fileName = "fireworks.webp"
                    config.loop = true
                    config.autoPlay = true
                    config.repeatCount = 1
                    config.loadTask = PrivilegeDetailLoadTask(pgcPriceInfoPrivilegeItem, this, appliedDiscountPrice, originalPriceText)
                    ImageLoader.startAnimation(this.animationConfig)
                }
                val freeTrialView = this.freeTrialGroup
                if (freeTrialView != null) {
                    ViewHelper.setVisible(freeTrialView)
                }
                val anniversaryView = this.anniversaryGroup
                if (anniversaryView != null) {
                    ViewHelper.setVisible(anniversaryView)
                }
                val priceView = this.priceGroup
                if (priceView != null) {
                    ViewHelper.setGone(priceView)
                }
                val titleText = this.promotionTitleText
                if (titleText != null) {
                    titleText.text = selectedTemplate?.tagInfo?.promotionTitle
                }
                // In the anniversary layout the number text shows the original price, not the
                // discount.
                this.priceTextView.setNumberText(originalPriceText)
            } else {
                val anniversaryView = this.anniversaryGroup
                if (anniversaryView != null) {
                    ViewHelper.setGone(anniversaryView)
                }
                // Without a free trial, only the COMMON and CUSTOM_PROMOTION campaigns show the
                // price group; every other campaign type sets it invisible.
                val isCommonCampaign = listOf(CampaignType.COMMON, CampaignType.CUSTOM_PROMOTION).contains(parseCampaignType)
                if (!isFreeTrial) {
                    if (isCommonCampaign) {
                        val freeTrialView = this.freeTrialGroup
                        if (freeTrialView != null) {
                            ViewHelper.setVisible(freeTrialView)
                        }
                        val priceView = this.priceGroup
                        if (priceView != null) {
                            ViewHelper.setVisible(priceView)
                        }
                    } else {
                        val freeTrialView = this.freeTrialGroup
                        if (freeTrialView != null) {
                            ViewHelper.setVisible(freeTrialView)
                        }
                        val priceView = this.priceGroup
                        if (priceView != null) {
                            ViewHelper.setInvisible(priceView)
                        }
                    }
                } else {
                    // The trial hint is formatted with the original price. The duration falls back
                    // to 7 when the pricing template gives none.
                    this.trialHintText.text = ViewUtils.formatString(DisplayUtils.getString(R.string.g0r), originalPriceText)
                    val trialDuration = pgcPriceInfoPrivilegeItem.fragment?.getModel()?.getPricingTemplate()
                        ?.offerInfo?.freeTrialInfo?.durationValue?.toInt() ?: 7
                    this.trialDurationText.text = DisplayUtils.getQuantityString(R.plurals.ei, trialDuration, trialDuration)
                    val durationGroup = this.trialDurationGroup
                    if (durationGroup != null) {
                        ViewHelper.setVisible(durationGroup)
                    }
                    val priceView = this.priceGroup
                    if (priceView != null) {
                        ViewHelper.setVisible(priceView)
                    }
                }
                // The promotion tag text and its day or night color are set for both trial and
                // non-trial offers.
                val tagText = this.promotionTagText
                tagText.text = selectedTemplate?.tagInfo?.promotionTitle
                tagText.setTextColor(
                    ThemeAttributeResolver.resolveThemeColor(
                        if (ThemeUtils.isNightMode(tagText.context)) R.attr.c76 else R.attr.esu,
                        tagText.context
                    )
                )
                this.priceTextView.setNumberText(appliedDiscountPrice)
            }
            // The allowed price width is 60% of what is left after 146dp, using integer math. For
            // example, a 1080px screen at density 3 gives (1080 - 438) * 6 / 10 = 385px.
            val maxPriceWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(146.0f).toInt()) * 6 / 10
            this.priceTextView.setMaxWidth(maxPriceWidth)
            val text = this.priceTextView.text
            val textPaint = TextPaint()
            textPaint.textSize = DisplayUtils.dpToPx(17.0f).toInt().toFloat()
            textPaint.typeface = Typeface.DEFAULT_BOLD
            // Measures the current number text in bold at 17dp to see whether it fits that width.
            val desiredWidth = StaticLayout.getDesiredWidth(text, textPaint)
            var backgroundHeight = 128.0f + extraHeight
            // When the text is too wide, the price view is set to size 17 with enlarge-number-only
            // off, and the same price is set again. The free-trial group's left margin narrows to
            // 5dp, and the background shrinks from 128 to 104 plus the trial extra, so from 142 to
            // 118 for a free trial.
            if (maxPriceWidth.toFloat() < desiredWidth) {
                this.priceTextView?.setTextSize(1, 17.0f)
                this.priceTextView.setEnlargeNumberOnly(false)
                if (isAnniversaryCampaign) {
                    this.priceTextView.setNumberText(originalPriceText)
                } else {
                    this.priceTextView.setNumberText(appliedDiscountPrice)
                }
                ViewHelper.setLeftMargin(DisplayUtils.dpToPx(5.0f).toInt(), this.freeTrialGroup)
                backgroundHeight = extraHeight + 104.0f
            }
            val originalPriceTextView = this.originalPriceView
            // The text is the original price, a space and a resource string. The strike covers
            // only the price characters, so "$9" strikes characters 0 to 2, while the color covers
            // the whole string.
            val spannableString = SpannableString(
                StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder().append(originalPriceText).append(' ')
                        .append(DisplayUtils.getString(R.string.pvd))
                )
            )
            val strikethroughSpan = StrikethroughSpan()
            val strikeEnd = originalPriceText.length
            // Span ranges that do not fit the text are ignored
            try {
                spannableString.setSpan(strikethroughSpan, 0, strikeEnd, 33)
            } catch (e: Throwable) {
            }
            val colorSpan = ForegroundColorSpan(ThemeAttributeResolver.resolveViewThemeColor(R.attr.esh, this.originalPriceView))
            val colorEnd = spannableString.length
            try {
                spannableString.setSpan(colorSpan, 0, colorEnd, 33)
            } catch (e: Throwable) {
            }
            originalPriceTextView.text = spannableString
            // The background height is applied only after the possible shrink above, so it uses
            // the final value.
            val backgroundView: View = this.roundCornerView
            val layoutParams = backgroundView.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = DisplayUtils.dpToPx(backgroundHeight).toInt()
            ViewUtils.applyLayoutParams(backgroundView, layoutParams)
            // The jump-link icon is shown only when the selected template's tag has a jump link
            // with text.
            val liveIconView = this.jumpLinkIcon
            if (liveIconView != null) {
                val jumpLink = selectedTemplate?.tagInfo?.jumpLink
                val showJumpLink = jumpLink != null && ViewHelper.hasText(jumpLink)
                ViewHelper.setVisibleOrGone(liveIconView, showJumpLink)
            }
            // This check uses the sizes already set above. If the original price, 3dp and the
            // price together are wider than the screen minus 132dp, the original price drops to
            // size 12.
            if (measureTextWidth(this.originalPriceView) + DisplayUtils.dpToPx(3.0f).toInt() + measureTextWidth(this.priceTextView) >
                DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(132.0f).toInt()
            ) {
                this.originalPriceView?.setTextSize(1, 12.0f)
            }
            val countText = this.benefitCountText
            if (countText != null) {
                // The count line is anchored below the trial duration group for a free trial and
                // below the free-trial group otherwise, matching which of the two groups holds
                // content.
                val constraintParams = countText.layoutParams as ConstraintLayout.LayoutParams
                if (isFreeTrial) {
                    constraintParams.topToBottom = R.id.i74
                } else {
                    constraintParams.topToBottom = R.id.fjy
                }
                ViewUtils.applyLayoutParams(countText, constraintParams)
            }
        } else {
            // The badge layout hides all three offer groups and shows the badge only when an
            // original price exists.
            val freeTrialView = this.freeTrialGroup
            if (freeTrialView != null) {
                ViewHelper.setGone(freeTrialView)
            }
            val anniversaryView = this.anniversaryGroup
            if (anniversaryView != null) {
                ViewHelper.setGone(anniversaryView)
            }
            val priceView = this.priceGroup
            if (priceView != null) {
                ViewHelper.setGone(priceView)
            }
            if (originalPriceText.length == 0) {
                val badgeText = this.discountBadgeText
                if (badgeText != null) {
                    ViewHelper.setGone(badgeText)
                }
            } else {
                val badgeText = this.discountBadgeText
                if (badgeText != null) {
                    ViewHelper.setVisible(badgeText)
                }
            }
            val stringFormatted = DisplayUtils.getStringFormatted(R.string.p41, originalPriceText)
            // This is where the price sits inside the formatted string, and every later span range
            // is offset by it. If the price is not found it is -1, and setSpan then fails on the
            // negative range, which the empty catch absorbs.
            val priceIndex = stringFormatted.indexOf(originalPriceText)
            val spannableString2 = SpannableString(stringFormatted)
            val backgroundView: View = this.roundCornerView
            val layoutParams = backgroundView.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = DisplayUtils.dpToPx(110.0f).toInt()
            ViewUtils.applyLayoutParams(backgroundView, layoutParams)
            // The style is applied twice: first over the whole string, then over just the price
            // with a different last argument, so the price carries the second style on top of the
            // first.
            SpanUtils.applyTextStyle(this.itemView.context, spannableString2, 0, stringFormatted.length, 33, 3, 500)
            SpanUtils.applyTextStyle(this.itemView.context, spannableString2, priceIndex, priceIndex + originalPriceText.length, 33, 3, 700)
            // The enlarged range runs from findPriceStart to findPriceEnd inclusive, shifted by
            // priceIndex. For example, priceIndex 5, start 1 and end 4 give characters 6 to 10, or
            // 6 to 11 in a right-to-left locale.
            val findPriceStart = PriceTextUtils.findPriceStart(originalPriceText)
            val findPriceEnd = PriceTextUtils.findPriceEnd(originalPriceText)
            // Right-to-left locales need the enlarged range to cover one more character
            val rtlOffset = if (TextUtils.getLayoutDirectionFromLocale(PriceTextUtils.currentLocale()) == 1) 1 else 0
            // The 1.9x size span is added only when both bounds are non-negative.
            if (findPriceStart >= 0 && findPriceEnd >= 0) {
                val sizeSpan = RelativeSizeSpan(1.9f)
                val sizeEnd = findPriceEnd + 1 + rtlOffset
                try {
                    spannableString2.setSpan(sizeSpan, priceIndex + findPriceStart, priceIndex + sizeEnd, 33)
                } catch (e: Throwable) {
                }
            }
            // The color span is added only when the themed color resolves; otherwise the text
            // keeps the color from the styles above.
            val context = this.itemView.context
            if (context != null) {
                val localThemedColor = ThemedColorUtils.getLocalThemedColor(R.attr.esf, context)
                if (localThemedColor != null) {
                    val colorSpan = ForegroundColorSpan(localThemedColor)
                    val colorEnd = stringFormatted.length
                    try {
                        spannableString2.setSpan(colorSpan, 0, colorEnd, 33)
                    } catch (e: Throwable) {
                    }
                }
            }
            this.discountBadgeText.text = spannableString2
        }
        // The emote count merges an emote list with the default list from the detail data. The
        // emote list comes from the sub-privilege when there is one, and from the detail data
        // otherwise; with no model the count is 0.
        val emoteModel = pgcPriceInfoPrivilegeItem.fragment?.getModel()
        val emoteCount = if (emoteModel != null) {
            val mergeEmoteLists = if (emoteModel.getSubPrivilege() == null) {
                val defaultEmoteList = emoteModel.getPrivilegeDetailData()?.emoteConfig?.defaultEmoteList ?: emptyList()
                val emoteList = emoteModel.getPrivilegeDetailData()?.emoteDetail?.emoteList ?: emptyList()
                ListUtils.mergeEmoteLists(emoteList, defaultEmoteList)
            } else {
                val defaultEmoteList = emoteModel.getPrivilegeDetailData()?.emoteConfig?.defaultEmoteList ?: emptyList()
                val emoteList = emoteModel.getSubPrivilege()?.emoteDetail?.emoteList ?: emptyList()
                ListUtils.mergeEmoteLists(emoteList, defaultEmoteList)
            }
            mergeEmoteLists.size
        } else {
            0
        }
        // Customized benefits come from the same source as the emotes, the sub-privilege if
        // present, and count as 0 when missing.
        val customizedBenefitsSize = pgcPriceInfoPrivilegeItem.fragment?.getModel()?.let { model ->
            if (model.getSubPrivilege() == null) {
                model.getPrivilegeDetailData()?.customizedBenefits?.size
            } else {
                model.getSubPrivilege()?.customizedBenefits?.size
            }
        } ?: 0
        // The host setting picks which plurals resource renders the emote part. The benefits part
        // is put in front with " · " only when its count is positive.
        if (ServiceLocator.getService(IHostSetting::class.java).useNewEmoteCountText()) {
            val emoteCountText = DisplayUtils.getQuantityString(R.plurals.kn, emoteCount, emoteCount)
            this.benefitCountText.text = if (customizedBenefitsSize > 0) {
                DisplayUtils.getQuantityString(R.plurals.n_, customizedBenefitsSize, customizedBenefitsSize) + " · " + emoteCountText
            } else {
                emoteCountText
            }
        } else {
            this.benefitCountText.text = if (customizedBenefitsSize > 0) {
                DisplayUtils.getQuantityString(R.plurals.n_, customizedBenefitsSize, customizedBenefitsSize) + " · " +
                    DisplayUtils.getQuantityString(R.plurals.n9, emoteCount, emoteCount)
            } else {
                DisplayUtils.getQuantityString(R.plurals.n9, emoteCount, emoteCount)
            }
        }
        val countTextView = this.benefitCountText
        countTextView.setTextColor(ThemeAttributeResolver.resolveViewThemeColor(R.attr.esh, countTextView))
        // The same overflow rule as the price line: text wider than the screen minus 132dp drops
        // to size 12.
        if (measureTextWidth(this.benefitCountText) > DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(132.0f).toInt()) {
            this.benefitCountText?.setTextSize(1, 12.0f)
        }
        val subPrivilege = pgcPriceInfoPrivilegeItem.fragment?.getModel()?.getSubPrivilege()
        // The description shows only for a sub-privilege whose summary has description text. Its
        // group's bottom margin goes back to the value captured at construction, and it is 0
        // otherwise.
        if (subPrivilege != null && ViewHelper.hasText(subPrivilege.packageSummary?.desc)) {
            val descView = this.packageDescView
            if (descView != null) {
                descView.text = subPrivilege.packageSummary?.desc
                ViewHelper.setVisible(descView)
            }
            val descGroup = this.packageDescGroup
            if (descGroup != null) {
                val marginLayoutParams = descGroup.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin = packageDescBottomMargin
                ViewUtils.applyLayoutParams(descGroup, marginLayoutParams)
            }
        } else {
            val descView = this.packageDescView
            if (descView != null) {
                AvatarImageView.hide(descView)
            }
            val descGroup = this.packageDescGroup
            if (descGroup != null) {
                val marginLayoutParams = descGroup.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin = 0
                ViewUtils.applyLayoutParams(descGroup, marginLayoutParams)
            }
        }
        val baseFragment: AbsPrivilegeDetailBaseFragment? = pgcPriceInfoPrivilegeItem.fragment
        if (baseFragment != null) {
            // With one package or fewer, the item root's top margin is set to 10 pixels; larger
            // counts leave the margin as it is.
            val packageCount = baseFragment.getPackageCount()
            if (packageCount <= 1) {
                val itemRoot: View = this.itemView
                val marginLayoutParams = itemRoot.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = 10
                ViewUtils.applyLayoutParams(itemRoot, marginLayoutParams)
            }
        }
    }

    /**
     * Returns the width in whole pixels, truncated, that the view's current text takes at the
     * view's typeface and size. A null view gives 0, and null text is measured as an empty string.
     */
    fun measureTextWidth(textView: ScalableTextView?): Int {
        if (textView == null) {
            return 0
        }
        this.measurePaint.typeface = textView.typeface
        val textSize = textView.textSize
        this.measurePaint.textSize = textSize
        return this.measurePaint.measureText(textView.text?.toString() ?: "").toInt()
    }
}
