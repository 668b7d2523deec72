/*
 * Binds one product into a compact card that shows only the cover image, a sales price on a
 * rounded background, the title and at most one tag, with no original price or buy button. The
 * price is built with PriceSpanBuilder using the style colour or a white fallback. The tag is
 * added only if its measured width fits within half the screen minus side margins. The whole item
 * then gets a throttled click listener marked with cardStyle 1.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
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
 * 商品紧凑小卡 ViewHolder
 *
 * 布局特征：
 * - 包含：图片、售价、标题、标签
 * - 不显示：原价、购买按钮
 */
class EcProductCompactViewHolder(
    view: View,
    val productStyle: FeedEcCardStyle.FeedEcCardContentProductStyle?,
    val isExpanded: () -> Boolean
) : ProductCardViewHolder(view) {

    /**
     * Fills the views directly in a fixed order: image, price, title, tag, then click.
     */
    override fun bind(
        product: EcSearchProductInfo,
        position: Int,
        aweme: Aweme?,
        config: FeedEcCardConfig?,
        tabInfo: List<Any>?,
        reporter: SearchEventReporter?
    ) {
        // 图片（紧凑模式使用 SimpleImageLoadListener2）
        EcCardEventReporter.reportSearchCardStep("image_load", null, null)
        val imageStartTime = System.currentTimeMillis()
        // The image uses 8 dp corners and no background alpha, with SimpleImageLoadListener2
        // receiving the time captured just before the load.
        FeedCardStyler.loadImage(
            imageView = itemView.findViewById<SmartImageView>(R.id.thv),
            url = product.cover,
            scene = ImageScene.FYP_SEARCH_CARD_PRODUCT,
            cornerRadiusDp = 8,
            listener = SimpleImageLoadListener2(
                startTime = imageStartTime,
                searchOutcomeCallback = reporter,
                position = position,
                adapter = this
            ),
            backgroundAlpha = 0.0f
        )

        // =========================
        // 1. 处理售价（紧凑模式）
        // =========================
        val isPricePrefix = product.symbolPosition == 0

        // 使用 FeedCardStyler 解析现价颜色
        val salesPriceColorStr = productStyle?.productSalesPriceTextColor ?: "#FFFFFFFF"
        // Falls back to opaque white; when parsing returns null, setColor is skipped.
        val salesPriceColor = FeedCardStyler.parseColorSafe(salesPriceColorStr)

        val salesPriceBuilder = PriceSpanBuilder().apply {
            setPriceParts(
                isPricePrefix,
                product.formatPriceNumber ?: "",
                product.currencySymbol ?: "",
                "",  // 紧凑模式不处理 symbolBetween
            )
            // 使用 FeedCardStyler 解析现价颜色
            salesPriceColor?.let { setColor(it) }
            primarySize = 72
            secondarySize = 42
            isStrikethrough = false
        }
        val salesPriceText = salesPriceBuilder.build(itemView.context)

        itemView.findViewById<TextView>(R.id.ti7).let { tvSalesPrice ->
            tvSalesPrice.setText(salesPriceText)

            // 使用 FeedCardStyler 解析背景颜色，解析失败时不设置背景
            val resolvedBgColor = FeedCardStyler.resolveColor(tvSalesPrice.context, null, "#99333333", null)
            // The background is replaced only when resolveColor returns a colour; with no style
            // colour passed, the "#99333333" fallback is resolved, and a null result leaves the
            // existing background in place.
            if (resolvedBgColor != null) {
                val backgroundDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = DpConverter2.toPx(4).toFloat()
                    setColor(resolvedBgColor)
                }
                tvSalesPrice.background = backgroundDrawable
            }
        }

        // =========================
        // 2. 处理标题区域
        // =========================

        // 标题
        itemView.findViewById<TuxTextView>(R.id.ti9).let { tiTitle ->
            tiTitle.text = product.smartTitle ?: product.title ?: ""
            // The title colour falls back to opaque black here, unlike the translucent default in
            // the card holder.
            FeedCardStyler.applyTextColor(
                tiTitle,
                productStyle?.productTitleTextColor,
                "#FF000000"
            )
        }

        // 商品标签，宽度超过半屏减去两侧边距时不显示
        itemView.findViewById<FrameLayout>(R.id.ti2).let { tagContainer ->
            tagContainer.removeAllChildViews()

            val tagModel = ProductLabelFactory.createLabel(
                tagContainer.context,
                FypSearchCardSourceHolder.SOURCE,
                product,
                FypSearchCardConfigProvider.getSearchCardConfig().priorityOfTags
            )
            if (tagModel != null) {
                // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the tag's natural
                // width without constraints.
                tagModel.view.measure(0, 0)
                val estimatedWidth = tagModel.view.measuredWidth
                // The allowed width is half the screen minus 16 dp on each side. On a 1080 px
                // screen at density 3 this is 540 - 48 - 48 = 444 px; a wider tag is dropped and
                // nothing is recorded in the cache.
                val availableWidth = (DpConverter2.getScreenWidth(itemView.context) / 2 - 16f.dp - 16f.dp).toInt()
                if (estimatedWidth <= availableWidth) {
                    tagContainer.addView(tagModel.view)
                    FeedCardCacheRegistry.getOrCreate(aweme)
                        .bindTag(position, tagModel.tagKey, tagModel.tagValue)
                }
            }
        }

        // =========================
        // 3. 点击事件
        // =========================
        val itemClickListener = ProductClickAction(
            productAdapter = this,
            position = position,
            aweme = aweme,
            product = product,
            tabInfo = tabInfo,
            config = config,
            cardStyle = 1,
        )
        // cardStyle 1 separates clicks from compact cards from the standard holder's 0.
        throttledClick(listener = itemClickListener, view = itemView)
    }
}
