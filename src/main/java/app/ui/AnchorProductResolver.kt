package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.EnhancedProduct
import com.ss.android.ugc.aweme.feed.model.EnhancedProduct.Style
import com.ss.android.ugc.aweme.feed.model.search.ProductAnchor
import com.ss.android.ugc.aweme.search.ecom.data.Product
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS368S0200000_9

/**
 * Picks the product anchor, the product and the display style of an [Aweme].
 */
class AnchorProductResolver {
    fun resolveAnchorResult(aweme: Aweme?): ProductData? {
        if (aweme == null) return null
        val keywordRef = ValueBox<String?>()
        var displayScope: ProductAnchor? = null
        var targetProduct: EnhancedProduct? = null
        var chosen = ValueBox<Product?>()
        var totalAnchors: Int? = 0
        val anchors = aweme.getAnchors()
        if (!anchors.isNullOrEmpty()) {
            val whitelist: MutableSequence<ProductAnchor?> = SequenceUtils.filterSequence<ProductAnchor?>(
                ListIterable(anchors),
                AwS368S0200000_9(aweme, keywordRef, 35)
            )
            displayScope = SequenceUtils.firstOrNull<ProductAnchor?>(whitelist)
            targetProduct = displayScope?.enhancedProduct
            chosen.element = pickProduct(displayScope)
            totalAnchors = SequenceUtils.sumOrNull<Int?>(
                SequenceUtils.mapSequence<ProductAnchor?, Int?>(
                    whitelist,
                    AFwS231S0000000_9.`get$arr$`(
                        121
                    )
                )
            )
        }
        val chosenProduct = chosen.element
        val keyword = keywordRef.element
        val style: Style? =
            resolveStyle(aweme, totalAnchors, displayScope, chosenProduct, targetProduct, keyword)
        return ProductData(displayScope, targetProduct, chosenProduct, totalAnchors, keyword, style)
    }

    /** The product whose id matches the enhanced product's id, else the first product. */
    private fun pickProduct(anchor: ProductAnchor?): Product? {
        if (anchor == null) return null
        val targetKey = anchor.enhancedProduct?.productIdStr
        if (targetKey != null && StringParser.isNotEmpty(targetKey)) {
            val products = anchor.productList
            if (products != null) {
                for (p in products) {
                    if (p.productId() == targetKey) return p
                }
            }
        }
        return anchor.productList?.let { ListUtils17.firstOrNull(it) }
    }

    fun resolveStyle(
        aweme: Aweme,
        totalAnchors: Int?,
        displayScope: ProductAnchor?,
        chosen: Product?,
        targetProduct: EnhancedProduct?,
        keyword: String?
    ): Style {
        var displayScope = displayScope
        var targetProduct = targetProduct
        if (aweme.isAd) return Style.UNKNOWN
        val keywordRef = ValueBox<String?>()
        keywordRef.element = keyword
        var chosen = chosen
        var resolved: Int
        if (totalAnchors != null) {
            resolved = totalAnchors
        } else {
            val anchors = aweme.getAnchors()
            if (anchors.isNullOrEmpty()) return Style.UNKNOWN
            val whitelist: MutableSequence<ProductAnchor?> = SequenceUtils.filterSequence<ProductAnchor?>(
                ListIterable(anchors),
                AwS368S0200000_9(aweme, keywordRef, 36)
            )
            displayScope = SequenceUtils.firstOrNull<ProductAnchor?>(whitelist)
            targetProduct = displayScope?.enhancedProduct
            chosen = pickProduct(displayScope)
            val sum: Int? = SequenceUtils.sumOrNull<Int?>(
                SequenceUtils.mapSequence<ProductAnchor?, Int?>(
                    whitelist,
                    AFwS231S0000000_9.`get$arr$`(
                        122
                    )
                )
            )
            if (sum == null) return Style.UNKNOWN
            resolved = sum
        }
        if (resolved <= 0 || chosen == null || !StringParser.isNotEmpty(chosen.productId()) || chosen.productId() == null
        ) {
            return Style.UNKNOWN
        }
        val style = targetProduct
        if (style == null) {
            val targetKey = keywordRef.element
            return if (hasMatchingTitle(displayScope, targetKey, resolved)) Style.STYLE_WEAK else Style.UNKNOWN
        }
        val anchorStyle = style.getAnchorStyle()
        if (anchorStyle == Style.UNKNOWN.value) return Style.UNKNOWN
        if (anchorStyle == Style.STYLE_WEAK.value) {
            if (StringParser.isNotEmpty(style.getKeyword())) return Style.STYLE_WEAK
            return if (displayTitle(chosen, resolved) != null) Style.STYLE_WEAK else Style.UNKNOWN
        }
        if (anchorStyle == Style.STYLE_ANCHOR_SMALL_PRODUCT.value) return Style.STYLE_ANCHOR_SMALL_PRODUCT
        if (anchorStyle == Style.STYLE_ANCHOR_PROMOTION_TITLE_WITH_PLAY_ANIMATION.value) {
            return Style.STYLE_ANCHOR_PROMOTION_TITLE_WITH_PLAY_ANIMATION
        }
        if (anchorStyle == EnhancedProduct.Style.STYLE_STRONG.value || anchorStyle == EnhancedProduct.Style.STYLE_STRONG_V2.value) {
            if ((style.getAnchorStyle() == EnhancedProduct.Style.STYLE_STRONG.value || style.getAnchorStyle() == EnhancedProduct.Style.STYLE_STRONG_V2.value) &&
                NullableStrings.hasValue(style.getCover()) &&
                NullableStrings.hasValue(style.getKeyword()) &&
                NullableStrings.hasValue(
                    style.getPriceStruct()
                        ?.getNumber()
                )
            ) {
                return if (style.getAnchorStyle() != EnhancedProduct.Style.STYLE_STRONG.value) {
                    Style.STYLE_STRONG_V2
                } else {
                    EnhancedProduct.Style.STYLE_STRONG
                }
            }
            val targetKey = keywordRef.element
            return if (hasMatchingTitle(displayScope, targetKey, resolved)) Style.STYLE_WEAK else Style.UNKNOWN
        }
        return Style.UNKNOWN
    }

    fun hasMatchingTitle(scope: ProductAnchor?, key: String?, number: Int): Boolean {
        scope ?: return false
        val candidate = run {
            val products = scope.productList ?: return@run null
            ListUtils17.firstOrNull(products)
        } ?: return false
        if (candidate.productId().isNullOrEmpty()) return false
        var product = if (StringParser.isNotEmpty(key)) scope.productList?.firstOrNull {
            it.productId() == key
        } else null
        return displayTitle(product ?: candidate, number) != null
    }

    fun displayTitle(product: Product?, totalAnchors: Int): String? {
        if (totalAnchors <= 0 || product == null) return null
        val elastic = product.elasticTitle
        if (elastic == null || elastic.isEmpty()) {
            return product.title
        }
        return product.elasticTitle
    }
}
