/*
 * Holds cached template and SKU lookups with the scenes they cover, stamped at creation in epoch
 * milliseconds.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import webcast.api.pgc_sub.PGCTemplateListData

data class PgcProductCacheData(
    var templateCache: Pair<ApiResponse<PGCTemplateListData>, PGCTemplateListData>? = null,
    var skuCache: Map<String, List<PGCSubscriptionProductDetailWithTemplateInfo>>? = null,
    val availableScenes: MutableSet<SubscriptionType> = mutableSetOf(),
    val timeStamp: Long = System.currentTimeMillis()
) {
    /**
     * Replaces the data-class default so the printed name reads ProductCacheData, not
     * PgcProductCacheData.
     */
    override fun toString(): String =
        "ProductCacheData(templateCache=$templateCache, skuCache=$skuCache, availableScenes=$availableScenes, timeStamp=$timeStamp)"
}
