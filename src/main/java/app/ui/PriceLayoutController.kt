/*
 * Binds a price record to a row of text views inside a parent group, creating the origin,
 * discount, tag and badge views through the supplied factory on first need and caching them in
 * fields. setData is the entry point: it stores the record, shows deposit and available price,
 * runs the formatting steps in a configurable order, then lets a hide-text badge or the preheat
 * flag blank the prices. Each show method checks isBadgeVisible, so a visible badge keeps prices
 * hidden. animatePriceChange queues fade-out and fade-in animators for a price update into the
 * caller's list, and trimTags caps the tag count when the deposit text does not fit.
 */
package app.ui

import Y.ALAdapterS0S1100000_29
import Y.ALAdapterS0S1300000_29
import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag
import kotlin.jvm.internal.AwS423S0200000_29

/**
 * depositView and availablePriceView come from the caller and are never created here, unlike the
 * other views.
 */
class PriceLayoutController<T : ViewGroup>(
    group: ViewGroup,
    val depositView: TuxTextView?,
    val availablePriceView: TuxTextView?,
    val viewFactory: PriceViewCreator2<T>
) : StyledPresenter<PriceStyleMarker>(group, "price_layout") {


    /**
     * Set by setData; until then showTag does nothing and updateDiscountTag passes a null discount
     * price.
     */
    var priceData: UsPriceInfo? = null

    /**
     * Created on first need by getOriginPriceView and kept for later binds.
     */
    var originPriceView: TuxTextView? = null

    /**
     * Created on first need by showDiscountPrice or animatePriceChange and reused afterwards.
     */
    var discountPriceView: TuxTextView? = null

    /**
     * Created by showTag; in this class only the hide-text branch of setData hides it.
     */
    var tagView: TuxTextView? = null

    /**
     * Created only when setData enters the hide-text branch; its visibility is what isBadgeVisible
     * reports and what blocks every show method.
     */
    var badgeView: TuxTextView? = null

    /**
     * When set, supplies the font and colour of the after-coupon price and may override the order
     * of the formatting steps.
     */
    var priceStyle: UsPriceStyleConfig? = null


    val layoutListener = MultiLayoutChangeListener4(this, group, 0)
    val tagTrimmer = LayoutChangeListener31(this, 6)

    companion object {
        // Casts without checking, so config must be a non-null PriceViewConfig or the call throws.
        @JvmStatic
        fun toViewModel(config: Any?): PriceStyleMarker = PriceTextRenderer(config as PriceViewConfig)

        @JvmStatic
        fun TuxTextView?.setViewAlpha(alpha: Float) {
            this?.let { ViewUtils5.setAlphaValue(it, alpha) }
        }

        const val DEFAULT_STATE = 0
    }

    /**
     * setData and the show methods cast styleHandler to PriceTextBinder, so the handler in use
     * must implement it.
     */
    override fun createStyleHandler(): PriceStyleMarker? {
        return NoOpPriceTextBinder()
    }

    /**
     * Armed by setData whenever the deposit is visible and cleared once trimTags measures, so
     * repeated calls measure once per bind unless force is passed.
     */
    var needsTagTrim = true
    fun trimTags(force: Boolean) {
        if (!force && !needsTagTrim) return

        depositView?.apply {
            if (visibility == View.VISIBLE && !text.isNullOrEmpty()) {
                // Cleared before measuring, so the early return below still uses up this bind's
                // measurement.
                needsTagTrim = false
                val availableWidth = measuredWidth
                val requiredWidth = paint.measureText(text.toString())
                // Positive when the deposit text is wider than the space the view was given.
                val extraWidth = requiredWidth - availableWidth

                if (extraWidth > 0) {
                    // Needs trimming
                    val parentGroup = group as? TagFlowLayout ?: return
                    val childCount = parentGroup.childCount

                    var wastedWidth = 0
                    var visibleCount = 0

                    for ((index, child) in parentGroup.children.withIndex()) {
                        if (index < childCount - 1) { // Leave the last child at least
                            // Children that take no width or are gone are counted in visibleCount
                            // without adding width.
                            if (child.measuredWidth == 0 || child.visibility == View.GONE) {
                                visibleCount++
                                continue
                            }
                            // Children are counted until their widths plus horizontal margins
                            // cover the overflow; later ones are left alone.
                            if (wastedWidth < extraWidth) {
                                wastedWidth += child.measuredWidth + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                                visibleCount++
                            }
                        }
                    }
                    if (visibleCount > 0) {
                        // Example: four children, overflow 30 px, first two 20 px and 25 px wide
                        // with no margins: 20 then 45 reaches 30, so visibleCount is 2 and
                        // maxTagCount becomes 4 - 2 = 2.
                        parentGroup.maxTagCount = childCount - visibleCount
                    } else {
                        // -1 is the same value setData writes when resetting the cap.
                        parentGroup.maxTagCount = -1
                    }
                } else { // No need to trim, restore
                    // A cap left from an earlier trim is lifted and the flag re-armed, so the next
                    // call measures again with all tags present.
                    if (group is TagFlowLayout && (group as TagFlowLayout).maxTagCount > 0) {
                        needsTagTrim = true
                        (group as? TagFlowLayout)?.maxTagCount = -1
                    }
                }
            }
        }
    }

    /**
     * Rebinds every view from scratch; the order of steps matters because later steps hide what
     * earlier ones showed.
     */
    fun setData(priceInfo: UsPriceInfo) {
        Logger16.log("PriceLayoutViewController setData:$priceInfo ")
        priceData = priceInfo

        (group as? TagFlowLayout)?.apply {
            // Each bind starts with the cap lifted, so trimTags measures against the full set of
            // tags.
            maxTagCount = -1
        }

        priceInfo.depositPrice.apply {
            // A null depositPrice or a null minDeposit hides the deposit.
            if (this?.minDeposit != null) {
                depositView?.let { ViewUtils5.setVisibility(it, View.VISIBLE) }
                depositView?.text = this?.minDeposit
            } else {
                depositView?.let { ViewUtils5.setVisibility(it, View.GONE) }
            }
        }
        // Null or empty after-coupon text hides the view; font and colour are applied only when
        // priceStyle supplies them, otherwise the view keeps its previous styling.
        priceInfo.afterCouponPrice?.let {
            if (it.isNotEmpty()) {
                priceStyle?.afterCouponPriceConfig?.font?.let { style ->
                    availablePriceView?.setTuxFont(FontConfig.mapFont(style))
                }
                priceStyle?.afterCouponPriceConfig?.color?.parseColor(context, false)?.let { color ->
                    availablePriceView?.setTextColor(color)
                }
                availablePriceView?.let { view -> ViewUtils5.setVisibility(view, View.VISIBLE) }
                availablePriceView?.text = it
            } else {
                availablePriceView?.let { view -> ViewUtils5.setVisibility(view, View.GONE) }
            }
        } ?: run {
            availablePriceView?.let { view -> ViewUtils5.setVisibility(view, View.GONE) }
        }

        val methodMap: MutableMap<String, Function0<*>?> = mutableMapOf()

        methodMap["format_available_price"] = AwS423S0200000_29(priceInfo, this, 65)

        methodMap["format_origin_price"] = AwS423S0200000_29(priceInfo, this, 66)

        methodMap["discount_tag"] = AwS423S0200000_29(priceInfo, this, 67)


        // A non-empty discountDisplayOrder wins, then the non-empty keys of the current style
        // config, then the fixed default below.
        val order = priceStyle?.discountDisplayOrder
        val targetList =
            if (priceStyle != null && !order.isNullOrEmpty()) order
            else (style as PriceViewConfig?)?.takeIf { !it.keys.isNullOrEmpty() }?.keys

        val list = targetList ?: listOf(
            "format_available_price",
            "format_origin_price",
            "discount_tag",
        )

        // A badge left visible by an earlier bind would make the renderers hide the prices.
        badgeView?.let { ViewUtils5.setVisibility(it, View.GONE) }
        // Keys missing from the map are skipped, and a key listed twice runs twice.
        list.forEach {
            methodMap[it]?.invoke()
        }

        (styleHandler as PriceTextBinder).checkAvailablePriceLayout(
            originPriceView,
            discountPriceView,
            priceInfo.isFlashSale
        )

        // Runs after the steps, so it overrides whatever they showed: every price view, deposit
        // included, gives way to the badge.
        if (priceInfo.priceDisplayMode == 1 &&
            StringChecks.isNotNullOrEmpty(priceInfo.priceHideText)
        ) {
            tagView?.let { ViewUtils5.setVisibility(it, View.GONE) }
            originPriceView?.let { ViewUtils5.setVisibility(it, View.GONE) }
            discountPriceView?.let { ViewUtils5.setVisibility(it, View.GONE) }
            availablePriceView?.let { ViewUtils5.setVisibility(it, View.GONE) }

            depositView?.let { ViewUtils5.setVisibility(it, View.GONE) }

            // The badge is created once and cached; if the factory returns null nothing is shown
            // and the prices stay hidden.
            val badge = badgeView ?: viewFactory.createBadgeView(group).also { badgeView = it }
            badge?.let {
                ViewUtils5.setVisibility(it, View.VISIBLE)
                it.text = priceInfo.priceHideText
            }
        } else {
            badgeView?.let { ViewUtils5.setVisibility(it, View.GONE) }
        }

        // priceData was set to priceInfo at the top, so this always runs; the preheat flag hides
        // prices and deposit but leaves tag and badge as they are.
        priceData?.let {
            if (it.shouldShowCreatorExclusivePreHeatText == true) {
                originPriceView?.let { view -> ViewUtils5.setVisibility(view, View.GONE) }
                discountPriceView?.let { view -> ViewUtils5.setVisibility(view, View.GONE) }
                availablePriceView?.let { view -> ViewUtils5.setVisibility(view, View.GONE) }

                depositView?.let { view -> ViewUtils5.setVisibility(view, View.GONE) }
            }
        }

        // Re-arms trimTags for the new deposit text; a hidden deposit leaves the flag unchanged.
        if (depositView?.visibility == View.VISIBLE) {
            needsTagTrim = true
        }
    }

    /**
     * Hidden on empty text or while the badge shows; never creates the view.
     */
    fun showAvailablePrice(text: String?) {
        if (StringChecks.isNotNullOrEmpty(text) && !isBadgeVisible()) {
            availablePriceView?.apply {
                ViewUtils5.setVisibility(this, View.VISIBLE)
                setText(text)
            }
        } else {
            availablePriceView?.let { ViewUtils5.setVisibility(it, View.GONE) }
        }
    }

    /**
     * Creates the origin view when showing; on the hide path a missing view stays missing.
     */
    fun showOriginPrice(originText: String?) {
        if (StringChecks.isNotNullOrEmpty(originText) && !isBadgeVisible()) {
            getOriginPriceView()?.let {
                it.text = originText
                ViewUtils5.setVisibility(it, View.VISIBLE)
            }
        } else {
            originPriceView?.let {
                ViewUtils5.setVisibility(it, View.GONE)
            }
        }
    }

    /**
     * A null factory result is not cached, so the factory is asked again on the next call.
     */
    fun getOriginPriceView(): TuxTextView? {
        originPriceView?.let {
            return it
        }
        viewFactory.createOriginPriceView(group)?.let {
            originPriceView = it
            return it
        }
        return null
    }

    /**
     * An empty tag leaves the tag view in whatever state it was; the binder receives the record's
     * origin and split prices with the tag text.
     */
    fun showTag(tag: String?) {
        priceData?.let {
            if (StringChecks.isNotNullOrEmpty(tag)) {
                val textView = tagView ?: viewFactory.createTagView(group)
                ?.also { this.tagView = it }
                ?: return

                (styleHandler as PriceTextBinder).bindOriginPrice(
                    textView,
                    it.originPrice,
                    tag,
                    it.splitPrice,
                    textView.context
                )
                ViewUtils5.setVisibility(textView, View.VISIBLE)
            }
        }
    }

    /**
     * On the show path the view is created if needed, made visible, then text and tag go to the
     * binder.
     */
    fun showDiscountPrice(text: String?, discountTag: DiscountTag?) {
        if (!StringChecks.isNotNullOrEmpty(text) || isBadgeVisible()) {
            discountPriceView?.let { ViewUtils5.setVisibility(it, View.GONE) }
            return
        }

        val view = discountPriceView ?: viewFactory.createDiscountPriceView(group)
            ?.also { discountPriceView = it } ?: return

        ViewUtils5.setVisibility(view, View.VISIBLE)
        (styleHandler as PriceTextBinder).bindDiscountTag(view, text, discountTag)
    }

    /**
     * With no deposit view from the constructor this does nothing.
     */
    fun showDepositText(text: String?) {
        if (!StringChecks.isNotNullOrEmpty(text) || isBadgeVisible()) {
            depositView?.let { ViewUtils5.setVisibility(it, View.GONE) }
            return
        }

        depositView?.apply {
            ViewUtils5.setVisibility(this, View.VISIBLE)
            setText(text)
        }
    }

    /**
     * Passes discountPriceView even when null, with the discount price from the last setData.
     */
    fun updateDiscountTag(style: PriceStyle3?, discountTag: DiscountTag?) {
        (styleHandler as PriceTextBinder).bindDiscountTagWithStyle(
            discountPriceView,
            style,
            priceData?.discountPrice,
            discountTag
        )
    }

    /**
     * Adds animators to the caller's list and starts none; the list must be an ArrayList because
     * each add casts it. Each of the four views goes through a fade-out or an immediate update,
     * then a fade-in. Example: durationMs 200 and delayMs 200 give a fade-out over 0–200 ms and a
     * fade-in over 200–350 ms.
     */
    fun animatePriceChange(
        animators: List<Animator>,
        durationMs: Long,
        delayMs: Long,
        originText: String?,
        discountText: String?,
        deposit: String?,
        availablePrice: String?,
        uiStyle: BaseTagStyle?,
        discountTag: DiscountTag?,
    ) {
        Logger16.log("changeOriginalPriceAnim newOriginPrice = $originText , newDiscountPrice = $discountText")


        /* origin price */
        val originPrice = originPriceView
        // Fade-out only for a view already visible with a positive duration; the new text goes to
        // the listener instead of being applied here.
        if (originPrice?.visibility == View.VISIBLE && durationMs > 0) {
            originPriceView?.let { view ->
                ViewAnimators.createAlphaAnimator(view.alpha, 0f, view)?.apply {
                    startDelay = 0
                    duration = durationMs
                    addListener(
                        ALAdapterS0S1100000_29(
                            this@PriceLayoutController,
                            originText,
                            0
                        )
                    )
                    (animators as ArrayList<Animator>).add(this)
                }
            }
        } else {
            // Without a fade-out the text is applied now; a newly visible view is made transparent
            // so the fade-in starts from zero, a hidden one reset to opaque unless the badge
            // shows.
            showOriginPrice(originText)
            if (originPriceView?.visibility == View.VISIBLE) {
                originPriceView?.let {
                    ViewUtils5.setAlpha(it, 0f)
                }
            } else if (!isBadgeVisible()) {
                originPriceView?.let {
                    ViewUtils5.setAlpha(it, 1f)
                }
            }
        }

        /* show new original price */
        if (StringChecks.isNotNullOrEmpty(originText)) {
            // May create the view; an opaque view fades in from 0, otherwise from its current
            // alpha, after delayMs for 150 ms.
            getOriginPriceView()?.apply {
                ViewAnimators.createAlphaAnimator(
                    if (alpha == 1f) 0f else alpha, 1f, this
                )?.apply {
                    startDelay = delayMs
                    duration = 150L
                    (animators as ArrayList<Animator>).add(this)
                }
            }

        }

        /* discount price between discounts to discounts */
        /* discount price between discounts to no-discount */
        if (discountPriceView?.visibility == View.VISIBLE && durationMs > 0) {
            // This listener gets uiStyle and discountTag along with the new text.
            discountPriceView?.let { view ->
                ViewAnimators.createAlphaAnimator(view.alpha, 0f, view)?.apply {
                    startDelay = 0
                    duration = durationMs
                    addListener(
                        ALAdapterS0S1300000_29(uiStyle, this@PriceLayoutController, discountText, discountTag, 0)
                    )
                    (animators as ArrayList<Animator>).add(this)
                }
            }
        } else {
            /* discount price between no-discount to discounts */
            /* discount price between no-discount to no-discount */
            updateDiscountTag(uiStyle, discountTag)
            // updateDiscountTag runs first, so the binder restyles the existing view before
            // showDiscountPrice may create or hide it.
            showDiscountPrice(discountText, discountTag)
            if (discountPriceView?.visibility == View.VISIBLE) {
                discountPriceView?.let { ViewUtils5.setAlpha(it, 0f) }
            } else if (!isBadgeVisible()) {
                discountPriceView?.let { ViewUtils5.setAlpha(it, 1f) }
            }
        }

        if (StringChecks.isNotNullOrEmpty(discountText)) {
            // Created here if still missing, even when the branch above hid it.
            val dpView = discountPriceView ?: viewFactory.createDiscountPriceView(group)
                .also {
                    discountPriceView = it
                }

            if (dpView != null) {
                ViewAnimators.createAlphaAnimator(
                    if (dpView.alpha == 1f) 0f else dpView.alpha, 1f, dpView
                )?.apply {
                    startDelay = delayMs
                    duration = 150L
                    (animators as ArrayList<Animator>).add(this)
                }
            }
        }

        /* Deposit */
        if (depositView?.visibility == View.VISIBLE && durationMs > 0) {
            // A plain let works because the visibility check above proves depositView non-null.
            depositView.let { view ->
                ViewAnimators.createAlphaAnimator(view.alpha, 0f, view)?.apply {
                    startDelay = 0
                    duration = durationMs
                    addListener(
                        ALAdapterS0S1100000_29(
                            this@PriceLayoutController,
                            deposit,
                            1
                        )
                    )
                    (animators as ArrayList<Animator>).add(this)
                }
            }
        } else {
            // Deposit and available price are never created by the animation; without a view their
            // steps do nothing.
            showDepositText(deposit)
            if (depositView?.visibility == View.VISIBLE) {
                depositView.setViewAlpha(0f)
            } else if (!isBadgeVisible()) {
                depositView.setViewAlpha(1f)
            }
        }

        if (StringChecks.isNotNullOrEmpty(deposit)) {
            depositView?.let { view ->
                ViewAnimators.createAlphaAnimator(
                    if (view.alpha == 1f) 0f else view.alpha, 1f, view
                )?.apply {
                    startDelay = delayMs
                    duration = 150L
                    (animators as ArrayList<Animator>).add(this)
                }
            }
        }

        /* Available Price */
        if (availablePriceView?.visibility == View.VISIBLE && durationMs > 0) {
            availablePriceView.let { view ->
                ViewAnimators.createAlphaAnimator(view.alpha, 0f, view)?.apply {
                    startDelay = 0
                    duration = durationMs
                    addListener(
                            ALAdapterS0S1100000_29(
                                this@PriceLayoutController,
                                    availablePrice,
                                    2
                            )
                    )
                    (animators as ArrayList<Animator>).add(this)
                }
            }
        } else {
            showAvailablePrice(availablePrice)
            if (availablePriceView?.visibility == View.VISIBLE) {
                availablePriceView.setViewAlpha(0f)
            } else if (!isBadgeVisible()) {
                availablePriceView.setViewAlpha(1f)
            }
        }

        // Same start rule as the other fade-ins, with the comparison written the other way round.
        if (StringChecks.isNotNullOrEmpty(availablePrice)) {
            availablePriceView?.let { view ->
                ViewAnimators.createAlphaAnimator(
                    if (view.alpha != 1f) view.alpha else 0f, 1f, view
                )?.apply {
                    startDelay = delayMs
                    duration = 150L
                    (animators as ArrayList<Animator>).add(this)
                }
            }
        }
    }

    /**
     * False when no badge has been created.
     */
    fun isBadgeVisible() = badgeView?.visibility == View.VISIBLE
}
