/*
 * Loads beauty and effect panel data from the effect API: panel info, effect lists, paged category
 * effects, favourites, recently used effects and rewards, plus favourite and recent-use updates.
 * Panel, list and category fetches send the last known version for their key from versionCache,
 * save the new version and write the raw response to CacheStore on the IO dispatcher. The matching
 * cached loaders read that response back and seed versionCache, so a check or fetch made after
 * them sends the stored version. Effect url structs that arrive with empty url lists are filled
 * from the response's url prefixes before data is returned.
 */
package app.ui

import com.bytedance.android.live.effect.LiveAnchorMakeupAbGroupSetting
import com.bytedance.android.live.effect.api.EffectRelatedApi
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorBeautyAbGroupSetting
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import alrelin.api.anchor_tool.CategoryEffectsResponse
import alrelin.api.anchor_tool.EffectListResponse
import alrelin.api.anchor_tool.EffectRewardResponse
import alrelin.api.anchor_tool.EffectUserFavouriteEffectsResponse
import alrelin.api.anchor_tool.EffectUserUsedEffectsResponse
import alrelin.api.anchor_tool.PanelInfoResponse
import webcast.data.DefaultEffectListItemStruct
import webcast.data.EffectStruct

/**
 * Failures are folded into the return value and never thrown: a ResultWrapper holding the error, a
 * null, false, or true for the update checks.
 */
class EffectRepository4 {
    companion object {
        /**
         * categoryEffects may be null, in which case nothing is filled. With urlPrefix ["A", "B"]
         * and an icon of uri "x" and an empty list, the first pass adds "Ax"; the list is then
         * non-empty, so "B" is never applied.
         */
        private fun fillCategoryUrls(data: CategoryEffectsResponse.Data) {
            data.urlPrefix.forEach { prefix ->
                data.categoryEffects?.effects?.forEach {
                    fillEffectUrls(it, prefix)
                }
                data.categoryEffects?.collection?.forEach {
                    fillEffectUrls(it, prefix)
                }
            }
        }

        /**
         * Unlike the category variant, effects and collection are read without null checks.
         */
        private fun fillEffectListUrls(data: EffectListResponse.Data) {
            data.urlPrefix.forEach { prefix ->
                data.effects.forEach {
                    fillEffectUrls(it, prefix)
                }
                data.collection.forEach {
                    fillEffectUrls(it, prefix)
                }
            }
        }

        private fun fillDefaultItemUrls(effectItem: DefaultEffectListItemStruct) {
            effectItem.urlPrefix.forEach { prefix ->
                effectItem.effects.forEach {
                    fillEffectUrls(it, prefix)
                }
                effectItem.collection.forEach {
                    fillEffectUrls(it, prefix)
                }
            }
        }

        // Url structs that came without a url list get one built from the prefix and their uri.
        private fun fillEffectUrls(struct: EffectStruct, prefix: String) {
            // Each of the five url fields gets the same treatment: a null field is skipped and a
            // list that already has entries is left unchanged, so only the first prefix that
            // reaches an empty list is used.
            with(struct) {
                iconUrl?.let {
                    if (it.urlList.isEmpty()) {
                        it.urlList.add("$prefix${it.uri}")
                    }
                }
                fileUrl?.let {
                    if (it.urlList.isEmpty()) {
                        it.urlList.add("$prefix${it.uri}")
                    }
                }
                transFileUrl?.let {
                    if (it.urlList.isEmpty()) {
                        it.urlList.add("$prefix${it.uri}")
                    }
                }
                hintIcon?.let {
                    if (it.urlList.isEmpty()) {
                        it.urlList.add("$prefix${it.uri}")
                    }
                }
                hintFile?.let {
                    if (it.urlList.isEmpty()) {
                        it.urlList.add("$prefix${it.uri}")
                    }
                }
            }
        }
    }

    /**
     * Access key and version are read once, when the repository is built, and passed to every
     * request below.
     */
    private val epAccessKey = sl<IHostCreativeTool>().getEPAccessKey()
    private val epVersion = sl<IHostCreativeTool>().getEPVersion()
    /**
     * Maps keys such as "fetchPanelInfo-<panel>" to the last seen version; a missing key makes the
     * requests send null.
     */
    private val versionCache = ConcurrentHashMap<String, String>()

    suspend fun fetchPanelInfo(
        panel: String,
        queryParams: Map<String, String>,
    ): ResultWrapper<Throwable, PanelInfoResponse.Data> {
        // The returns inside runCatching leave fetchPanelInfo directly, while any exception
        // becomes ResultWrapper(error = it).
        return runCatching {
            val cacheKey = "fetchPanelInfo-$panel"
            val response = ApiClient.get().getService(EffectRelatedApi::class.java).fetchPanelInfo(
                epAccessKey,
                panel,
                versionCache[cacheKey],
                gson.toJson(queryParams)
            )
            return response?.let {
                // Stores an empty string when the data is not PanelInfoResponse.Data or has no
                // version.
                versionCache[cacheKey] = (response.data as? PanelInfoResponse.Data)?.version.orEmpty()
                withContext(Dispatchers.IO) {
                    CacheStore.putCached(-1, response, cacheKey)
                }
                // A null response yields ResultWrapper() with neither data nor error set.
                return ResultWrapper(data = response.data)
            } ?: ResultWrapper()
        }.getOrElse {
            ResultWrapper(error = it)
        }
    }

