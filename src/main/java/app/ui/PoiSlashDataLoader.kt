/*
 * Watches slash page requests for a POI and, for categories listed in the PoiDetailDataCacheExp
 * industries, starts a cache comparison after the page loads. onResponseReceived fills in poiId
 * from the host context if it is unset. It reads localServiceKeyCategory once from a node's
 * collect_info, and keeps any memory-cached entry that was used for pre-rendering. onPageLoaded
 * reads that shared state and runs PoiDetailCacheDiffTask on an IO scheduler unless flagHolder is
 * enabled. It does nothing until onResponseReceived has set a category, and every other listener
 * and lifecycle callback here is empty.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.cache.PoiDetailDataCacheExp
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam

class PoiSlashDataLoader : PoiBaseAssem(), ShelfLoadListener, SlashRequestListener {
    /**
     * Once set, this value is never read again from later responses. Because
     * java.lang.String.valueOf turns a null into "null", a collect_info without the key still sets
     * it.
     */
    var localServiceKeyCategory: String? = null
    var poiId: String? = null
    var cachedResult: PoiDetailDataCacheEntry? = null
    val flagHolder = PoiDetailFlagHolder()

    override fun onResponseReceived(response: SlashApiResponse?, requestKey: String?) {
        if (poiId == null) {
            poiId = host?.createContext()?.data?.poiId
        }
        val poiId = poiId ?: return
        val slashPage = response?.page ?: return
        val pageInfo = slashPage.pageInfo ?: return
        // Only responses whose page type is 0 are processed; any other type leaves all state
        // unchanged.
        if (pageInfo.responseType != 0) {
            return
        }
        if (localServiceKeyCategory == null) {
            try {
                // Takes the first node whose data has a collect_info entry and reads that entry as
                // a string.
                val collectInfo = slashPage.nodes?.values?.find {
                    it.data?.get("collect_info") != null
                }?.data?.asJsonObject?.get("collect_info")?.asString
                localServiceKeyCategory = java.lang.String.valueOf(
                    collectInfo.toJsonMap()?.get("local_service_key_category")
                )
            } catch (e: Exception) {
                // On failure the category stays null, so the next response tries again.
                ViewUtils5.logException(e)
            }
        }
        val category = localServiceKeyCategory ?: return
        if (PoiDetailDataCacheExp.getConfig().industries.contains(category)) {
            val cachedSlashData = SlashPageCache.query(poiId, slashPage, CacheStrategy6.MEMORY_CACHE)
            // An entry not marked as used for pre-rendering is ignored, and any earlier
            // cachedResult is kept.
            if (cachedSlashData != null && cachedSlashData.wasUsedForPreRendering) {
                this.cachedResult = cachedSlashData
            }
        }
    }

    override fun onPageLoaded(componentsResponse: ComponentsResponse?, requestKey: String?) {
        val category = localServiceKeyCategory ?: return
        if (PoiDetailDataCacheExp.getConfig().industries.contains(category)) {
            // Local copies give the task a fixed snapshot of the shared fields, taken at
            // scheduling time.
            val flagHolder = flagHolder
            val cachedResult = cachedResult
            val poiId = poiId
            if (!flagHolder.enabled && componentsResponse != null && poiId != null) {
                // The task runs in the background, and nothing waits for it or handles its result.
                // cachedResult may be null here.
                CompletableTask.fromAction(PoiDetailCacheDiffTask(componentsResponse, poiId, flagHolder, cachedResult))
                    .subscribeOn(IoScheduler2.get())
                    .subscribe()
            }
        }
    }

    override fun onRequestStart(param: SlashRequestParam?, requestKey: String?) {}

    override fun onLoadStart() {}

    override fun onLoadFinish() {}

    override fun onRequestFailed(e: Throwable?, requestType: SlashRequestType?, requestKey: String?) {}

    override fun onAttach() {}

    override fun onCreate() {}

    override fun onDestroy() {}

    override fun onDestroyView() {}

    override fun onDetach() {}

    override fun onHiddenChanged(hidden: Boolean) {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onSuccess(requestKey: String?) {}

    override fun onViewCreated(view: View?) {}

    override fun onPageDataReady(
        componentsResponse: ComponentsResponse?,
        requestType: SlashRequestType?,
        fromCache: Boolean,
        requestKey: String?,
    ) {}

    override fun onResponseProcessed(response: SlashApiResponse?, requestKey: String?) {}
}
