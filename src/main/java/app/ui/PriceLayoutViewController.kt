/*
 * Builds and updates a row of price text views inside a ViewGroup: available (discount) price,
 * original price, prefix and a hide-text view. The view factory creates each view the first time
 * it is needed, and a field keeps it for reuse. setData stores the PriceInfo5 and runs one updater
 * per key. The key order comes from the style config, then the view config keys, then a built-in
 * default. It then applies the hide-text and pre-heat overrides. Text styling goes through
 * styleHandler, a PriceTextRenderer2 built from the config. startPriceAnimations only appends
 * animators to the caller's list; it never starts them.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.DiscountTag

internal class PriceLayoutViewController<T : ViewGroup>(
    private val group: T,
    private val viewFactory: PriceViewCreatorV2<T>,
) : StyledComponent<PriceBinder2>(group) {

    override fun createDefaultStyleHandler(): PriceBinder2 = NoOpDiscountTextBinder()

    /**
     * The cast assumes the config is a PriceViewConfigV2; any other type throws
     * ClassCastException.
     */
    override fun createState(config: Any): PriceBinder2 =
        PriceTextRenderer2(config as PriceViewConfigV2)

    /**
     * These view slots stay null until an update first needs them; after that they are reused and
     * only switched between VISIBLE and GONE or faded.
     */
    private var prefixView: TuxTextView? = null
    private var discountPriceView: TuxTextView? = null
    private var originalPriceView: TuxTextView? = null
    private var hideTextView: TuxTextView? = null
    /**
     * Set by setData; updatePrefix does nothing while this is null, and bindDiscountPrice reads
     * its discountPrice.
     */
    private var priceInfo: PriceInfo5? = null
    /**
     * Set by setStyle; its non-empty discountDisplayOrder overrides the view config order on the
     * next setData.
     */
    private var priceStyle: PriceStyleConfig? = null

    private val animationHelper = MultiLayoutChangeListener4(
        this,
        group,
        1
    )

    fun setData(data: PriceInfo5) {
        Logger16.log("PriceLayoutViewController setData:$data ")
        priceInfo = data
        with(data) {
            // Maps each order key to its updater; keys in the order that are missing here find no
            // entry and are skipped. Note that "discount_tag" shows the price field through the
            // prefix view.
            val priceTagMutableMap = linkedMapOf<String, () -> Unit>(
                "format_available_price" to { updateDiscountPrice(formatAvailablePrice, null) },
                "format_origin_price" to { updateOriginalPrice(formatOriginPrice) },
                "discount_tag" to { updatePrefix(price) }
            )
            // Order from the style config, else from the view config, else the default order
            val currentDisplayOrder =
                priceStyle?.discountDisplayOrder?.takeIf { it.isNotEmpty() }?.let {
                    // An empty list counts as absent. For example, an empty style order with empty
                    // view config keys falls through to the three default keys.
                    priceStyle?.discountDisplayOrder
                } ?: (style as PriceViewConfigV2?)?.getKeys()?.takeIf { it.isNotEmpty() }
                    ?.let { (style as PriceViewConfigV2?)?.getKeys() } ?: listOf(
                    "format_available_price",
                    "format_origin_price", "discount_tag"
                )
            // Hiding the hide text first makes isPriceHideVisible() false, so the price updaters
            // below can show their views even if the previous data was in hide mode.
            hideTextView?.updateVisibility(View.GONE)
            currentDisplayOrder?.forEach {
                priceTagMutableMap[it]?.invoke()
            }
            // This runs after the updaters, so it receives views that were created for any price
            // that had text.
            styleHandler.canBindSuffix(originalPriceView, discountPriceView, isFlashSale)
            // Hide mode: the prices are replaced only when priceDisplayMode is exactly 1 and hide
            // text is present; a mode of 0 or null keeps the prices shown.
            if (priceDisplayMode == 1 && data.priceHideText.isHasText()) {
                prefixView?.updateVisibility(View.GONE)
                originalPriceView?.updateVisibility(View.GONE)
                discountPriceView?.updateVisibility(View.GONE)
                hideTextView = hideTextView ?: viewFactory.createHideTextView(group)
                hideTextView?.apply {
                    updateVisibility(View.VISIBLE)
                    text = data.priceHideText
                }
            } else {
                hideTextView?.updateVisibility(View.GONE)
            }
            // Creator-exclusive pre-heat hides both price views but leaves the prefix and hide
            // text as they are.
            priceInfo?.apply {
                if (shouldShowCreatorExclusivePreHeatText) {
                    originalPriceView?.updateVisibility(View.GONE)
                    discountPriceView?.updateVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Changing the style does not redraw anything; the new order and handler config take effect on
     * the next setData.
     */
    fun setStyle(styleConfig: PriceStyleConfig) {
        this.priceStyle = styleConfig
        styleHandler.setConfig(styleConfig)
    }

    companion object {
        /**
         * Used as the zero-duration threshold and the start delay of fade-out animators.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The view is hidden when there is no text or hide text is showing. Otherwise it is shown and
     * styleHandler binds the text with the tag. If the factory returns null, the field stays null
     * and the next call tries again.
     */
    fun updateDiscountPrice(formatAvailablePrice: String?, discountTag: DiscountTag?) {
        val text = formatAvailablePrice
        if (!text.isHasText() || isPriceHideVisible()) {
            discountPriceView?.updateVisibility(View.GONE)
            return
        }
        val priceView = discountPriceView ?: viewFactory.createDiscountPriceView(group).also {
            discountPriceView = it
        } ?: return
        priceView.updateVisibility(View.VISIBLE)
        styleHandler.bindText(priceView, text, discountTag)
    }



    /**
     * Unlike the discount price, the text is set directly on the view rather than through
     * styleHandler.
     */
    fun updateOriginalPrice(formatOriginPrice: String?) {
        val text = formatOriginPrice
        if (!text.isHasText() || isPriceHideVisible()) {
            originalPriceView?.updateVisibility(View.GONE)
            return
        }
        getOriginalPriceView()?.apply {
            this.text = text
            updateVisibility(View.VISIBLE)
        }
    }


    /**
     * Unlike the two price updaters, this does not check isPriceHideVisible(); setData hides the
     * prefix itself in hide mode.
     */
    fun updatePrefix(text: String?) {
        val price = priceInfo ?: return
        if (!text.isHasText()) {
            prefixView?.updateVisibility(View.GONE)
            return
        }
        val priceView = prefixView ?: viewFactory.createPrefixView(group).also {
            prefixView = it
        } ?: return
        // The stored pricePrefix and the given text are bound together by the style handler.
        styleHandler.bindPriceText(priceView, price.pricePrefix, text, priceView.context)
        priceView.updateVisibility(View.VISIBLE)
    }



    private fun getOriginalPriceView(): TuxTextView? {
        originalPriceView?.let { return it }
        return viewFactory.createOriginPriceView(group)?.also {
            originalPriceView = it
        }
    }

    /**
     * True only when the hide view exists and is currently visible.
     */
    private fun isPriceHideVisible(): Boolean = hideTextView?.isVisible == true


    fun bindDiscountPrice(style: PriceStyleV2, tag: DiscountTag) {
        // Both the view and priceInfo.discountPrice may be null here; the handler receives them as
        // they are.
        styleHandler.bindDiscountStyle(discountPriceView, style, priceInfo?.discountPrice, tag)
    }


    /**
     * For each price, a visible view with duration > 0 fades out over duration, and its listener
     * applies the new value when the fade ends. Otherwise the new value is applied at once. If the
     * new text is non-empty, a 150 ms fade-in to alpha 1 then follows after delay. For example,
     * duration 0 updates both prices immediately and queues only the fade-ins.
     */
    fun startPriceAnimations(
        animators: MutableList<Animator>,
        duration: Long,
        delay: Long,
        newOriginPrice: String,
        newDiscountPrice: String,
        style: DefaultTagStyle,
        discountTag: DiscountTag
    ) {
        Logger16.log("changeOriginalPriceAnim newOriginPrice = $newOriginPrice , newDiscountPrice = $newDiscountPrice")
        //原价
        if (originalPriceView?.visibility == View.VISIBLE && duration > DEFAULT_VALUE) {
            originalPriceView?.let { view ->
                AlphaAnimators2.createAlphaAnimator(view.alpha, 0f, view)?.apply {
                    startDelay = DEFAULT_VALUE.toLong()
                    this.duration = duration
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animator: Animator) {
                            updateOriginalPrice(formatOriginPrice = newOriginPrice)
                            (originalPriceView?.visibility == View.VISIBLE).takeIf { it } ?: run {
                                if (isPriceHideVisible().not()) {
                                    originalPriceView?.let { view ->
                                        view.alpha = 1f
                                    }
                                }
                            }
                        }
                    })
                    animators.add(this)
                }
            }
        } else {
            updateOriginalPrice(formatOriginPrice = newOriginPrice)
            (originalPriceView?.visibility == View.VISIBLE).takeIf { it }?.let {
                originalPriceView?.updateAlpha(0f)
            } ?: run {
                if (isPriceHideVisible().not()) {
                    originalPriceView?.let { view ->
                        view.updateAlpha(1f)
                    }
                }
            }
        }

        if (newOriginPrice.isHasText()) {
            getOriginalPriceView()?.let { ocView ->
                AlphaAnimators2.createAlphaAnimator(
                    if (ocView.alpha == 1f) 0f else ocView.alpha, 1f, ocView
                )?.apply {
                    startDelay = delay
                    this.duration = 150
                    animators.add(this)
                }
            }
        }

        if (discountPriceView?.visibility == View.VISIBLE && duration > DEFAULT_VALUE) {
            discountPriceView?.let { view ->
                AlphaAnimators2.createAlphaAnimator(view.alpha, 0f, view)?.apply {
                    startDelay = DEFAULT_VALUE.toLong()
                    this.duration = duration
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animator: Animator) {
                            // The discount style is rebound before the new text so that
                            // updateDiscountPrice draws with the new tag style.
                            bindDiscountPrice(style, discountTag)
                            updateDiscountPrice(
                                formatAvailablePrice = newDiscountPrice,
                                discountTag = discountTag
                            )
                            (discountPriceView?.visibility == View.VISIBLE).takeIf { it } ?: run {
                                if (isPriceHideVisible().not()) {
                                    discountPriceView?.let { view ->
                                        view.alpha = 1f
                                    }
                                }
                            }
                        }
                    })
                    animators.add(this)
                }
            }
        } else {
            bindDiscountPrice(style, discountTag)
            updateDiscountPrice(formatAvailablePrice = newDiscountPrice, discountTag = discountTag)
            (discountPriceView?.visibility == View.VISIBLE).takeIf { it }?.let {
                discountPriceView?.updateAlpha(0f)
            } ?: run {
                if (isPriceHideVisible().not()) {
                    discountPriceView?.let { view ->
                        view.updateAlpha(1f)
                    }
                }
            }
        }

        if (newDiscountPrice.isHasText()) {
            // If the factory returns null, the method simply ends, because this is its last step.
            val dcView = discountPriceView ?: viewFactory.createDiscountPriceView(group)
                .also { discountPriceView = it } ?: return
            val from = if (dcView.alpha == 1f) 0f else dcView.alpha
            AlphaAnimators2.createAlphaAnimator(from, 1f, dcView)?.apply {
                startDelay = delay
                this.duration = 150
                animators.add(this)
            }
        }
    }

}