    /**
     * Does no network call; returns the stored response's data and records its version, so a later
     * checkPanelUpdated compares against it.
     */
    fun fetchPanelInfoCached(
        panel: String,
    ): ResultWrapper<Throwable, PanelInfoResponse.Data> {
        return runCatching {
            val cacheKey = "fetchPanelInfo-$panel"
            val cacheData = CacheStore.getCached(-1, PanelInfoResponse::class.java, cacheKey)
            cacheData?.let {
                versionCache[cacheKey] = cacheData.data?.version.orEmpty()
                return ResultWrapper(data = cacheData.data)
            } ?: ResultWrapper()
        }.getOrElse {
            ResultWrapper(error = it)
        }
    }

    /**
     * Reports true when the response, its data or the updated flag is missing, or when the call
     * throws, so callers reload whenever the answer is unknown.
     */
    suspend fun checkPanelUpdated(
        panel: String,
    ): Boolean {
        return runCatching {
            val cacheKey = "fetchPanelInfo-$panel"
            ApiClient.get().getService(EffectRelatedApi::class.java).checkPanelIsUpdate(epAccessKey, panel, versionCache[cacheKey])?.data?.updated
                ?: true
        }.getOrElse {
            true
        }
    }

    suspend fun fetchEffectList(
        label: String,
        queryParams: Map<String, String>,
    ): ResultWrapper<Throwable, EffectListResponse.Data> {
        return runCatching {
            val cacheKey = "fetchEffectList-$label"
            val response = ApiClient.get().getService(EffectRelatedApi::class.java).fetchEffectList(epAccessKey, label, versionCache[cacheKey], queryParams.toJson(), epVersion)
            return response?.let {
                // The label is written into the returned data, and urls are filled before the data
                // is cached and returned.
                val data = response.data as? EffectListResponse.Data
                data?.label = label
                data?.let {
                    fillEffectListUrls(it)
                }
                versionCache[cacheKey] = (response.data as? EffectListResponse.Data)?.version.orEmpty()
                // Only for the beauty panel label, the current beauty and makeup AB group settings
                // are copied into BeautyPreferences each time a fresh list arrives.
                if (EffectConstants.BEAUTY_PANEL_LABEL == label) {
                    BeautyPreferences.beautyAbGroup.setValue(LiveAnchorBeautyAbGroupSetting.getValue())
                    BeautyPreferences.makeupAbGroup.setValue(LiveAnchorMakeupAbGroupSetting.getValue())
                }
                withContext(Dispatchers.IO) {
                    CacheStore.putCached(-1, response, cacheKey)
                }
                return ResultWrapper(data = response.data as? EffectListResponse.Data)
            } ?: ResultWrapper()
        }.getOrElse {
            ResultWrapper(error = it)
        }
    }

    /**
     * Unlike fetchEffectList, this returns a wrapper with null data and no error when nothing is
     * cached.
     */
    fun fetchEffectListCached(
        label: String,
    ): ResultWrapper<Throwable, EffectListResponse.Data> {
        return runCatching {
            val cacheKey = "fetchEffectList-$label"
            val cacheData = CacheStore.getCached(-1, EffectListResponse::class.java, cacheKey)
            if (cacheData != null) {
                cacheData.data?.let {
                    it.label = label
                    fillEffectListUrls(it)
                    versionCache[cacheKey] = it.version
                } ?: run {
                    if (EffectConstants.BEAUTY_PANEL_LABEL == label) {
                        // A cached entry without data resets both AB group preferences to -1 for
                        // the beauty label.
                        BeautyPreferences.beautyAbGroup.setValue(-1)
                        BeautyPreferences.makeupAbGroup.setValue(-1)
                    }
                }
            }
            return ResultWrapper(data = cacheData?.data)
        }.getOrElse {
            ResultWrapper(error = it)
        }
    }

    suspend fun checkEffectListUpdated(
        label: String,
    ): Boolean {
        return runCatching {
            val cacheKey = "fetchEffectList-$label"
            ApiClient.get().getService(EffectRelatedApi::class.java).checkEffectListIsUpdate(epAccessKey, label, versionCache[cacheKey])?.data?.updated
                ?: true
        }.getOrElse {
            true
        }
    }

