/*
 * Carries a product recommendation module: its title, the view-more text, request and log ids, a
 * schema, products and whether more exist. hashCode and toString are written out here, while
 * equals stays the data-class version.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed

data class PdpRecommendVO(
    val moduleTitle: String?,
    val moduleViewMore:String?,
    val requestId: String?,
    val moreProductSchema: String?,
    val logId: String?,
    val daInfo: String?,
    val productList: List<Feed>?,
    val hasMore: Boolean
) {
    /**
     * Covers all eight properties, so it stays consistent with the generated equals. With every
     * nullable field null, only hasMore contributes: its Boolean hash (1237 for false, 1231 for
     * true) is multiplied by 31 five times, and Int overflow wraps the result.
     */
    override fun hashCode(): Int {
        var result = moduleTitle?.hashCode() ?: 0
        result = result * 31 + (moduleViewMore?.hashCode() ?: 0)
        result = result * 31 + hasMore.hashCode()
        result = result * 31 + (requestId?.hashCode() ?: 0)
        result = result * 31 + (productList?.hashCode() ?: 0)
        result = result * 31 + (moreProductSchema?.hashCode() ?: 0)
        result = result * 31 + (logId?.hashCode() ?: 0)
        result = result * 31 + (daInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists properties in the same order as hashCode rather than constructor order.
     */
    override fun toString(): String {
        return "PdpRecommendVO(moduleTitle=$moduleTitle, moduleViewMore=$moduleViewMore, hasMore=$hasMore, " +
            "requestId=$requestId, productList=$productList, moreProductSchema=$moreProductSchema, " +
            "logId=$logId, daInfo=$daInfo)"
    }
}
