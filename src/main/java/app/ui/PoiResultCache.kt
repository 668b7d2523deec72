/*
 * Persists a POI search result as JSON in PoiSearchCache's Keva store, keyed by the current user
 * id, so that PoiSearchCache can restore it later.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.poi.api.PoiSearchApi

abstract class PoiResultCache {

    companion object {
        @JvmStatic
        fun saveSearchResult(searchWrapper: PoiSearchApi.PoiSearchResultWrapper?): PoiSearchApi.PoiSearchResultWrapper? =
            if (searchWrapper?.isValid() == true && searchWrapper.poiSearchResult?.getPoiList()?.isNotEmpty() == true && searchWrapper.isShanghaiCity) {
                val curUserId = pluggableService<IAccountUserService>().getCurUserId()
                PoiSearchCache.kevaLazy.value.storeString(
                    "poi_search_result_$curUserId",
                    GsonProtectorUtils.toJson(PoiSearchCache.gson, searchWrapper)
                )
                searchWrapper
            } else {
                searchWrapper
            }
    }
}
