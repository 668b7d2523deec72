package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.service.MiniDramaHostService
import com.ss.android.ugc.aweme.service.MiniDramaRouterService

object PaidContentRouter {
    fun openInnerFeed(enterFrom: String, collectionId: Long?, category: Long?, isLimitedFree: Boolean?, extras: Map<String, Any?>?) {
        runCatching {
            val builder = UriProtector.parse("aweme://paidcontent/innerfeed?enter_from=$enterFrom").buildUpon()
            // Null collection or category ids are left out of the query entirely.
            collectionId?.let { builder.appendQueryParameter("collection_id", it.toString()) }
            category?.let { builder.appendQueryParameter("category", it.toString()) }
            // Extras are copied so adding the flag never modifies the caller's map.
            val mergedExtras = extras?.let { LinkedHashMap(it) } ?: linkedMapOf()
            // Always a Boolean, so openUri puts it in the route bundle rather than the query; a
            // null argument becomes false.
            mergedExtras["is_limited_free"] = isLimitedFree ?: false
            openUri(builder.build().toString(), mergedExtras)
        }
    }

    fun openInnerFeedByCategory(enterFrom: String, collectionId: Long?, categoryType: SeriesCategory?, extras: Map<String, Any?>?) {
        // MINI_DRAMA maps to category 1, and any other value or null maps to 0; isLimitedFree is
        // passed as null, so it ends up false.
        openInnerFeed(enterFrom, collectionId, if (categoryType == SeriesCategory.MINI_DRAMA) 1L else 0L, null, extras)
    }

    fun openUri(uri: String, extras: Map<String, Any?>?) {
        runCatching {
            val builder = UriProtector.parse(uri).buildUpon()
            val routeBundle = hashMapOf<String, Any>()
            // The host service is initialized before routing; if either service instance is null,
            // the call ends without routing.
            MiniDramaHostService.getInstance()?.ensureInitialized()

            if (extras != null) {
                // Boolean extras go into the route bundle, all other non-null extras become query parameters.
                for (d in extras.entries.filter { it.value != null }) {
                    val value = d.value
                    if (value is Boolean) {
                        routeBundle[d.key] = value
                    } else {
                        builder.appendQueryParameter(d.key, value.toString())
                    }
                }
            }

            MiniDramaRouterService.getInstance()?.let { miniDramaRouterService -> miniDramaRouterService.routeToDrama(builder.build().toString(), routeBundle) }
        }
    }
}
