package app.ui

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.ss.android.ugc.aweme.poi.api.PoiSearchApi
import kotlin.jvm.internal.AFwS196S0000000_19

object PoiSearchCache {
    @JvmField
    val kevaLazy: DeferredValue<Keva> = LazyFactory.create(AFwS196S0000000_19.`get$arr$`(557))

    @JvmField
    val gson: Gson =
            GsonProviderHolder.getGson()
                .gson

    @JvmStatic
    fun loadSavedResult(): PoiSearchApi.PoiSearchResultWrapper? = runCatching {
        gson.fromJson(
            kevaLazy.value.getString(
                "poi_search_result_" + pluggableService<IAccountUserService>().getCurUserId(), null
            ),
            PoiSearchApi.PoiSearchResultWrapper::class.java
        )
    }.getOrNull()
        ?.let { PoiSearchApi.PoiSearchResultWrapper.copyWith(it, 2, 1, 1999) }

    @JvmStatic
    fun isSavedResultAbsent(): Boolean =
        kevaLazy.value.getString(
            "poi_search_result_" + pluggableService<IAccountUserService>().getCurUserId(), null
        ) == null
}
