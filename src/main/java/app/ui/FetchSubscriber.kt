/*
 * An ObservableSource that, on subscribe, picks one of eight request routines by its type. Each
 * routine casts the stored request and fetcher pair to the classes that routine needs. It then
 * starts a fetch that reports to the emitter, either directly or through a callback object that
 * wraps the emitter. Every routine is bracketed by TraceLogger begin and end calls with matching
 * labels. Because both fields are Any, the type must be paired with matching objects at
 * construction, or the cast throws ClassCastException in subscribe.
 */
package app.ui

import com.ss.android.ugc.aweme.sticker.repository.internals.HorizontalCarouselCacheEnable
import com.ss.android.ugc.aweme.sticker.repository.internals.HorizontalEffectsFetcher
import com.ss.android.ugc.aweme.sticker.repository.params.FetchMode
import com.ss.android.ugc.aweme.sticker.repository.params.HorizontalEffectsFetcherRequest
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import panel.ComposeNode
import kotlin.Unit

class FetchSubscriber(var request: Any, var fetcher: Any, val type: Int): ObservableSource<HorizontalEffectsModel> {
    /**
     * Builds request parameters, then chooses a cache or network strategy from the fetch mode and
     * cache settings. All results reach k through the listener or the strategy calls.
     */
    private fun observableHorizontalEffectsFetcher(
        request: HorizontalEffectsFetcherRequest,
        fetcher: HorizontalEffectsFetcher,
        k: Emitter<HorizontalEffectsModel>
    ) {
        TraceLogger.begin("HorizontalEffectsFetcher@191b.requestActual\$1")
        fun createRequestParams(): MutableMap<String, String> {
            // Each insert id is wrapped in quotes before the list is turned into a string, so ids
            // a and b become ["a", "b"]. A null id list becomes the text null.
            val params = mutableMapOf<String, String>(
                "insert_effect_ids" to "${request.insertEffectIds?.map { "\"$it\"" }}",
                "trending" to "${request.trending}",
                "favorite" to "${request.favorite}",
                "recent" to "${request.recent}",
                "recent_effects_limit" to "${request.recentEffectsLimit}"
            ).apply {
                // Entries from request.params are added after the five fixed keys and can
                // overwrite them. favorite_type and recent_type are added last, so they overwrite
                // any same-named entry from params.
                request.params?.let { putAll(it) }
                request.favoriteType?.let { put("favorite_type", it) }
                request.recentType?.let { put("recent_type", it) }
            }
            return params
        }

        val requestParams = createRequestParams()
        val startTime = System.currentTimeMillis()
        val cacheEnable = HorizontalCarouselCacheEnable.isEnabled()
        ToolsLog.info(
            LogTag5.requestTag,
            "effect_request_chine_tag",
            "requestActual: start scene = ${request.whitelistScene}, cacheEnable = $cacheEnable, fetchMode = ${request.fetchMode}, requestParam = $requestParams, ")
        // This single list instance is handed to the listener and to the DEFAULT-mode strategies,
        // so they all share it.
        val isFinish = ArrayList<Unit>()
        val listener = fetcher.createListener(k, startTime, isFinish)
        val insertString = fetcher.getInsertString(request.insertEffectIds)

        when (request.fetchMode) {
            FetchMode.DEFAULT -> {
                if (cacheEnable) {
                    // A whitelist scene of 1 forces the both-cache-and-network path. For example,
                    // with cache enabled, scene 1 takes that path even within TTL, while scene 0
                    // within TTL uses cache with network fallback.
                    val isForce = request.whitelistScene == 1
                    if (fetcher.isWithinTTL(fetcher.getKey(request.whitelistScene, insertString)) && !isForce) {
                        fetcher.useCacheFallbackToNetwork(k, startTime, isFinish, requestParams, listener, insertString, request)
                    } else {
                        fetcher.useBothCacheAndNetwork(k, startTime, isFinish, requestParams, insertString, request, listener)
                    }
                } else {
                    // With cache disabled, DEFAULT mode goes to the network first and falls back
                    // to cache.
                    fetcher.useNetworkFallbackToCache(k, startTime, isFinish, requestParams, listener, insertString, request)
                }
            }
            // CACHE_ONLY and NETWORK_ONLY get neither k, startTime nor isFinish, so their results
            // reach k only through the listener.
            FetchMode.CACHE_ONLY -> {
                fetcher.useCacheOnly(requestParams, listener, insertString, request)
            }
            FetchMode.NETWORK_ONLY -> {
                fetcher.useNetworkOnly(requestParams, listener, insertString, request)
            }
        }
        TraceLogger.end("HorizontalEffectsFetcher@191b.requestActual\$1")
    }

    private fun observableCategoricalStickerFetcher(r1: CategoricalFetcherSource, r2: CategoricalStickerFetcherRequest, k: Emitter<HorizontalEffectsModel>) {
        TraceLogger.begin("CategoricalStickerFetcher@e7d6.requestActual\$2")
        // Results reach k through the CategoricalCallback that wraps it.
        EffectFetcher3.fetchCategoryStickers(
            r2.offset, r2.limit, r2.sortType, r2.whitelistScene, CategoricalCallback(k), r1.api, r1.channelId, r2.category, r2.version,
            r2.extraParams
        )
        TraceLogger.end("CategoricalStickerFetcher@e7d6.requestActual\$2")
    }

    private fun observableCategoricalPagingStickerFetcher(r1: CategoricalPagingSource, r2: CategoricalStickerFetcherRequest, k: Emitter<HorizontalEffectsModel>) {
        TraceLogger.begin("CategoricalPagingStickerFetcher@2816.requestActual\$2")
        // This paging variant calls the api object directly and reports through a
        // ProviderEffectListener that wraps k.
        r1.api.fetchInfoStickers(
            r1.channelId, r2.category, r2.offset,
            r2.limit, r2.sortType, r2.version, ProviderEffectListener(k)
        )
        TraceLogger.end("CategoricalPagingStickerFetcher@2816.requestActual\$2")
    }

    private fun observablePanelInfoFetcher(r1: ComposeNode, r2: StickerPanelInfoFetcherRequest, k: Emitter<HorizontalEffectsModel>) {
        val panelName = r1.category
        TraceLogger.begin("DefaultPanelInfoFetcher@cbd7.requestActual\$1")
        // Offset, limit and version are passed twice: first from the request, then from the
        // ComposeNode.
        EffectFetcher3.fetchPanelEffects(
            r1.api, panelName, r2.withCategoryEffects, r2.category,
            r2.offset, r2.limit, r2.sortType, r2.version, r2.pageRequestMerge, r2.panelRequestMerge,
            r2.params, PanelInfoCallback(k, r1, r2), r1.offset, r1.limit, r1.version,
            r2.dirty, r2.whitelistScene
        )
        TraceLogger.end("DefaultPanelInfoFetcher@cbd7.requestActual\$1")
    }

    // Emits a download success when any of the checks passes, then completes.
    private fun observableStickerRepositoryDownload(repository: InfoStickerRepository, effect: Effect, k: Emitter<HorizontalEffectsModel>) {
        TraceLogger.begin("DefaultInfoStickerRepository@ba59.download\$1")
        // onComplete follows either way, so when no check passes the subscriber sees an empty,
        // completed stream.
        if (repository.checker.isDownloaded(effect) || EffectMapper.isInfoSticker(effect) ||
            DynamicStickerChecker.isDynamicSticker(effect) || DynamicStickerChecker.isUnlockable(effect)
        ) {
            k.onNext(InfoStickerResult(effect, InfoStickerStatus(InfoStickerStateType.INFO_STICKER_STATE_DOWNLOAD_SUCCESS)))
        }
        k.onComplete()
        TraceLogger.end("DefaultInfoStickerRepository@ba59.download\$1")
    }

    private fun downloadProviderSticker(repository: EffectPrefetchRepository, effect: ProviderEffect, k: Emitter<HorizontalEffectsModel>) {
        TraceLogger.begin("DefaultInfoStickerProviderRepository@ebfa.downloadProviderSticker\$1")
        if (repository.checker.isDownloaded(effect)) {
            // The emitted state carries both the download-success type and the checker's current
            // state for the effect.
            k.onNext(ProviderStickerResult(effect, ProviderStickerState(ProviderStickerStateType.PROVIDER_STICKER_STATE_DOWNLOAD_SUCCESS, repository.checker.stateOf(effect)), null, null))
        }
        k.onComplete()
        TraceLogger.end("DefaultInfoStickerProviderRepository@ebfa.downloadProviderSticker\$1")
    }

    private fun sortedFavorite(r0: FavoriteListFetcher, r1: FavoriteParams, k: Emitter<HorizontalEffectsModel>) {
        TraceLogger.begin("FavoriteListFetcher@b010.requestActual\$1")
        // If effectManager() returns null, no fetch starts and k never receives an item or a
        // completion.
        r0.provider.effectManager()?.apply {
            this.fetchFavoriteList(r0.channelId, r1.cursor, FavoriteListCallback2(k))
        }
        TraceLogger.end("FavoriteListFetcher@b010.requestActual\$1")
    }

    private fun recentlyUsedList(r0: FavoriteDeleteFetcher, r1: StringMapHolder2, k: Emitter<HorizontalEffectsModel>) {
        TraceLogger.begin("RecentlyListFetcher@c956.requestActual\$1")
        // As with the favorite list, a null effect manager leaves k without any signal.
        r0.provider.effectManager()?.apply {
            this.fetchRecentUsedEffect(r0.channelId, r1.values, FavoriteListResponseCallback(k))
        }
        TraceLogger.end("RecentlyListFetcher@c956.requestActual\$1")
    }

    // The type chosen at construction decides how the stored pair is used.
    override fun subscribe(k: Emitter<HorizontalEffectsModel>) {
        // A type outside 0..7 matches no branch, so the emitter gets no item, error or completion.
        when (this.type) {
            0 -> {
                observableHorizontalEffectsFetcher(this.request as HorizontalEffectsFetcherRequest, this.fetcher as HorizontalEffectsFetcher, k)
            }
            1 -> {
                // For types 1 and 4 the fetcher field holds the request object, and the request
                // field holds the source.
                observableCategoricalStickerFetcher(this.request as CategoricalFetcherSource, this.fetcher as CategoricalStickerFetcherRequest, k)
            }
            2 -> {
                observablePanelInfoFetcher(this.request as ComposeNode, this.fetcher as StickerPanelInfoFetcherRequest, k)
            }
            3 -> {
                observableStickerRepositoryDownload(this.request as InfoStickerRepository, this.fetcher as Effect, k)
            }
            4 -> {
                observableCategoricalPagingStickerFetcher(this.request as CategoricalPagingSource, this.fetcher as CategoricalStickerFetcherRequest, k)
            }
            5 -> {
                sortedFavorite(this.request as FavoriteListFetcher, this.fetcher as FavoriteParams, k)
            }
            6 -> {
                recentlyUsedList(this.request as FavoriteDeleteFetcher, this.fetcher as StringMapHolder2, k)
            }
            7 -> {
                downloadProviderSticker(this.request as EffectPrefetchRepository, this.fetcher as ProviderEffect, k)
            }
        }
    }
}
