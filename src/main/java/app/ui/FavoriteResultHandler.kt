/*
 * Applies the server's answer to a template favorite request on the UI side. On status 0 it shows
 * a toast, writes the new favorite flag into the matching cached items of every non-search
 * category and queues the change for the search data source. On any other status, including null,
 * it shows an error toast and passes the opposite flag to the callback. Every path then drops the
 * resource id from the component's pending set and logs a timing event that carries the status.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.favorite.TemplateFavoriteResponse
import com.ss.android.ugc.tiktok.lite.R

class FavoriteResultHandler(
    private val response: TemplateFavoriteResponse,
    private val componentApi: ComponentApiD,
    private val favorite: Boolean,
    private val item: MixAsset2,
    private val callback: (Boolean) -> Unit,
    private val resourceId: String,
    private val startTime: Long,
    private val index: Int,
) {
    fun handle() {
        TraceLogger.begin("TemplateCoreComponent@d4ef.templateFavorite\$2\$1")
        val statusCode = response.status_code
        // Only an exact 0 counts as success; a null status falls through to the final else branch.
        if (statusCode == 0) {
            // 成功
            ToastBuilder7(componentApi.context).apply {
                setMessage(if (favorite) R.string.ikf else R.string.ikg)
            }.apply { showLong() }
            val bizExtra = item.asset.business_extra
            bizExtra.set_favorite(favorite)

            // Categories other than the current one are matched by resource_id, while in the
            // current category only the entry at index is changed; e.g. index 3 updates just
            // visibleItems[3], even if another entry has the same resource id.
            componentApi.categories().forEach {

                if (!TemplateListLoader.isSearch(it)) {
                    componentApi.templateRepository.categoryRepo.itemsFor(it)?.let { visibleItems ->
                        if (it != componentApi.currentCategory()) {
                            visibleItems.forEach {
                                if (it.asset.resource_id == resourceId) {
                                    it.asset.business_extra.set_favorite(favorite)
                                }
                            }
                        } else {
                            val cloned = visibleItems.getOrNull(index)
                            cloned?.asset?.business_extra?.set_favorite(favorite)
                        }
                    }
                }
            }
            // Search results are not edited in place: the pair (item, favorite) is queued on the
            // search data source, and reset(null) runs only when the component does not have an
            // empty result.
            val currentValue = componentApi.categories().find {
                TemplateListLoader.isSearch(it)
            }
            if (currentValue != null) {
                if (componentApi.templateRepository.categoryRepo.itemsFor(currentValue) != null) {
                    val searchDataSource = componentApi.searchDataSource()
                    searchDataSource?.pendingItems?.add(item to favorite)
                    if (!componentApi.hasEmptyResult) {
                        componentApi.reset(null)
                    }
                }
            }
        } else {
            if (statusCode == 1) {
                // status_code 为 1——toast 提示
                callback(!favorite)
                ToastBuilder7(componentApi.context).apply {
                    setMessage(R.string.ikr)
                }.apply { showLong() }
            } else {
                // 其他情况——toast 提示
                callback(!favorite)
                ToastBuilder7(componentApi.context).apply {
                    setMessage(R.string.ikl)
                }.apply { showLong() }
            }
        }
        // Runs for success and failure alike, so the resource id leaves pending whatever the
        // status.
        componentApi.pending.remove(resourceId)
        val toStatus = if (favorite) 1 else 0
        val duration = System.currentTimeMillis() - startTime
        // A null status is logged as -1; e.g. a call started at 1000 ms that is handled at 1450 ms
        // logs duration 450.
        val errorCode = statusCode ?: -1
        val params = EventParams4()
        params.putString("resource_id", resourceId)
        params.putString("enter_from", "template_tab")
        params.putInt(toStatus, "to_status")
        params.putLong(duration, "duration")
        params.putInt(errorCode, "status_code")
        EventLogger.log("template_favorite_api_performance", params.map)
        TraceLogger.end("TemplateCoreComponent@d4ef.templateFavorite\$2\$1")
    }
}
