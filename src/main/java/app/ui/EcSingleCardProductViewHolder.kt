/*
 * Binds one product into the single-product feed e-commerce card: sale and original prices, a
 * discount tag, the cover image, a title with an optional logo, a row of label tags, click areas
 * and a rounded background. State for each aweme lives in FeedCardCacheRegistry, where one bit per
 * card position records whether the one-time price animation has run. On the first bind with
 * promotion style 3, the original price is shown. recycle then animates it to the final price and
 * sets the bit, so later binds show the final price directly. buildPriceText is shared by bind and
 * that animation so every frame gets the same spans, and onImageLoaded adds per-layout background
 * colouring or price motion.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.PromotionLogoCopy
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcSearchCardData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

import app.ecommerce.clicks.ProductClickLambda

import java.util.Collections

/**
 * ViewHolder for the product item of the single feed e-commerce card
 */
class EcSingleCardProductViewHolder(
    itemView: View,
    val imageSize: Int,
    val layoutType: CardLayoutType,
    val style: FeedEcCardStyle.FeedEcCardContentProductStyle?,
    val container: ViewGroup?,
    val fallbackColorProvider: (Int) -> Int,
    val imageLoadedCallback: ((Int, Bitmap?) -> Unit)?,
    val visibilityCheck: () -> Boolean
) : BaseProductCardViewHolder(itemView) {

    /**
     * Kept from bind so recycle can animate the sale price text later. Stays null until a bind
     * finds the ti7 view.
     */
    var salesPriceView: TuxTextView? = null
    /**
     * Assigned only for promotion styles 2 and 3. bind does not clear it for other styles.
     */
    var promotionTagView: TextView? = null
    /**
     * True only when the discount text is non-empty and the promotion style is 2, 3 or 4. recycle
     * reads it to decide whether to slide in the style-3 tag.
     */
    var hasPromotionTag: Boolean = false

    /**
     * Every view is reset or rewritten on each call because the holder is reused across products.
     * super.bind runs first, and later code reads cardAweme, which this code never assigns itself.
     */
    override fun bind(
        product: EcSearchProductInfo,
        cardPosition: Int,
        aweme: Aweme,
        uiConfig: FeedEcCardConfig?,
        searchContext: List<*>?,
        adapterListener: AdapterListener?
    ) {
        super.bind(product, cardPosition, aweme, uiConfig, searchContext, adapterListener)

        // A null symbolPosition counts as false. The value is passed to setPriceParts for both the
        // original and the sale price.
        val isPositionZero = product.symbolPosition?.let { 0 == it } ?: false
        // The cache bit for this position is set only by recycle, so this is true until one
        // recycle has run for the position.
        val isFirstBind = !FeedCardCacheRegistry.getOrCreate(aweme).isFlagSet(cardPosition)

        val searchCardData = FeedCardCacheRegistry.getOrCreate(aweme).getCardData()?.searchCardData

        // Only on a first bind with style 3 does the sale slot show the original number, so the
        // animation in recycle can count down from it; otherwise the final number is used, and
        // null becomes "".
        val priceText = when {
            isFirstBind && searchCardData?.singleCardPromotionStyle == 3 ->

                product.formatOriginPriceNumber

            else -> product.formatPriceNumber

        }.orEmpty()

        val formattedPriceText = buildPriceText(priceText, searchCardData, product)

        if (FeedCardStyler.shouldShowOriginPrice(product, uiConfig)) {

            itemView.findViewById<View>(R.id.ti4).show()

            // Style 4 uses larger spans (71) than the other styles (31) for the original price.
            val textSize = if (searchCardData?.singleCardPromotionStyle == 4) 71 else 31
            val builder = PriceSpanBuilder().apply {
                setPriceParts(
                    isPositionZero = isPositionZero,
                    priceNumber = product.formatOriginPriceNumber.orEmpty(),
                    symbol = product.currencySymbol.orEmpty(),
                    separator = product.currencyFormat?.symbolBetween.orEmpty()
                )
                // The original price is grey by default. If the style colour fails to parse, no
                // colour is set and the builder keeps its own.
                FeedCardStyler.parseColorSafe(
                    style?.productOriginalPriceTextColor ?: "#57000000"
                )?.let { color -> setColor(color) }
                primarySpanSize = textSize
                secondarySpanSize = textSize
                boldFlag = true
            }

            val spannableString = builder.build(itemView.context)

            itemView.findViewById<TextView>(R.id.ti4).apply {
                text = spannableString
            }
        } else {

            // Hidden rather than removed, so a reused holder can show it again on the next bind.
            itemView.findViewById<View>(R.id.ti4).hide()
        }

        // The colour set here applies to characters without a ForegroundColorSpan. buildPriceText
        // adds such spans whenever its colour parses, so the text colour is the fallback for the
        // rest.
        itemView.findViewById<TuxTextView>(R.id.ti7)?.apply {

            salesPriceView = this
            text = formattedPriceText

            val colorIntOrNull = style?.productSalesPriceTextColor?.let { it ->
                FeedCardStyler.parseColorSafe(it)
            }
            // With no style colour, or one that fails to parse, the fallback is white.
            val colorInt = colorIntOrNull ?: Color.WHITE

            setTextColor(colorInt)

            // Extra spacing is applied only in style 4, the style that also uses the large price
            // spans.
            if (searchCardData?.singleCardPromotionStyle == 4) {
                getLetterSpacing(4.dpToFloat().dpToPixels(), this)
            }
            show()
        }

        val discountText = product.discountStyle?.ecomFeedSingleCard?.text

        // Example: discount "20% off" with style 3 gives true, while the same text with style 1 or
        // with no card data gives false.
        hasPromotionTag = isNotEmpty(discountText) && searchCardData?.let {
            ArrayUtils.indexOfValue(it.singleCardPromotionStyle, arrayOf(2, 3, 4)) >= 0
        } ?: false

        // thu is hidden up front so only the style-4 branch can reveal it.
        itemView.findViewById<View>(R.id.thu).hide()

        if (hasPromotionTag) {

            searchCardData?.let {

                when (it.singleCardPromotionStyle) {
                    // In style 2 the discount appears inline in ti0 wrapped in brackets, for
                    // example "(20% off)".
                    2 -> {

                        itemView.findViewById<View>(R.id.thx).hide()
                        promotionTagView = itemView.findViewById<TextView>(R.id.ti0)

                        promotionTagView?.show()

                        promotionTagView?.text = buildString {
                            append("(")
                            append(discountText)
                            append(")")
                        }
                    }
                    // In style 3 the container thx is shown with the text in ti1. recycle later
                    // slides this tag in using ti1 and thz.
                    3 -> {

                        itemView.findViewById<View>(R.id.ti0).hide()
                        itemView.findViewById<View>(R.id.thx).show()

                        promotionTagView = itemView.findViewById<TextView>(R.id.ti1)?.apply {
                            text = discountText
                        }
                    }
                    // In style 4 the discount goes into thu, and both other tag areas stay hidden.
                    4 -> {

                        itemView.findViewById<View>(R.id.ti0).hide()
                        itemView.findViewById<View>(R.id.thx).hide()

                        itemView.findViewById<TextView>(R.id.thu).apply {
                            text = discountText
                            show()
                        }
                    }
                    else -> {

                        itemView.findViewById<View>(R.id.ti0).hide()
                        itemView.findViewById<View>(R.id.thx).hide()
                    }
                }
            } ?: run {

                itemView.findViewById<View>(R.id.ti0).hide()
                itemView.findViewById<View>(R.id.thx).hide()
            }

        } else {

            itemView.findViewById<View>(R.id.ti0).hide()
            itemView.findViewById<View>(R.id.thx).hide()
        }

        with(EcCardEventReporter) { reportSearchCardStep("image_load", null, null) }

        val productImage = itemView.findViewById<SmartImageView>(R.id.thv).apply {

            // The cover is forced square at imageSize in both dimensions before loading, whatever
            // the layout XML says.
            layoutParams = layoutParams.apply {
                height = imageSize
                width = imageSize
            }
        }

        // The listener gets this holder, the position and the load start time.
        val listener = ProductImageLoadListener(startTime = System.currentTimeMillis(), adapterListener = adapterListener, holder = this, cardPosition = cardPosition, productImage = productImage,)

        FeedCardStyler.loadProductImage(
            target = productImage,
            url = product.cover,
            imageScene = ImageScene.FYP_SEARCH_SINGLE_CARD_PRODUCT,
            roundRadius = 10,
            listener = listener,
            stars = 0f
        )

        // This is true when the cached card data has any promotion style above 0.
        // ProductLabelFactory receives it as hasPizzaLabel.
        val hasPizzaLabel = cardAweme?.let {
            FeedCardCacheRegistry.getOrCreate(it)
                .getCardData()
                ?.searchCardData
                ?.run { singleCardPromotionStyle > 0 }
        } ?: false

        val searchCardConfig = FypSearchCardConfigProvider.getSearchCardConfig()

        val priorityOfTags = searchCardConfig.priorityOfTagsForSingleCard

        // Build the tag views shown under the title
        val initialLabels = ProductLabelFactory.createLabels(view = itemView.context, ecSearchScene = "ecom_feed_single_card", presentStyle = 2, productInfo = product, priorityConfig = priorityOfTags, hasPizzaLabel = hasPizzaLabel, isList = false)

        // When there is more than one label and the first is a rate tag, only that one is kept.
        // Otherwise labels are kept up to, but not including, the first rate tag. Example: [A, B,
        // RATE, C] becomes [A, B], and [RATE, A] becomes [RATE]. A single label is kept as-is.
        val labels: List<ProductTagItem> = initialLabels.toMutableList()

        val processedLabels = if (labels.size > 1) {
            if (ListProtector.get(labels, 0).type == EcTagType.RATE_AND_SCORE_TAG) {
                // If first label is rate tag, only keep that one
                Collections.singletonList<ProductTagItem>(ListProtector.get(labels, 0))
            } else {
                // Otherwise keep all labels until we find a rate tag
                mutableListOf<ProductTagItem>().apply {
                    for (pair in labels) {
                        if (pair.type === EcTagType.RATE_AND_SCORE_TAG) break
                        add(pair)
                    }
                }
            }
        } else labels

        itemView.findViewById<TuxTextView>(R.id.ti9)?.apply {

            val promotionLogo = product.promotionLogos?.let { promotionLogos: List<PromotionLogoCopy> ->
                promotionLogos.firstOrNull()
            }

            val imageUrlStruct = promotionLogo?.image
            // smartTitle wins when present; otherwise the plain title is used, with null becoming
            // "".
            val titleString = product.smartTitle ?: product.title.orEmpty()

            // In this branch the title text is not assigned here. The builder, which starts with a
            // space before the title, is handed to ProductLogoLoadCallback together with this
            // view.
            if (imageUrlStruct != null) {

                val spannableTitleBuilder = SpannableStringBuilder(" $titleString")
                val imageSizePx = 14.dpToFloat().dpToPixels()
                val logoLoadCompletionCallback = ProductLogoLoadCallback(spannableStringBuilder = spannableTitleBuilder, targetTextView = this)

                FeedCardStyler.loadSizedImage(context = context, urlStruct = imageUrlStruct,sizePx = imageSizePx,callback = logoLoadCompletionCallback)

            } else {

                text = titleString
            }

            // Layouts SINGLE_CARD and SINGLE_CARD2 get a dark default title colour and height
            // rules; all others get a light default.
            val isSingleCardLayout = layoutType == CardLayoutType.SINGLE_CARD || layoutType == CardLayoutType.SINGLE_CARD2

            FeedCardStyler.applyTextStyle(
                textView = this,
                textColorHex = style?.productTitleTextColor,
                defaultColorHex = if (isSingleCardLayout) "#FF202020" else "#FFF0F0F0"
            )

            if (isSingleCardLayout) {

                // Without labels, the title may take 2 lines and a 41dp minimum height. With
                // labels, it takes 1 line and 19dp.
                maxLines = if (processedLabels.isEmpty()) 2 else 1

                val itemHeight = if (processedLabels.isEmpty()) 41.dpToFloat() else 19.dpToFloat()

                minHeight = itemHeight.dpToPixels()
            }
        }

        val labelTagContainer = itemView.findViewById<ViewGroup>(R.id.ti2).apply {

            // Labels from a previous bind are removed before new ones are added.
            removeAllViews()
        }

        processedLabels.forEachIndexed { index, pair ->

            if (index != 0) {

                // Every label after the first is wrapped with a 1dp × 8dp divider before it, with
                // 8dp margins on each side. The first label is added bare, so no divider leads the
                // row.
                val linearLayout = LinearLayout(labelTagContainer.context).apply {

                    layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT,WRAP_CONTENT)

                    // The divider is translucent white on SINGLE_CARD3 and SINGLE_CARD4 and
                    // translucent black on other layouts.
                    val viewBackgroundColor = if (layoutType == CardLayoutType.SINGLE_CARD3 || layoutType == CardLayoutType.SINGLE_CARD4) 0x30FFFFFF else 0x1F000000

                    addView(View(itemView.context).apply {

                        setBackgroundColor(viewBackgroundColor)

                        layoutParams = LinearLayout.LayoutParams(1.dpToFloat().dpToPixels(),8.dpToFloat().dpToPixels()).apply {

                            marginStart = 8.dpToFloat().dpToPixels()

                            marginEnd = 8.dpToFloat().dpToPixels()

                            gravity = Gravity.CENTER_VERTICAL

                        }
                    })
                    addView(pair.view)
                }
                labelTagContainer.addView(linearLayout)

            } else {

                labelTagContainer.addView(pair.view)
            }
        }

        // The kept labels, as (type, value) pairs, are stored in the aweme cache under this card
        // position.
        val queryPromotion = FeedCardCacheRegistry.getOrCreate(aweme)

        val tagListForCacheBind = mutableListOf<Pair<EcTagType,Any>>()

        processedLabels.forEach {

            tagListForCacheBind.add(Pair(it.type,it.value))
        }

        queryPromotion.bindProducts(position = cardPosition, labels = tagListForCacheBind)

        // When the setting is on, each sub-area gets its own ProductClickLambda with a distinct
        // integer: tht 5, thv 2, ti9 3, ti2 4.
        if (ProductClickAreaSetting.enabled) {

            itemView.findViewById<View>(R.id.tht).apply {

                bind(ClickAreaConfigs.getPrimaryConfig())

                setClickAction(ProductClickLambda(this@EcSingleCardProductViewHolder, cardPosition, aweme, product,searchContext, uiConfig, 5), this)
            }

            itemView.findViewById<View>(R.id.thv).apply {

                bind(ClickAreaConfigs.getPrimaryConfig())

                setClickAction(ProductClickLambda(this@EcSingleCardProductViewHolder, cardPosition, aweme, product,searchContext, uiConfig, 2), this)
            }

            itemView.findViewById<View>(R.id.ti9).apply {

                bind(ClickAreaConfigs.getPrimaryConfig())

                setClickAction(ProductClickLambda(this@EcSingleCardProductViewHolder, cardPosition, aweme, product,searchContext, uiConfig, 3), this)
            }

            itemView.findViewById<View>(R.id.ti2).apply {

                bind(ClickAreaConfigs.getPrimaryConfig())

                setClickAction(ProductClickLambda(this@EcSingleCardProductViewHolder, cardPosition, aweme, product,searchContext, uiConfig, 4), this)
            }
        }

        // The whole item always gets a click action with integer 6, whether or not the sub-areas
        // were bound.
        setClickAction(ProductClickLambda(this@EcSingleCardProductViewHolder, cardPosition, aweme, product,searchContext, uiConfig, 6), itemView)

        // This is null only when the style has no background colour; an unparseable colour becomes
        // white. Either way the painted colour below falls back to white.
        val backgroundColorInt = style?.productBgColor?.let { it ->
            FeedCardStyler.parseColorSafe(it) ?: Color.WHITE
        }

        val radius = 14.dpToFloat()

        // All eight radii are 14dp, so every corner is equally rounded. For SINGLE_CARD3,
        // onImageLoaded may later replace this background.
        itemView.background = ShapeDrawable(RoundRectShape(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), null, null)).apply {
            paint.color = backgroundColorInt ?: Color.WHITE
        }
    }

    /**
     * The one-time animations run from here, not from bind. After resetting the tht group, recycle
     * animates only if the aweme and position are known and the position's bit is still clear.
     */
    override fun recycle() {
        FeedCardStyler.resetGroup(itemView.findViewById<ViewGroup>(R.id.tht), shouldHideSubTagViews = true)

        cardAweme?.let { aweme: Aweme ->
            FeedCardCacheRegistry.getOrCreate(aweme).apply {

                // A return inside these inline lambdas exits recycle itself, so a set bit, a
                // missing product or missing card data skips the animations and leaves the bit
                // unset.
                cardPosition?.let { position ->

                    if (isFlagSet(position)) return

                    val productInfo = this@EcSingleCardProductViewHolder.product ?: return

                    val searchCardData = getCardData()?.searchCardData ?: return

                    // This animates the sale price from the original number to the final number.
                    // Each frame is rebuilt with buildPriceText, so spans match the bound text.
                    // The separators default to "," and ".".
                    if (searchCardData.singleCardPromotionStyle == 3) {
                        this@EcSingleCardProductViewHolder.salesPriceView?.apply {
                            FeedCardStyler.animatePriceRange(
                                textView = this,
                                originalPrice = productInfo.formatOriginPriceNumber.orEmpty(),
                                finalPrice = productInfo.formatPriceNumber.orEmpty(),
                                thousandsSep = productInfo.currencyFormat?.separator ?: ",",
                                decimalSep = productInfo.currencyFormat?.decimalSymbol ?: ".",
                            ) { animatedPrice ->
                                this@EcSingleCardProductViewHolder.salesPriceView?.text =
                                    buildPriceText(animatedPrice, searchCardData, productInfo)
                            }
                        }
                    }

                    // The slide-in runs only for style 3 with a visible discount tag, matching the
                    // ti1/thx branch in bind.
                    if (searchCardData.singleCardPromotionStyle == 3 && this@EcSingleCardProductViewHolder.hasPromotionTag) {
                        FeedCardStyler.animateSlideIn(
                            tvTag = this@EcSingleCardProductViewHolder.itemView.findViewById(R.id.ti1),
                            flContainer = this@EcSingleCardProductViewHolder.itemView.findViewById(R.id.thz)
                        )
                    }

                    // This sets this position's bit so neither the animation nor the
                    // original-price text repeats. Example: position 3 ORs in 8. The shift count
                    // is masked to 6 bits, so position 64 would reuse bit 0.
                    this.flags = this.flags or (1L shl position)
                }
            }
        }
    }

    /**
     * Builds the sale price as spans, with an optional prefix before it. The text colour falls
     * back to opaque black when the style gives none; if that colour does not parse, no colour
     * span is set.
     */
    fun buildPriceText(priceText: String, searchCardData: FeedEcSearchCardData?, product: EcSearchProductInfo): CharSequence {
        val isPositionZero = product.symbolPosition?.let { 0 == it } ?: false
        val colorStr = style?.productSalesPriceTextColor ?: "#FF000000"
        val colorInt = FeedCardStyler.parseColorSafe(colorStr)

        // The three sizes are the primary price span, the secondary price span and the prefix
        // font. Style 4 uses 72 for all three; other styles use 33, 13 and 32.
        val (primarySize, secondarySize, orientationSize) =
            if (searchCardData?.singleCardPromotionStyle == 4) listOf(72, 72, 72)

            else listOf(33, 13, 32)

        val builder = PriceSpanBuilder().apply {

            setPriceParts(isPositionZero, priceText, product.currencySymbol.orEmpty(), product.currencyFormat?.symbolBetween.orEmpty())

            colorInt?.let { setColor(it) }

            primarySpanSize = primarySize

            secondarySpanSize = secondarySize

            boldFlag = false
        }

        val priceSpannable = builder.build(itemView.context)

        // The prefix spans run from 0 to the prefix length with an exclusive end, so the price
        // appended afterwards does not inherit them. A failing setSpan is swallowed, and the text
        // is kept without that span.
        val finalText = product.pricePrefix?.let {

            SpannableStringBuilder(buildString {

                append(it)

                append(" ")

            }).apply {

                // a span that cannot be set is skipped
                try {
                    setSpan(
                        FontAttrSpan(
                            fontSize = orientationSize,
                            isBold = false
                        ), 0, length,

                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                }

                colorInt?.let {
                    try {
                        setSpan(ForegroundColorSpan(it),
                            0, length,

                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                    }
                }
                append(priceSpannable)
            }

        } ?: SpannableStringBuilder(priceSpannable)

        // In style 4 the integer part is highlighted. Example: "12.99" with "." highlights "12".
        // If the decimal symbol is absent, indexOf gives -1 and substring throws; runCatching
        // absorbs this, so no highlight is applied. The result of runCatching is unused.
        if (searchCardData?.singleCardPromotionStyle == 4) {

            runCatching {

                val decimalSymbol = product.currencyFormat?.decimalSymbol ?: "."

                FeedCardStyler.highlightFirstSegment(
                    spannableStr = finalText,
                    textToHighlight = priceText.substring(
                        0,
                        priceText.indexOf(decimalSymbol)
                    )
                )

                finalText
            }
        }
        return finalText
    }

    /**
     * The loaded drawable is passed to imageLoadedCallback as a 100×100 bitmap, or null when there
     * is no image or drawable. Layout-specific styling follows.
     */
    fun onImageLoaded(position: Int, img: SmartImageView?) {
        imageLoadedCallback?.let { callback ->
            val bitmapOrNull =
                img?.drawable?.let { drawable -> drawableToBitmap(drawable, 100, 100, null) }

            callback(position, bitmapOrNull)
        }

        when (layoutType) {
            CardLayoutType.SINGLE_CARD3 -> {

                // The fallback colour from fallbackColorProvider(position) is used both when the
                // style has no colour and when the colour fails to parse.
                val cardBackgroundColor = style?.productBgColor
                    ?.let { it -> FeedCardStyler.parseColorSafe(it) }
                    ?: fallbackColorProvider(position)

                val radius = 14.dpToFloat()

                itemView.background = ShapeDrawable(
                    RoundRectShape(
                        floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), null, null
                    )
                ).apply {
                    paint.color = cardBackgroundColor
                }

                // The thw overlay fades from fully transparent to fully opaque card colour, top to
                // bottom. Only the RGB of the card colour is reused; its alpha is replaced.
                itemView.findViewById<View>(R.id.thw)?.apply {
                    background = GradientDrawable().apply {
                        setShape(GradientDrawable.RECTANGLE)
                        setGradientType(GradientDrawable.LINEAR_GRADIENT)
                        setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                        colors = intArrayOf(
                            Color.argb(0, Color.red(cardBackgroundColor), Color.green(cardBackgroundColor), Color.blue(cardBackgroundColor)),
                            Color.argb(255, Color.red(cardBackgroundColor), Color.green(cardBackgroundColor), Color.blue(cardBackgroundColor))
                        )
                    }
                }
            }
            CardLayoutType.SINGLE_CARD4 -> {
                // The check runs before drawing, so the sale price position follows the current
                // bounds of the item relative to container.
                itemView.onPreDraw {

                    // A negative position or a failed visibilityCheck leaves ti7 as it is.
                    if (position >= 0 && visibilityCheck()) {

                        itemView.findViewById<View>(R.id.ti7).apply {

                            val isIntersected = isRectIntersect(itemView, container)

                            Log.d(TAG, "[cardPosition: $position] isSalesPriceInBound: $isIntersected")

                            // When the item intersects container, the price is shown at x = 8dp
                            // and slides down 2dp over 333 ms.
                            if (isIntersected) {

                                this.show()

                                this.x = 8.dpToFloat()

                                val moveSize = 2.dpToFloat()


                                this.animate().translationY(moveSize).setDuration(333).start()

                            } else {

                                // Otherwise it is hidden and parked at x = -32dp, the start point
                                // for the next reveal.
                                this.hide()
                                this.x = (-32).dpToFloat()
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    private companion object {
        /**
         * Log tag for the SINGLE_CARD4 bounds check, taken from the class simple name.
         */
        private val TAG = EcSingleCardProductViewHolder::class.java.simpleName
    }
}
