package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.s
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.EnhancedProduct
import com.ss.android.ugc.aweme.feed.model.search.ProductAnchor
import com.ss.android.ugc.aweme.search.ecom.data.Product
import kotlin.jvm.internal.AFwS183S0000000_9
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AnchorProductHelper {
    private val gsonLazy = LazyFactory2.createLazy(AFwS183S0000000_9.`get$arr$`(663))

    fun resolveAnchorStyle(aweme: Aweme?, product: EnhancedProduct): String? {
        if (aweme == null) return null
        if (product.getBigSaleIcon() != null) {
            return "campaign_search_video_weak_single_anchor"
        }
        return when (product.anchorStyle) {
            EnhancedProduct.Style.STYLE_WEAK.getValue(),
            EnhancedProduct.Style.STYLE_ANCHOR_PROMOTION_TITLE_WITH_PLAY_ANIMATION.getValue() -> {
                "search_video_weak_single_anchor"
            }

            EnhancedProduct.Style.STYLE_STRONG.getValue(),
            EnhancedProduct.Style.STYLE_STRONG_V2.getValue() -> {
                "search_video_strong_single_anchor"
            }

            EnhancedProduct.Style.STYLE_ANCHOR_SMALL_PRODUCT.getValue() -> {
                val didShowAnimation = product.smallProductCard?.didShowAnimation
                if (didShowAnimation == true) "search_video_strong_single_anchor" else "search_video_single_anchor"
            }

            else -> null
        }
    }

    fun parseInSearch(struct: AnchorCommonStruct?): ProductAnchor? {
        if (struct == null) return null
        if (!struct.showInSearchResult) return null
        return parseAnchor(struct)
    }

    fun parseAnchor(struct: AnchorCommonStruct?): ProductAnchor? {
        if (struct == null) return null
        val extra = struct.extra
        if (extra == null || extra.length <= 0) return null

        // 使用Java JSONArray
        val productsJsonArray = try {
            JSONArray(extra)
        } catch (e: JSONException) {
            return null
        }

        val products = ArrayList<Product>()
        val length = productsJsonArray.length()
        for (i in 0 until length) {
            val productJsonObject = productsJsonArray.get(i) as? JSONObject
            val productExtraJsonObject = productJsonObject?.optString("extra")

            // Gson 解析
            val gson = gsonLazy.getValue() as Gson
            var product: Product? = if (productExtraJsonObject.isNullOrEmpty()) {
                null
            } else {
                try {
                    GsonProtectorUtils.fromJson(gson, productExtraJsonObject, Product::class.java)
                } catch (e: s) {
                    null
                }
            }

            if (product != null) {
                val productId = productJsonObject?.optString("id")
                if (product.idStr.isNullOrEmpty() && !productId.isNullOrEmpty()) {
                    // 使用 id 构建 Product ID
                    product = Product.withId(product, productId)
                }
                products.add(product)
            }
        }

        return ProductAnchor(struct.icon, products, struct.enhancedProduct)
    }
}
