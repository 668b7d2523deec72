/*
 * Binds one product entry into either a standard or a compact row, chosen by isCompact when the
 * holder is built. bind first runs the base bind and then fills the views for the chosen mode. The
 * standard mode builds a width-capped sales price, an optional struck-through original price and a
 * styled buy button with its own click listener. The compact mode fills smaller price views and a
 * discount tag. Both modes then load the cover, set the title, rebuild the tag and attach the item
 * click; recycle records each position in a bit mask on the per-aweme cache entry.
 */
package app.ui

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

import app.ecommerce.clicks.ProductClickAction

/**
 * 商品小卡 ViewHolder
 *
 * 根据 isCompact 字段选择不同布局：
 * - false：标准布局（现价 + 原价 + 购买按钮）
 * - true：紧凑布局（现价 + 原价 + 折扣标签）
 */
class EcProductCardViewHolder(
    view: View,
    val productStyle: FeedEcCardStyle.FeedEcCardContentProductStyle?,
    val onSelected: ((Int, Boolean) -> Unit)?,
    val isExpanded: () -> Boolean,
    val isCompact: Boolean
) : ProductCardViewHolder(view) {

    /**
     * Optional views are shown or hidden explicitly in both modes, so a reused holder does not
     * keep the previous product's visibility; tabInfo and reporter are only passed on to the base
     * bind and the listeners.
     */
    override fun bind(
        product: EcSearchProductInfo,
        position: Int,
        aweme: Aweme?,
        config: FeedEcCardConfig?,
        tabInfo: List<Any>?,
        reporter: SearchEventReporter?
    ) {
        super.bind(product, position, aweme, config, tabInfo, reporter)

        // 根据 isCompact 选择布局
        if (!isCompact) {
            // 标准模式
            itemView.findViewById<View>(R.id.thc).show()
            // thc and thd are alternative containers: this mode shows thc and hides thd, and the
            // compact mode does the reverse, so exactly one of them is visible after bind.
            itemView.findViewById<View>(R.id.thd).hide()

            // 屏幕宽度和预留宽度，用于限制现价宽度
            val screenWidth = ScreenUtils10.screenWidth(itemView.context)
            // Width in dp kept free for the rest of the row; at pre-draw it is subtracted from the
            // screen width to cap the sales price.
            val marginInDp = 182f

            // dp 转 px，异常时取 0
            val maxWidthPx = try {
                // Converts with the system display metrics rather than the item's context, so at
                // density 2.0 this gives 364 px; if the conversion throws, 0 is used and the cap
                // becomes the full screen width.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    marginInDp,
                    Resources.getSystem().displayMetrics
                ).pxToInt()
            } catch (e: Exception) { 0 }

            // symbolPosition 0 puts the currency symbol before the number; any other value puts it
            // after.
            val isPricePrefix = product.symbolPosition == 0
            // A missing button description gives an empty label instead of null.
            val buyButtonText = product.viewInShopBtn?.desc ?: ""

            // 使用 FeedCardStyler 处理颜色解析
            val salesPriceColorStr = productStyle?.productSalesPriceTextColor ?: "#FF000000"
            // Falls back to opaque black; when parseColorSafe returns null, setColor is skipped
            // below.
            val salesPriceColor = FeedCardStyler.parseColorSafe(salesPriceColorStr)

            // 构建现价文本
            val priceBuilder = PriceSpanBuilder().apply {
                // Missing number, symbol or separator parts are passed as empty strings, so the
                // builder always gets non-null text.
                setPriceParts(
                    isPricePrefix,
                    product.formatPriceNumber ?: "",
                    product.currencySymbol ?: "",
                    product.currencyFormat?.symbolBetween ?: ""
                )
                salesPriceColor?.let { setColor(it) }
                // The two parts of the sales price use different sizes here (72 and 32), while the
                // original price below uses 72 for both.
                primarySize = 72
                secondarySize = 32
                isStrikethrough = false
            }
            var salesPriceText: CharSequence = priceBuilder.build(itemView.context)

            // 处理 pricePrefix 前缀
            val pricePrefix = product.pricePrefix
            // A prefix is placed before the price with one space, so the prefix "From" and the
            // price "$9.99" become "From $9.99". The prefix gets its own size span and the sales
            // price colour. Each span is applied in its own try, so a failure leaves the prefix
            // unstyled instead of stopping bind.
            if (pricePrefix != null) {
                val prefixText = "$pricePrefix "
                val prefixSpannable = SpannableStringBuilder(prefixText).apply {
                    try {
                        setSpan(
                            SpanStyle(
                                with = 42,
                                isBold = false
                            ),
                            0, length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Throwable) {
                    }
                    // 前缀使用现价颜色
                    salesPriceColor?.let { color ->
                        try {
                            setSpan(
                                ForegroundColorSpan(color),
                                0, length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Throwable) {
                        }
                    }
                }
                // append returns the same builder, so salesPriceText now holds the prefix followed
                // by the already styled price spans.
                salesPriceText = prefixSpannable.append(salesPriceText)
            }

            // 绘制前按屏幕宽度限制现价宽度
            itemView.findViewById<TextView>(R.id.ti7).let { tvSalesPrice ->
                ViewLayoutUtils.runOnPreDraw(tvSalesPrice) {
                    // Applied at pre-draw. With a 1080 px screen and 364 px reserved, the price
                    // can be at most 716 px wide.
                    tvSalesPrice.maxWidth = screenWidth - maxWidthPx
                }
            }

            // 处理原价
            if (FeedCardStyler.shouldShowOriginPrice(product, config)) {
                // shouldShowOriginPrice decides from both the product and the card config; the
                // false branch hides the view so no old price stays visible.
                itemView.findViewById<TextView>(R.id.ti4).show()

                val originalPriceBuilder = PriceSpanBuilder().apply {
                    setPriceParts(
                        isPricePrefix,
                        product.formatOriginPriceNumber ?: "",
                        product.currencySymbol ?: "",
                        product.currencyFormat?.symbolBetween ?: ""
                    )
                    // 使用 FeedCardStyler 解析原价颜色
                    val originalPriceColorStr = productStyle?.productOriginalPriceTextColor ?: "#57000000"
                    FeedCardStyler.parseColorSafe(originalPriceColorStr)?.let { setColor(it) }
                    primarySize = 72
                    secondarySize = 72
                    // The original price is struck through, uses the same size for both parts and
                    // defaults to translucent black, so it reads as secondary to the sales price.
                    isStrikethrough = true
                }
                val originalPriceText = originalPriceBuilder.build(itemView.context)
                itemView.findViewById<TextView>(R.id.ti4).setText(originalPriceText)
            } else {
                itemView.findViewById<TextView>(R.id.ti4).hide()
            }

            // 设置文字
            itemView.findViewById<TextView>(R.id.ti7).text = salesPriceText

            // 设置购买按钮
            itemView.findViewById<ProductBuyButton>(R.id.tih).let { btnBuy ->
                btnBuy.text = buyButtonText

                var textSize = 72

                // 按钮样式变化时使用当前字号
                btnBuy.setOnVariantChangedListener { _, _ -> textSize }

                // With the buy-button experiment on, the button gets a 60 dp minimum width, font
                // setting 52 and a 28 dp height, and its background uses corner radius 999 instead
                // of 4; each dp conversion falls back to 0 if it throws.
                val bgCornerRadius = if (ExperimentUtils.buyButtonConfigEnabled.value) {
                    // 设置按钮宽高
                    btnBuy.minWidth = try {
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics
                        ).pxToInt()
                    } catch (e: Exception) { 0 }
                    btnBuy.setTuxFont(52)

                    // 设置高度
                    btnBuy.layoutParams?.let {
                        it.height = try {
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics
                            ).pxToInt()
                        } catch (e: Exception) { 0 }
                        // The new height is written into the existing params and applied again
                        // through updateLayoutParams; if the button has no layout params yet, the
                        // height step is skipped.
                        btnBuy.updateLayoutParams(it)
                    }
                    999
                } else {
                    4
                }

                // 设置按钮文字和背景颜色
                FeedCardStyler.applyTextColor(
                    btnBuy,
                    productStyle?.productBtnBuyTextColor,
                    "#FFFFFFFF"
                )
                // Text and background fall back to fixed default colours when the style gives
                // none; the corner radius chosen above is applied here.
                FeedCardStyler.applyBackgroundColor(
                    btnBuy,
                    productStyle?.productBtnBuyBgStartColor,
                    "#FFFE2C55",
                    bgCornerRadius
                )
            }

            // 购买按钮点击
            val buyBtnClickListener = BuyButtonClickListener(
                btnBuy = itemView.findViewById(R.id.tih),
                productAdapter = this,
                position = position,
                aweme = aweme,
                product = product,
                tabInfo = tabInfo,
                config = config
            )
            // The buy button gets its own throttled listener, separate from the item listener
            // attached at the end of bind.
            throttledClick(listener = buyBtnClickListener, view = itemView.findViewById<ProductBuyButton>(R.id.tih))
        } else {
            // 紧凑模式
            val smallLayout = itemView.findViewById<ViewGroup>(R.id.thd)
            itemView.findViewById<View>(R.id.thc).hide()
            smallLayout.show()

            // 货币符号是否在价格前
            val isPricePrefix = product.symbolPosition == 0

            // 使用 FeedCardStyler 解析现价颜色
            val salesPriceColorStr = productStyle?.productSalesPriceTextColor ?: "#FF000000"
            val salesPriceColor = FeedCardStyler.parseColorSafe(salesPriceColorStr)

            // The compact sales price uses the same colour, symbol and prefix rules as the
            // standard mode, but with sizes 53 and 23 and no pre-draw width cap.
            itemView.findViewById<TextView>(R.id.ti8).let { tvSalesPrice ->
                val salesPriceBuilder = PriceSpanBuilder().apply {
                    setPriceParts(
                        isPricePrefix,
                        product.formatPriceNumber ?: "",
                        product.currencySymbol ?: "",
                        product.currencyFormat?.symbolBetween ?: ""
                    )
                    // 使用 FeedCardStyler 解析现价颜色
                    salesPriceColor?.let { setColor(it) }
                    primarySize = 53
                    secondarySize = 23
                    isStrikethrough = false
                }
                var salesPriceText: CharSequence = salesPriceBuilder.build(
                    itemView.context
                )

                // 处理 pricePrefix 前缀
                val pricePrefix = product.pricePrefix
                // The prefix is handled the same way as in the standard mode, and the combined
                // text is set only after the prefix has been prepended.
                if (pricePrefix != null) {
                    val prefixText = "$pricePrefix "
                    val prefixSpannable = SpannableStringBuilder(prefixText).apply {
                        try {
                            setSpan(
                                SpanStyle(
                                    with = 42,
                                    isBold = false
                                ),
                                0, length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Throwable) {
                        }
                        // 前缀使用现价颜色
                        salesPriceColor?.let { color ->
                            try {
                                setSpan(
                                    ForegroundColorSpan(color),
                                    0, length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            } catch (e: Throwable) {
                            }
                        }
                    }
                    salesPriceText = prefixSpannable.append(salesPriceText)
                }

                tvSalesPrice.setText(salesPriceText)
            }

            // 处理原价
            itemView.findViewById<TextView>(R.id.ti5).let { tvOriginPrice ->
                if (FeedCardStyler.shouldShowOriginPrice(product, config)) {
                    tvOriginPrice.show()

                    val originalPriceBuilder = PriceSpanBuilder().apply {
                        setPriceParts(
                            isPricePrefix,
                            product.formatOriginPriceNumber ?: "",
                            product.currencySymbol ?: "",
                            product.currencyFormat?.symbolBetween ?: ""
                        )
                        // 使用 FeedCardStyler 解析原价颜色
                        val originalPriceColorStr = productStyle?.productOriginalPriceTextColor ?: "#57000000"
                        FeedCardStyler.parseColorSafe(originalPriceColorStr)?.let { setColor(it) }
                        // The compact original price is struck through at size 51 for both parts.
                        primarySize = 51
                        secondarySize = 51
                        isStrikethrough = true
                    }
                    tvOriginPrice.setText(originalPriceBuilder.build(itemView.context))
                } else {
                    tvOriginPrice.hide()
                }
            }

            // 处理折扣标签（ecomFeedQrec）
            itemView.findViewById<TextView>(R.id.ti1).let { tvDiscountTag ->
                val salesCardQrEText = product.discountStyle?.ecomFeedQrec?.text
                // The discount text is shown only when it is non-empty; otherwise the view is
                // hidden so an earlier product's discount does not remain.
                if (salesCardQrEText.isNotNullOrEmpty()) {
                    tvDiscountTag.text = salesCardQrEText
                    tvDiscountTag.show()
                } else {
                    tvDiscountTag.hide()
                }
            }
            // 使用 FeedCardStyler 设置可见性动画
            FeedCardStyler.setVisibleAnimated(smallLayout, false)
        }

        // =========================
        // 通用部分：加载图片、设置标题、标签、点击事件
        // =========================

        // 图片
        EcCardEventReporter.reportSearchCardStep("image_load", null, null)
        // The start time is taken just before the load request and handed to FeedCardImageListener
        // together with position and reporter.
        val imageStartTime = System.currentTimeMillis()
        // The standard card image uses 6 dp corners and background alpha 0.5, while the compact
        // holder uses 8 dp and 0.
        FeedCardStyler.loadImage(
            imageView = itemView.findViewById<SmartImageView>(R.id.thv),
            url = product.cover,
            scene = ImageScene.FYP_SEARCH_CARD_PRODUCT,
            cornerRadiusDp = 6,
            listener = FeedCardImageListener(imageStartTime, this, position, reporter),
            backgroundAlpha = 0.5f
        )

        // 标题
        itemView.findViewById<TuxTextView>(R.id.ti9).let { tvTitle ->
            tvTitle.maxLines = FypSearchCardConfigProvider.getSearchCardConfig().numberOfTitleLine
            // The title falls back from smartTitle to title to an empty string; the line limit
            // comes from the shared search-card config.
            val title = product.smartTitle ?: product.title ?: ""
            tvTitle.text = title
            FeedCardStyler.applyTextColor(
                tvTitle,
                productStyle?.productTitleTextColor,
                "#A6000000"
            )
        }

        // 商品标签
        itemView.findViewById<FrameLayout>(R.id.ti2).let { tagContainer ->
            tagContainer.removeAllChildViews()
            // The container is emptied first so labels do not pile up across rebinds. A label is
            // built using the configured tag priority; if one results, it is added and its key and
            // value are recorded for this position.
            val tagModel = ProductLabelFactory.createLabel(
                tagContainer.context,
                FypSearchCardSourceHolder.SOURCE,
                product,
                FypSearchCardConfigProvider.getSearchCardConfig().priorityOfTags
            )
            if (tagModel != null) {
                tagContainer.addView(tagModel.view)
                FeedCardCacheRegistry.getOrCreate(aweme).bindTag(position, tagModel.tagKey, tagModel.tagValue)
            }
        }

        // 点击事件
        val itemClickListener = ProductClickAction(
            productAdapter = this,
            position = position,
            aweme = aweme,
            product = product,
            tabInfo = tabInfo,
            config = config,
            cardStyle = 0,
        )
        // cardStyle 0 marks clicks from this holder; the compact holder passes 1.
        throttledClick(listener = itemClickListener, view = itemView)
    }

    /** 首次展示时记录已展示位置；紧凑模式下执行折扣标签动画 */
    override fun recycle() {
        // recycle returns early when there is no aweme or position, when this position was already
        // handled, or when the cached card data or its content is null.
        val holder = aweme?.let { FeedCardCacheRegistry.getOrCreate(it) } ?: run {
            return
        }
        val idx = position ?: run {
            return
        }

        // 已展示过的位置不再处理
        if (holder.isShown(idx)) {
            return
        }

        val cardData = holder.cardData ?: return
        if (cardData.content == null) return

        // 仅紧凑模式执行动画
        if (isCompact) {
            // Only compact cards animate: ti1 is the discount tag filled in bind, and it is passed
            // together with thz to animateSlideIn.
            val tvDiscountTag = itemView.findViewById<View>(R.id.ti1)
            val buyBtn = itemView.findViewById<View>(R.id.thz)

            // After the optional animation, the position's bit is set in shownMask; for example,
            // idx 3 ORs in 8 (1L shl 3).
            FeedCardStyler.animateSlideIn(tvDiscountTag, buyBtn)
        }

        // 标记已显示过
        holder.shownMask = holder.shownMask or (1L shl idx)
    }
}