    /**
     * The cache key combines panel and category, so each category of a panel has its own version
     * and cached response.
     */
    suspend fun fetchCategoryEffects(
        panel: String,
        category: String,
        count: Int,
        cursor: Int,
        sortType: Int,
        queryParams: Map<String, String>,
        needWriteCache: Boolean,
    ): ResultWrapper<Throwable, CategoryEffectsResponse.Data> {
        return runCatching {
            val cacheKey = "fetchCategoryEffectList-$panel-$category"
            log("EffectMonitor#loadmore", "reqParam: $count, $cursor")
            val response = ApiClient.get().getService(EffectRelatedApi::class.java).fetchCategoryEffectList(
                epAccessKey,
                panel,
                category,
                cursor,
                count,
                sortType,
                versionCache[cacheKey],
                gson.toJson(queryParams),
                epVersion
            )
            return response?.let {
                val data = response.data as? CategoryEffectsResponse.Data
                data?.let {
                    fillCategoryUrls(it)
                    // When data is not CategoryEffectsResponse.Data, the previous version for this
                    // key is kept, whereas the panel and list fetches overwrite it with an empty
                    // string.
                    versionCache[cacheKey] = it.categoryEffects?.version.orEmpty()
                }
                log("EffectMonitor#req", "fetch: $panel, category: $category, needWriteCache: $needWriteCache")
                // Writing to CacheStore is left to the caller, so only the requests that pass
                // needWriteCache = true replace the stored response.
                if (needWriteCache) {
                    withContext(Dispatchers.IO) {
                        CacheStore.putCached(-1, response, cacheKey)
                    }
                }
                return ResultWrapper(data = response.data as? CategoryEffectsResponse.Data)
            } ?: ResultWrapper()
        }.getOrElse {
            ResultWrapper(error = it)
        }
    }

    /**
     * Returns true for a missing answer or an exception, in the same way as the other update
     * checks.
     */
    suspend fun checkCategoryUpdated(
        panel: String,
        category: String,
    ): Boolean {
        return runCatching {
            val cacheKey = "fetchCategoryEffectList-$panel-$category"
            ApiClient.get().getService(EffectRelatedApi::class.java).checkCategoryIsUpdate(epAccessKey, panel, category, versionCache[cacheKey])?.data?.updated
                ?: true
        }.getOrElse {
            true
        }
    }

    /**
     * Uses no version and no cache. Only the first list item is returned, with its urls filled;
     * any missing step gives ResultWrapper(data = null) rather than an error.
     */
    suspend fun fetchFavoriteList(
        panel: String,
        queryParams: Map<String, String>,
    ): ResultWrapper<Throwable, DefaultEffectListItemStruct> {
        return runCatching {
            val response = ApiClient.get().getService(EffectRelatedApi::class.java).fetchFavoriteList(epAccessKey, panel, epVersion, queryParams.toJson())
            return (response?.data as? EffectUserFavouriteEffectsResponse.Data)?.listItem?.firstOrNull()?.apply {
                fillDefaultItemUrls(this)
            }.let {
                ResultWrapper(data = it)
            }
        }.getOrElse {
            ResultWrapper(error = it)
        }
    }

    /**
     * Mirrors fetchFavoriteList for the recently used list, again keeping only the first item.
     */
    suspend fun fetchRecentUsedEffects(
        panel: String,
        queryParams: Map<String, String>,
    ): ResultWrapper<Throwable, DefaultEffectListItemStruct> {
        return runCatching {
            val response = ApiClient.get().getService(EffectRelatedApi::class.java).fetchRecentUsedEffect(epAccessKey, panel, epVersion, queryParams.toJson())
            return (response?.data as? EffectUserUsedEffectsResponse.Data)?.listItem?.firstOrNull()?.apply {
                fillDefaultItemUrls(this)
            }.let {
                ResultWrapper(data = it)
            }
        }.getOrElse {
            ResultWrapper(error = it)
        }
    }

    /**
     * Returns null for a missing response, on failure, or when the data is of another type,
     * because the cast's ClassCastException is caught by runCatching.
     */
    suspend fun fetchRewardList(
        panel: String,
        from: Int,
        queryParams: Map<String, String>,
    ): EffectRewardResponse.Data? {
        return runCatching {
            val response = ApiClient.get().getService(EffectRelatedApi::class.java).fetchRewardList(epAccessKey, panel, 0, from, queryParams.toJson(), epVersion)
            response?.data as EffectRewardResponse.Data?
        }.getOrNull()
    }

    /**
     * Returns true whenever the call does not throw, whatever the response says. The id is sent as
     * a one-element JSON array, and the flag as 1 or 0.
     */
    suspend fun modifyFavorite(panel: String, effectId: String, favorite: Boolean): Boolean {
        return runCatching {
            ApiClient.get().getService(EffectRelatedApi::class.java).modifyFavoriteList(epAccessKey, panel, epVersion, gson.toJson(listOf(effectId)), if (favorite.isTrue()) 1 else 0)
            true
        }.getOrDefault(false)
    }

    /**
     * Same shape as modifyFavorite: the boolean is sent as 1 or 0, and the result reflects only
     * whether the call threw.
     */
    suspend fun updateRecentUsed(panel: String, effectId: String, favorite: Boolean): Boolean {
        return runCatching {
            ApiClient.get().getService(EffectRelatedApi::class.java).updateUsedEffect(
                epAccessKey,
                panel,
                epVersion,
                gson.toJson(listOf(effectId)),
                if (favorite.isTrue()) 1 else 0,
                0L
            )
            true
        }.getOrDefault(false)
    }
}
