/*
 * Binds one product into a full-screen search card in the feed and restyles the card whenever its
 * dark state changes. bind finds each view by id and fills in the price, promotion, query, title,
 * selling point and cover. It registers every color-dependent view as an observer of
 * isDarkLiveData through observeDarkMode. onCoverImageLoaded turns the color resolved for a
 * position into a dark flag, posts it to those observers and paints a gradient background. recycle
 * reads the price view, product and hasPromotion that bind stored, plays the style 3 animations
 * for position 0 and then sets that position's bit in the holder's loadedMask.
 */
package app.ui

import observers.FunctionObserver
import observers.ViewModelPositionObserver
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.ecommerce.clicks.FeedEcCardClickListener
import app.ecommerce.clicks.FeedEcItemClickListener
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.vm.EcSearchFeedCardVM
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcSearchCardData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS130S0101000_29
import kotlin.jvm.internal.AwS240S0300000_29
import kotlin.jvm.internal.AwS28S1400000_29
import kotlin.jvm.internal.AwS364S0200000_5
import kotlin.jvm.internal.AwS399S0200000_5
import kotlin.jvm.internal.AwS48S0301000_29
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.text.a0

/**
 * colorResolver maps a position to the color used for dark detection and the gradient,
 * bitmapCallback receives a 100x100 cover bitmap or null, and darkModeProvider is only stored
 * here.
 */
