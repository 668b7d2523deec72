package app.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.math.min

class ProductCardHolder2(val container: LinearLayout) :
    PromotionControllerBase<LinearLayout, ShoppingBagProductInfo>(container) {

    val lazyLabelSlot = LazyFactory2.createDeferred(
        AFwS179S0000000_5.`get$arr$`(451)
    )

    val productIdList = LazyFactory2.createDeferred(
        AFwS179S0000000_5.`get$arr$`(450)
    )

    val recycledViews = LazyFactory2.createDeferred(
        AFwS179S0000000_5.`get$arr$`(452)
    )

    val priceTagBackground = LazyFactory2.createDeferred {
        val bg = GradientDrawableBuilder()
        bg.setUnified8dpRadius()
        bg.defaultColorAttr = -0x16369
        bg.build(container.context)
    }

    val cardBackground = LazyFactory2.createDeferred {
        val bg = GradientDrawableBuilder()
        bg.setUnified8dpRadius()
        bg.setDefaultColorInt(-0x1014)
        bg.build(container.context)
    }

    var config: PopCardMetrics = AnchorPinStyleBase()
    var priceModel: ShoppingBagProductInfo? = null
    var maxItems = 2
    var cachedIndex = 0

    /**
     * 创建一个商品或按钮的View
     */
    fun createCardView(): View {
        val holder = container
        val view = ViewUtils5.inflate(
            ViewUtils5.layoutInflater(
                holder.context
            ), R.layout.bxz, holder, false
        )
        val llp = view.layoutParams
        if (llp != null) {
            llp.width = config.width
            llp.height = config.height
            ViewUtils5.setLayoutParams(view, llp)
        }
        if (view is RadiusLayout) {
            val radiusLayout = view as RadiusLayout
            radiusLayout.setRadius(config.scale.toFloat())
        }
        return view
    }

    /**
     * 更新当前Card List的商品信息
     */
    fun refreshProducts() {
        val model = priceModel ?: return

        val productIdsList = productIdList.getValue()
        productIdsList.clear()

        var count = min(
            if (model.totalCount > maxItems) (maxItems - 1).coerceAtLeast(0) else model.totalCount,
            model.productList.size
        )

        model.productList
            .subList(0, count)
            .forEachIndexed { index, product ->
                productIdsList.add(product.productId)

                var childView = container.getChildAt(index)
                if (childView != null) {
                    val ll = childView.findViewById<View>(
                        R.id.g9b
                    )
                    if (ll != null && ll.visibility == View.VISIBLE) {
                        bindCardState(childView, false, index > 0)
                    }
                } else {
                    childView = recycledViews.getValue().poll()
                    if (childView == null) {
                        childView = createCardView()
                    }
                    bindCardState(childView, false, index > 0)
                    container.addView(childView)
                }
                // 商品点击事件回调
                ViewUtils5.setDebouncedClickListener(
                    ProductTapListener(model, product, index), childView
                )
                // 商品图片
                var smartImageView = childView.findViewById<SmartImageView>(
                    R.id.g98
                )
                val cardSize: Int = PopCardSizeCalculator.getCardHeight(priceModel?.cardCount ?: 0)
                val url = CcdcOcrUtils.replaceCoordinatesAndReport(
                    product.getImageUrl(),
                    cardSize,
                    cardSize,
                    ImageScene.LIVE_POP_CARD
                )
                val request = ImageLoader11.instance.request(url)
                val placeholderBuilder = GradientDrawableBuilder()
                placeholderBuilder.defaultColorAttr = R.attr.bp
                request.placeholderDrawable = placeholderBuilder.build(
                    smartImageView
                        .context
                )
                request.targetView = smartImageView
                ViewUtils5.submitImageRequest(request)

                if (config.showPriceTag()) {
                    // 商品价格
                    var priceTextView = childView.findViewById<TextView>(
                        R.id.g9a
                    )
                    val displayText: String? =
                        product.promotionInfo?.productPrice?.minPrice?.priceHideInfo?.displayText
                    val priceDisplayMode: Int? =
                        product.promotionInfo?.productPrice?.minPrice?.priceDisplayMode

                    if (priceTextView != null) {
                        val displayTextSpannableText: CharSequence?
                        if (priceDisplayMode != null && priceDisplayMode == 1 && StringUtils.isNotEmpty(displayText)) {
                            val spannableText = SpannableText(displayText)
                            displayTextSpannableText = spannableText
                            // 从最大字号开始逐步缩小，直到价格能在一行内显示
                            val sizes = mutableListOf(
                                62,
                                72,
                                82,
                                92
                            )
                            var nextSize = sizes.removeLast()
                            while (true) {
                                spannableText.setFontSize(nextSize)
                                val layout = StaticLayoutBuilder2.buildLayout(
                                    priceTextView,
                                    spannableText,
                                    TypefaceBuilder(),
                                    config.width - dpToPx(4),
                                    null,
                                    true
                                )
                                if (layout.lineCount <= 1) {
                                    break
                                }
                                nextSize = sizes.removeLastOrNull() ?: break
                            }
                        } else {
                            displayTextSpannableText = product.promotionInfo?.productPrice?.minPrice
                                ?.let { price ->
                                    val isPriceBefore = price.symbolPosition == 0

                                    val priceSpanBuilder = PriceSpanBuilder()
                                    priceSpanBuilder.setPriceText(
                                        isPriceBefore,
                                        price.getSalePriceFormat() ?: "",
                                        price.getCurrencySymbol() ?: "",
                                        ""
                                    )
                                    priceSpanBuilder.colorAttr = R.attr.e5
                                    // 从最大字号开始逐步缩小，直到价格能在一行内显示
                                    val sizes = mutableListOf(
                                        62,
                                        72,
                                        82,
                                        92
                                    )
                                    var nextSize = sizes.removeLast()
                                    while (true) {
                                        priceSpanBuilder.primarySize = 92
                                        priceSpanBuilder.secondarySize = nextSize
                                        val layout = StaticLayoutBuilder2.buildLayout(
                                            priceTextView,
                                            priceSpanBuilder.buildSpan(
                                                container.context
                                            ),
                                            TypefaceBuilder(),
                                            config.width - dpToPx(4),
                                            null,
                                            true
                                        )
                                        if (layout.lineCount <= 1) {
                                            break
                                        }
                                        nextSize = sizes.removeLastOrNull() ?: break
                                    }
                                    priceSpanBuilder.primarySize = 92
                                    priceSpanBuilder.secondarySize = nextSize
                                    priceSpanBuilder.buildSpan(container.context)
                                }
                        }
                        priceTextView.setText(
                            displayTextSpannableText
                        )
                    }
                }
            }

        if (count < maxItems && count < model.totalCount) {
            var childView = container.getChildAt(count)
            if (childView != null) {
                val ll = childView.findViewById<View>(
                    R.id.g9b
                )
                if (ll == null || ll.visibility != View.VISIBLE) {
                    bindCardState(childView, true, true)
                }
            } else {
                childView = recycledViews.getValue().poll()
                if (childView == null) {
                    childView = createCardView()
                }
                bindCardState(childView, true, true)
                container.addView(childView)
            }
            ViewUtils5.setDebouncedClickListener(
                PopCardClickListener(model, 24, 42),
                childView
            )
            val textViewName = childView.findViewById<TextView>(
                R.id.g9b
            )
            if (textViewName != null) {
                if (config.isMultiLine())
                    textViewName.text =
                        container.getResources().getString(R.string.hl5)
                else {
                    if (RtlUtils6.isRtl()) {
                        textViewName.text = (StringBuilderUtils.buildString(
                            StringBuilderUtils
                                .newBuilder()
                                .append(model.totalCount - count)
                                .append(
                                    '+'
                                )
                        ))
                    } else {
                        textViewName.text = (StringBuilderUtils.buildString(
                            StringBuilderUtils
                                .newBuilder()
                                .append(
                                    '+'
                                )
                                .append(
                                    model.totalCount - count
                                )
                        ))
                    }
                }
            }
            count++
        }

        while (container.getChildCount() > count) {
            val remove = container.getChildAt(count)
            if (remove != null) {
                recycledViews.getValue().add(remove)
                ViewUtils5.removeFromParent(
                    remove,
                    container
                )
            }
        }
    }

    /**
     * 绑定Card的状态，包括商品图片、价格和“更多”标签的状态
     */
    fun bindCardState(view: View, isMoreType: Boolean, withMargin: Boolean) {
        if (isMoreType) {
            val tv = view.findViewById<TuxTextView>(
                R.id.g9b
            )
            if (tv != null) {
                tv.setTuxFont(config.getFont())
                if (config.isMultiLine()) {
                    tv.maxLines = 3
                    tv.setMinTextSize(12f)
                } else {
                    tv.maxLines = 1
                    tv.setMinTextSize(-1f)
                }
                ViewUtils5.setTextViewVisibility(tv, View.VISIBLE)
            }
            val bgView = view.findViewById<View>(
                R.id.g9_
            )
            if (bgView != null) {
                bgView.background = cardBackground.getValue().apply {
                    alpha = (26 * 0.77f).toInt()
                }
                ViewUtils5.setVisibility(View.VISIBLE, bgView)
            }

            ViewUtils5.setVisibility(
                View.GONE,
                view.findViewById<View>(
                    R.id.g98
                )
            )
            ViewUtils5.setVisibility(
                View.GONE,
                view.findViewById<View>(
                    R.id.g9a
                )
            )
        } else {
            ViewUtils5.setVisibility(
                View.GONE,
                view.findViewById<View>(
                    R.id.g9b
                )
            )
            ViewUtils5.setVisibility(
                View.VISIBLE,
                view.findViewById<View>(
                    R.id.g98
                )
            )
            val bgView = view.findViewById<View>(
                R.id.g9_
            )
            if (bgView != null) {
                bgView.background = cardBackground.getValue().apply {
                    alpha = 10
                }
                ViewUtils5.setVisibility(View.VISIBLE, bgView)
            }

            val textView = view.findViewById<TuxTextView>(
                R.id.g9a
            )
            if (config.showPriceTag()) {
                textView.setBackground(priceTagBackground.getValue())
                ViewUtils5.setTextViewVisibility(textView, View.VISIBLE)
            } else {
                ViewUtils5.setTextViewVisibility(textView, View.GONE)
            }
        }

        if (withMargin) {
            dpToPx(6).setTopMargin(view)
        } else {
            dpToPx(0).setTopMargin(view)
        }
    }
}
