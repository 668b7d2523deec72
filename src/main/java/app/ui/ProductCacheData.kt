/*
 * Holds cached template and SKU lookups with the scenes they cover; timeStamp defaults to creation
 * time in epoch milliseconds.
 */
package app.ui

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo
import webcast.api.sub.TemplateListData

data class ProductCacheData(
    var templateCache: Pair<ApiResponse<TemplateListData>, TemplateListData>? = null,
    var skuCache: Map<String, List<SubscriptionProductDetailWithTemplateInfo>>? = null,
    val availableScenes: MutableSet<SubscriptionType> = mutableSetOf(),
    val timeStamp: Long = System.currentTimeMillis()
)