class FullScreenProductCardHolder(
    view: View,
    viewModel: EcSearchFeedCardVM,
    container: ViewGroup,
    colorResolver: (imageIndex: Int) -> Int,
    bitmapCallback: ((Int, Bitmap?) -> Unit)?,
    darkModeProvider: () -> Boolean,
) : ProductCardViewHolder(view) {

    /**
     * priceView, originPriceView and promotionTextView stay null until bind finds their views;
     * recycle animates priceView only if it was set.
     */
    var priceView: TuxTextView? = null
    var originPriceView: TextView? = null
    var promotionTextView: TextView? = null
    val viewModel = viewModel
    val container = container
    val colorResolver = colorResolver
    val bitmapCallback = bitmapCallback
    val darkModeProvider = darkModeProvider
    /**
     * Shared state for every dark-mode observer of this holder; onCoverImageLoaded writes it and
     * the callbacks registered through observeDarkMode read it.
     */
    var isDarkLiveData: MutableLiveData<Boolean> = createLiveData(false)
    /**
     * Set in bind and read later by recycle, so recycle shows the slide-in only if the last bind
     * found a promotion.
     */
    var hasPromotion = false
    /**
     * Kept so the next bind can detach the previous observer before attaching a new one.
     */
    private var positionObserver: ViewModelPositionObserver? = null

    override fun bind(
        product: EcSearchProductInfo,
        position: Int,
        aweme: Aweme,
        searchCardInfo: FeedEcCardConfig,
        feedAwemeList: List<Aweme>,
        productClick: AwS130S0101000_29
    ) {
        super.bind(product, position, aweme, searchCardInfo, feedAwemeList, productClick)
        // Each bind gets a fresh LiveData, so observers added by an earlier bind stay on the old
        // instance and no longer receive new dark values.
        isDarkLiveData = createLiveData(false)

        // The currency symbol goes on the left (1) only when symbolPosition is 0; any other value
        // gives 0.
        val directLeft = if (product.symbolPosition == 0) 1 else 0
        val holder = AwemeEcCardHolder.getOrCreate(aweme)
        val isFirstPage = holder.hasItemAt(position)
        val searchData = holder.getCardData()?.searchCardData
        // Style 3 starts the first card at the original price and animates it down later
        val price = if (
            position == 0 &&
            !isFirstPage &&
            searchData != null && searchData.fullScreenCardPromotionStyle == 3
        ) {
            product.formatOriginPriceNumber ?: ""
        } else {
            product.formatPriceNumber ?: ""
        }

        if (FeedCardStyler.shouldShowOriginPrice(product, searchCardInfo)) {
            val origTv = itemView.findViewById<TextView>(R.id.ti4)
            originPriceView = origTv
            origTv?.show()
            observeDarkMode(AwS48S0301000_29(searchData, product, directLeft, this, 1))
        } else {
            itemView.findViewById<View>(R.id.ti4).hide()
        }

        itemView.findViewById<TuxTextView>(R.id.ti7)?.let { tvPrice ->
            priceView = tvPrice
            observeDarkMode(AwS28S1400000_29(tvPrice, this, price, searchData, product, 0))
            // Style 4 adds a 4dp margin, rounded to whole pixels, on the price view.
            if (searchData != null && searchData.fullScreenCardPromotionStyle == 4) {
                ViewLayoutUtils.updateMargin(MathUtils.roundToInt(DimenUtils.dpToPx(4)), tvPrice)
            }
            tvPrice.show()
        }

        val displayCouponText = product.discountStyle?.ecomFullScreenCard?.text
        // A promotion requires non-empty coupon text, non-null search data and a style among 2, 3
        // and 4; any other style leaves hasPromotion false even when coupon text exists.
        hasPromotion = StringUtils.isNotEmpty(displayCouponText) && searchData != null &&
            ArrayUtils.indexOf(searchData.fullScreenCardPromotionStyle, arrayOf(2, 3, 4)) >= 0

        // thu is hidden first so that it reappears only on the style 4 branch below.
        itemView.findViewById<View>(R.id.thu).hide()

        if (hasPromotion) {
            when (searchData?.fullScreenCardPromotionStyle) {
                2 -> {
                    itemView.findViewById<View>(R.id.thx).hide()
                    promotionTextView = itemView.findViewById(R.id.ti0)
                    promotionTextView.show()
                    // Style 2 shows the coupon inline in parentheses, for example "(10% off)".
                    promotionTextView?.text = "($displayCouponText)"
                }
                3 -> {
                    itemView.findViewById<View>(R.id.ti0).hide()
                    itemView.findViewById<View>(R.id.thx).show()
                    val promoTv = itemView.findViewById<TextView>(R.id.ti1)
                    promotionTextView = promoTv
                    promoTv?.text = displayCouponText
                }
                4 -> {
                    itemView.findViewById<View>(R.id.ti0).hide()
                    itemView.findViewById<View>(R.id.thx).hide()
                    val promoTv = itemView.findViewById<TextView>(R.id.thu)
                    promoTv.text = displayCouponText
                    promoTv.show()
                }
                else -> {
                    itemView.findViewById<View>(R.id.ti0).hide()
                    itemView.findViewById<View>(R.id.thx).hide()
                }
            }
        } else {
            itemView.findViewById<View>(R.id.ti0).hide()
            itemView.findViewById<View>(R.id.thx).hide()
        }

        itemView.findViewById<TuxTextView>(R.id.thp)?.let { searchWordsView ->
            searchWordsView.text = searchCardInfo.searchCardInfo?.query
            // The pre-draw callback runs after layout, once the query text has been measured.
            searchWordsView.runOnPreDraw(AwS399S0200000_5(searchWordsView, this, 1))
            observeDarkMode(AwS364S0200000_5(searchWordsView, this, 11))
        }

        itemView.findViewById<TuxIconView>(R.id.thr)?.let { iconView ->
            observeDarkMode(AwS364S0200000_5(this, iconView, 12))
        }

        itemView.findViewById<View>(R.id.tho)?.let { artLabb ->
            observeDarkMode(AwS364S0200000_5(this, artLabb, 13))
        }

        EcCardEventReporter.reportSearchCardStep("image_load", null, null)
        val coverView = itemView.findViewById<SmartImageView>(R.id.thv)
        // loadStart is taken just before the load starts, so the listener can time the load for
        // this position.
        val loadStart = System.currentTimeMillis()
        FeedCardStyler.loadCoverImage(
            coverView,
            product.cover,
            ImageScene.FYP_SEARCH_FULL_SCREEN_CARD_PRODUCT,
            0,
            GridImageLoadListener(loadStart, productClick, this, position, coverView),
            0.0f
        )

        itemView.findViewById<TuxTextView>(R.id.ti9)?.let { titleView ->
            val firstLogo = product.promotionLogos?.let { CollectionUtils.firstOrNull(it) }
            val logoUrl = firstLogo?.image
            val titleText = product.smartTitle ?: product.title ?: ""
            if (logoUrl != null) {
                // Leading space is the slot for the promotion logo
                val spannable = SpannableStringBuilder(" $titleText")
                // In this branch the title text is not set directly; the spannable and the title
                // view both go to the logo-load callback, and the logo is requested at 14dp.
                FeedCardStyler.loadLogoImage(
                    titleView.context,
                    logoUrl,
                    MathUtils.roundToInt(DimenUtils.dpToPx(14)),
                    AwS364S0200000_5(spannable, titleView, 14)
                )
            } else {
                titleView.text = titleText
            }
        }

        itemView.findViewById<TuxTextView>(R.id.tia)?.let { tvReason ->
            val reasonText = product.sellingPointMap?.get("ecom_full_screen_card")
                ?.let { CollectionUtils.firstOrNull(it) }
                ?.text
            if (!reasonText.isNullOrEmpty()) {
                FeedCardStyler.applyDefaultTextStyle(tvReason)
                tvReason.text = reasonText
                tvReason.show()
                ViewUtils2.setThrottledClick(
                    FeedEcCardClickListener(this, reasonText, position, aweme, product, feedAwemeList, searchCardInfo, 0),
                    tvReason
                )
            } else {
                tvReason.hide()
            }
        }

        observeDarkMode(AwS48S0301000_29(this, product, aweme, position, 0))
        ViewUtils2.setThrottledClick(
            FeedEcItemClickListener(this, position, aweme, product, feedAwemeList, searchCardInfo, 7),
            itemView
        )
        observeDarkMode(AwS567S0100000_5(this, 39))
        // Removing the previous observer first keeps repeated binds from stacking observers on the
        // view model's selected position.
        positionObserver?.let { viewModel.selectedPositionLiveData.removeObserver(it) }
        positionObserver = ViewModelPositionObserver(this, 0).also {
            viewModel.selectedPositionLiveData.observeForever(it)
        }
    }

    /**
     * Only position 0 goes past the early returns, and only when aweme, position, product, card
     * data and search data are present and hasItemAt is false.
     */
    override fun recycle() {
        val awemeRef = aweme ?: return
        val holder = AwemeEcCardHolder.getOrCreate(awemeRef)
        val position = position ?: return
        if (holder.hasItemAt(position)) return

        val product = product ?: return
        val cardData = holder.getCardData() ?: return
        val searchData = cardData.searchCardData ?: return
        if (position != 0) return

        // This animates the price from the original price that bind showed down to the current
        // price, with "," and "." as the default separators.
        if (searchData.fullScreenCardPromotionStyle == 3) {
            priceView?.let { tv ->
                val origPrice = product.formatOriginPriceNumber ?: ""
                val price = product.formatPriceNumber ?: ""
                val thousands = product.currencyFormat?.separator ?: ","
                val decimal = product.currencyFormat?.decimalSymbol ?: "."
                val animator = AwS240S0300000_29(this, searchData, product, 0)
                FeedCardStyler.animatePriceRange(tv, origPrice, price, thousands, decimal, animator)
            }
        }

        if (searchData.fullScreenCardPromotionStyle == 3 && hasPromotion) {
            val promoText = itemView.findViewById<View>(R.id.ti1)
            val container = itemView.findViewById<View>(R.id.thz)
            FeedCardStyler.animateSlideIn(promoText, container)
        }

        // Remember that this position has already been animated
        holder.loadedMask = holder.loadedMask or (1L shl position)
    }

    /**
     * Returns the styled price, with the optional prefix and a style 4 highlight; darkOverride,
     * when not null, takes precedence over the observed dark value.
     */
    fun buildPriceText(
        price: String,
        cardData: FeedEcSearchCardData?,
        product: EcSearchProductInfo,
        darkOverride: Boolean?
    ): CharSequence {
        val directLeft = if (product.symbolPosition == 0) 1 else 0
        // A null LiveData value gives a null isDark, which takes the light branch and uses black
        // text.
        val isDark = darkOverride ?: isDarkLiveData.value?.let { isDarkEnabled(it) }
        val colorHex = if (isDark == true) "#FFF6F6F6" else "#FF000000"
        val color = FeedCardStyler.parseColorSafe(colorHex)
        val shouldHighlight = cardData?.fullScreenCardPromotionStyle == 4
        // Example: style 4 gives price, symbol and prefix all 72sp; any other style gives 53sp,
        // 23sp and 32sp.
        val priceSpSize = if (shouldHighlight) 72 else 53
        val symbolSpSize = if (shouldHighlight) 72 else 23
        val prefixSpSize = if (shouldHighlight) 72 else 32

        val priceText = PriceTextBuilder().apply {
            setPrice(directLeft, price, product.currencySymbol ?: "", product.currencyFormat?.symbolBetween ?: "")
            color?.let { setColor(it) }
            priceSize = priceSpSize
            symbolSize = symbolSpSize
            boldPrice = false
        }.build(itemView.context)

        val pricePrefix = product.pricePrefix
        // The prefix is followed by a space, and its size and color spans cover only that prefix
        // before the price is appended.
        val spannableBuilder = if (pricePrefix == null) {
            SpannableStringBuilder(priceText)
        } else {
            SpannableStringBuilder("$pricePrefix ").apply {
                try {
                    setSpan(PriceSizeSpan(prefixSpSize, false), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (_: Throwable) {}
                color?.let {
                    try {
                        setSpan(ForegroundColorSpan(it), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } catch (_: Throwable) {}
                }
            }.append(priceText)
        }

        if (cardData?.fullScreenCardPromotionStyle == 4) {
            try {
                val decimal = product.currencyFormat?.decimalSymbol ?: "."
                // The highlighted part is the start of price up to the index a0.LJJJIL returns for
                // the decimal symbol; any exception, such as a substring index out of range, falls
                // through to the unhighlighted builder.
                val integerPart = price.substring(0, a0.LJJJIL(price, decimal, 0, 6))
                FeedCardStyler.applyHighlightSpan(spannableBuilder, integerPart)
                return spannableBuilder
            } catch (_: Throwable) {}
        }
        return spannableBuilder
    }

    /**
     * The bitmap callback gets null when there is no cover drawable; the dark flag comes from the
     * resolved color's HSV values, not from the bitmap.
     */
    fun onCoverImageLoaded(position: Int, coverView: SmartImageView?) {
        bitmapCallback?.invoke(
            position,
            coverView?.drawable?.let { DrawableUtils.toBitmap(it, 100, 100, null) }
        )
        val color = colorResolver(position)
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        val isDark = FeedCardStyler.isDarkColor(hsv)
        // A value is posted only when the dark flag changes, so observers are not re-run for the
        // same state; postValue delivers it asynchronously.
        if (isDark != isDarkLiveData.value) {
            isDarkLiveData.postValue(isDark)
        }
        applyGradientBackground(color)
    }

    fun applyGradientBackground(color: Int) {
        val gradientBg = itemView.findViewById<View>(R.id.thw) ?: return
        val gd = GradientDrawable()
        // Shape 0 is a rectangle and type 0 a linear gradient, running from the top stop to the
        // full color at the bottom.
        gd.shape = 0
        gd.gradientType = 0
        gd.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        // Top stop is the same color with its alpha scaled to zero, clamped to 0..255
        var alpha = Color.alpha(color) * 0.0f
        if (alpha < 0.0f) {
            alpha = 0.0f
        } else if (alpha > 255.0f) {
            alpha = 255.0f
        }
        gd.colors = intArrayOf(
            Color.argb(MathUtils.roundToInt(alpha), Color.red(color), Color.green(color), Color.blue(color)),
            color
        )
        gradientBg.background = gd
    }

    fun observeDarkMode(callback: (Boolean) -> Unit) {
        // Each call adds a new permanent observer to the current isDarkLiveData instance and never
        // removes it.
        isDarkLiveData.observeForever(FunctionObserver(callback, 0))
    }

    companion object {
        @JvmStatic
        fun isDarkEnabled(isDark: Boolean): Boolean =
            isDark && FullScreenCardSettings.darkModeEnabled.value
    }
}
