/*
 * Turns untyped callback values into view events and state updates on whatever object `target`
 * holds. Each static method in the companion takes a StickerEventConsumer and a value. It casts
 * `target` to the type it expects: an InfoStickerPanel, SearchBarPresenter,
 * EffectDiscoverViewModel, EffectFavoriteRepository, Subscriber or a no-argument function. It then
 * casts the value to its payload type. Most panel methods end by pushing a StickerViewEvent into
 * the panel's `emptySubject`, often after telling `panelListener` about a click with a 1-based
 * position. On success, the repository methods rebuild an id-keyed effect map before publishing a
 * FetchResult, and each body sits between TraceLogger.begin and end calls with a matching tag.
 */
package Y

import app.Consumer
import app.DownloadState
import app.ui.DynamicStickerChecker
import app.ui.EffectMapper
import app.FetchResult
import app.FetchState
import app.ui.InfoStickerPanel
import app.ui.ListSource
import app.ui.ListTabType
import app.ListUtils
import app.ui.MockRecentFavoriteFailFlag
import app.ui.SearchBarPresenter
import app.ui.SearchServiceDelegate
import app.ui.SearchStickerRequest
import app.ui.StickerEventType
import app.ui.StickerViewEvent
import app.ui.StickerViewLoadState
import app.Subscriber
import app.ui.TraceLogger
import app.ui.TripleSubscriber
import app.capacityFor
import app.mapOfPairs
import app.sizeOrDefault
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse
import com.ss.android.ugc.effectmanager.effect.model.net.FetchFavoriteListResponse
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerProviderCategoryViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerProviderListViewModel
import effect.favorite.EffectFavoriteRepository

/*
 * Static callbacks that turn provider, sticker, favorite and search results into view events
 * and state updates.
 */
open class StickerEventConsumer : Consumer {

    /**
     * Receiver shared by every method below; it is untyped, so each method casts it to the type it
     * needs, and a mismatch throws ClassCastException before any event is sent.
     */
    @JvmField
    var target: Any? = null

    /**
     * Every callback lives here as a static function, so the receiving object is passed in
     * explicitly as `consumer` rather than taken from `this`.
     */
    companion object {

        @JvmStatic
        fun acceptProviderEffectsLoaded(consumer: StickerEventConsumer, value: Any?) {
            // No try/finally wraps the body, so the matching end call is reached only when the
            // body returns normally.
            TraceLogger.begin("InfoStickerView@d31b.initProviderListView$1$1")
            // The value must be a Pair whose first element is the provider effect list and whose
            // second is a Number used as the provider position; any other shape fails at this
            // cast.
            val (effectList, requestId) = value as kotlin.Pair<List<ProviderEffect>, Any>
            // One listener report is sent per effect, before the single event that covers the
            // whole list.
            effectList.forEach { providerEffect ->
                if ((consumer.target as InfoStickerPanel).dataProvider?.getProviderPanel() is InfoStickerProviderCategoryViewModel) {
                    // A category-style provider panel aborts the whole callback here, so neither
                    // the listener nor the subject hears about the loaded list.
                    throw NullPointerException()
                }
                ((consumer.target as InfoStickerPanel).dataProvider?.getProviderPanel() as? InfoStickerProviderListViewModel)?.let { panel ->
                    val listener = (consumer.target as InfoStickerPanel).panelListener
                    // Without a listener the reporting step is skipped, but the DATA_VISIBLE event
                    // below is still emitted.
                    if (listener != null) {
                        // A missing title becomes an empty string for the listener only.
                        val titleData = (consumer.target as InfoStickerPanel).effectSource.titleData ?: ""

                        // Converts the 0-based position in the panel's list to a 1-based one: an
                        // effect at index 2 is reported as 3, and when the list value is null the
                        // fallback 0 makes it 1.
                        val indexOf = (panel.effectList.value?.indexOf(providerEffect) ?: 0) + 1
                        // The report is tagged with the SEARCH tab tag, and the effect id is its
                        // only identifying value; the other flags are fixed for provider items.
                        listener.onSubmit(
                            false,
                            false,
                            false,
                            titleData,
                            ListTabType.SEARCH.tag,
                            false,
                            null,
                            providerEffect.id,
                            "",
                            indexOf,
                            null,
                            null,
                            false,
                        )
                    }
                }
            }

            (consumer.target as InfoStickerPanel).apply {
                // Events go through `emptySubject`; downstream view code reacts to the event type
                // and source rather than to this callback directly.
                val subject = (consumer.target as InfoStickerPanel).emptySubject
                val event = StickerViewEvent(StickerEventType.DATA_VISIBLE, ListSource.PROVIDER,
                    providerList = effectList, providerPosition = (requestId as Number).toInt())
                subject.onNext(event)
            }
            // Closes the trace section opened with the same tag at the start of this method.
            TraceLogger.end("InfoStickerView@d31b.initProviderListView$1$1")
        }

        @JvmStatic
        fun acceptStickerDownloadState(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initStickerListView$6")
            // A null state is allowed by this cast and falls into the else branch, which emits
            // nothing.
            val state = value as DownloadState?
            when (state) {
                // Success and failure differ only in the load state carried by the event; both are
                // attributed to the MAIN list.
                DownloadState.DOWNLOAD_SUCCESS -> (consumer.target as InfoStickerPanel).apply {
                    val subject = (consumer.target as InfoStickerPanel).emptySubject
                    val event = StickerViewEvent(StickerEventType.STICKER_LOAD, ListSource.MAIN,
                        loadState = StickerViewLoadState.LOAD_SUCCESS)
                    subject.onNext(event)
                }
                DownloadState.DOWNLOAD_FAILED -> (consumer.target as InfoStickerPanel).apply {
                    val subject = (consumer.target as InfoStickerPanel).emptySubject
                    val event = StickerViewEvent(StickerEventType.STICKER_LOAD, ListSource.MAIN,
                        loadState = StickerViewLoadState.LOAD_FAIL)
                    subject.onNext(event)
                }
                else -> Unit
            }
            TraceLogger.end("InfoStickerView@d31b.initStickerListView$6")
        }

        @JvmStatic
        fun acceptSearchQueryChanged(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerTuxProviderEntranceView@9727.initObserver\$d$1")
            val query = value as String?
            (consumer.target as SearchBarPresenter).searchPresenter.setQuery(query)
            TraceLogger.end("InfoStickerTuxProviderEntranceView@9727.initObserver\$d$1")
        }

        @JvmStatic
        fun acceptProviderEffectSelected(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initProviderListView$1$2")
            val triple = value as TripleSubscriber<*, *, *>
            // A category-style provider panel throws here before any report or event is produced.
            if ((consumer.target as InfoStickerPanel).dataProvider?.getProviderPanel() is InfoStickerProviderCategoryViewModel) {
                throw NullPointerException()
            }

            val providerPanel = ((consumer.target as InfoStickerPanel).dataProvider?.getProviderPanel() as? InfoStickerProviderListViewModel)
            // The `!!` cannot fail at this point, because a non-null `providerPanel` implies that
            // `dataProvider` was non-null.
            if (providerPanel != null && (consumer.target as InfoStickerPanel).dataProvider!!.getProviderPanel() !is InfoStickerProviderCategoryViewModel) {
                val listener = (consumer.target as InfoStickerPanel).panelListener
                if (listener != null) {
                    val titleData = (consumer.target as InfoStickerPanel).effectSource.titleData ?: ""
                    // The listener receives the 1-based position: an index of 0 is reported as 1.
                    val indexOf = (triple.second as Number).toInt() + 1
                    listener.onSubmitEffect(
                        false,
                        false,
                        false,
                        titleData,
                        ListTabType.SEARCH.tag,
                        false,
                        null,
                        (triple.first as ProviderEffect).id,
                        "",
                        indexOf,
                        null,
                        null,
                        false,
                    )
                }
            }
            (consumer.target as InfoStickerPanel).apply {
                // The click event always goes out, even when no listener exists or the panel is
                // not a list view model.
                val subject = (consumer.target as InfoStickerPanel).emptySubject
                val event = StickerViewEvent(StickerEventType.STICKER_CLICK, ListSource.PROVIDER,
                    providerList = listOf(triple.first) as List<ProviderEffect>,
                    selectedIndex = triple.second as Int?,
                    selectedState = triple.third as DownloadState?,
                    selectedTitle = (consumer.target as InfoStickerPanel).effectSource.titleData)
                subject.onNext(event)
            }
            TraceLogger.end("InfoStickerView@d31b.initProviderListView$1$2")
        }

        @JvmStatic
        fun acceptCategoryClicked(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initStickerListView$7")
            // The value must be a non-null EffectCategoryResponse; its name goes to the listener
            // and the whole response goes into the event.
            val response = value as EffectCategoryResponse
            (consumer.target as InfoStickerPanel).apply {
                // Vibration is gated by a UI parameter and happens before the listener and the
                // event, so haptic feedback comes first.
                if (uiParams.vibrateOnCategoryClick) {
                    vibrator.value.vibrate(6L)
                }
            }
            (consumer.target as InfoStickerPanel).panelListener?.onCategoryClick(response.name)
            (consumer.target as InfoStickerPanel).apply {
                val subject = (consumer.target as InfoStickerPanel).emptySubject
                val event = StickerViewEvent(StickerEventType.CATEGORY_CLICK, ListSource.MAIN, category = response)
                subject.onNext(event)
            }
            TraceLogger.end("InfoStickerView@d31b.initStickerListView$7")
        }

        @JvmStatic
        fun acceptProviderDismissRequested(consumer: StickerEventConsumer, value: Any?) {
            // The incoming value is ignored; the content view is dismissed only when the UI
            // parameters ask for dismissal on hide.
            TraceLogger.begin("InfoStickerView@d31b.initProviderListView$1$5")
            (consumer.target as InfoStickerPanel).apply {
                if (uiParams.dismissWhenHidden) {
                    contentView?.dismiss()
                }
            }
            TraceLogger.end("InfoStickerView@d31b.initProviderListView$1$5")
        }

        @JvmStatic
        fun acceptTransitionChanged(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initTransitionView\$d$1")
            // The non-null Boolean cast means a null value throws; true marks the sheet as
            // visible.
            val sheetVisible = value as Boolean
            (consumer.target as InfoStickerPanel).apply {
                // Visibility is pushed to the data provider first, so it is updated before any
                // dismissal or sheet-state change that follows.
                dataProvider?.setPanelVisible(sheetVisible)
                if (!sheetVisible && uiParams.dismissWhenHidden) {
                    // Dismissal happens only for a hide, and only when the UI parameters allow it.
                    contentView?.dismiss()
                }
                if (uiParams.syncSheetState) { // 处理底部sheet的状态切换
                    // The sheet is driven to state 3 when visible and 5 when hidden; the call is
                    // skipped when the behavior holder or its behavior is null.
                    behaviorHolder?.behavior?.setState(if (sheetVisible) 3 else 5)
                }
                // The same visibility flag is then re-emitted on `downloadSubject` so that its
                // subscribers see every transition.
                downloadSubject.onNext(sheetVisible)
            }
            TraceLogger.end("InfoStickerView@d31b.initTransitionView\$d$1")
        }

        @JvmStatic
        fun acceptFirstShow(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initViewOnFirstShow$2")
            (consumer.target as InfoStickerPanel).completeSubject.onNext(value)
            TraceLogger.end("InfoStickerView@d31b.initViewOnFirstShow$2")
        }

        @JvmStatic
        fun acceptKeywordChanged(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("EffectDiscoverViewModel@e213.<init>$3")
            val keyword = value as String?
            (consumer.target as EffectDiscoverViewModel).setStateImmediate { copy(keyword = keyword) }
            TraceLogger.end("EffectDiscoverViewModel@e213.<init>$3")
        }

        @JvmStatic
        fun acceptRecentListBound(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initRecentListView$2$2")
            (consumer.target as InfoStickerPanel).apply {
                val subject = (consumer.target as InfoStickerPanel).emptySubject
                // The value must be a list of nullable effects; the cast is unchecked, so a wrong
                // element type surfaces only where elements are read.
                val event = StickerViewEvent(StickerEventType.BIND_DATA, ListSource.MAIN, dataList = value as List<Effect?>)
                subject.onNext(event)
            }
            TraceLogger.end("InfoStickerView@d31b.initRecentListView$2$2")
        }

        @JvmStatic
        fun acceptMultiTabListBound(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.obtainMultiTabPureListView\$core$1$2")
            (consumer.target as InfoStickerPanel).apply {
                val subject = (consumer.target as InfoStickerPanel).emptySubject
                // Produces the same BIND_DATA event as the recent list callback; only the trace
                // tag tells the two callers apart.
                val event = StickerViewEvent(StickerEventType.BIND_DATA, ListSource.MAIN, dataList = value as List<Effect?>)
                subject.onNext(event)
            }
            TraceLogger.end("InfoStickerView@d31b.obtainMultiTabPureListView\$core$1$2")
        }

        @JvmStatic
        fun acceptRecentStickerClicked(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initRecentListView$2$3")
            // The triple carries (Effect, index, DownloadState?); the first element must be an
            // Effect, or this cast throws.
            val triple = value as TripleSubscriber<*, *, *>
            val item = triple.first as Effect

            // Cloud stickers skip the listener report entirely but still produce the click event
            // below.
            if (!EffectMapper.isCloudSticker(item)) {
                ((consumer.target as InfoStickerPanel).panelListener)?.onSubmitEffect(
                    false,
                    true,
                    false,
                    null,
                    "Recent",
                    DynamicStickerChecker.isDynamicSticker(item),
                    if (EffectMapper.hasDownloadUrls(item)) {
                        // URLs are copied only when the effect has download URLs; otherwise null
                        // is passed.
                        ListUtils.copyUrls(item.fileUrl.urlList)
                    } else {
                        null
                    },
                    item.effectId,
                    item.resourceId,
                    (triple.second as Number).toInt() + 1,
                    item.tags,
                    null,
                    false,
                )
            }

            (consumer.target as InfoStickerPanel).apply {
                val subject = (consumer.target as InfoStickerPanel).emptySubject
                // The event carries the raw 0-based index, while the listener was given index + 1.
                val event = StickerViewEvent(
                    StickerEventType.STICKER_CLICK, ListSource.MAIN,
                    selectedList = listOf(triple.first) as List<Effect>,
                    selectedIndex = triple.second as Int?,
                    selectedState = triple.third as DownloadState?)
                subject.onNext(event)
            }
            TraceLogger.end("InfoStickerView@d31b.initRecentListView$2$3")
        }

        @JvmStatic
        fun acceptOtherStickerClicked(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.obtainMultiTabPureListView\$core$1$3")
            // Same triple layout as the recent click: (Effect, index, DownloadState?).
            val triple = value as TripleSubscriber<*, *, *>
            // Unlike the recent path, every item is reported here, with fixed false flags, no URLs
            // and the "Others" tab.
            val item = triple.first as Effect
            (consumer.target as InfoStickerPanel).panelListener?.onSubmitEffect(
                false,
                false,
                false,
                null,
                "Others",
                false,
                null,
                item.effectId,
                item.resourceId,
                (triple.second as Number).toInt() + 1,
                item.tags,
                null,
                false,
            )

            (consumer.target as InfoStickerPanel).apply {
                val subject = (consumer.target as InfoStickerPanel).emptySubject
                val event = StickerViewEvent(
                    StickerEventType.STICKER_CLICK, ListSource.MAIN,
                    selectedList = listOf(triple.first) as List<Effect>,
                    selectedIndex = triple.second as Int?,
                    selectedState = triple.third as DownloadState?)
                // Emits the same STICKER_CLICK shape as the recent path, attributed to the MAIN
                // list.
                subject.onNext(event)
            }
            TraceLogger.end("InfoStickerView@d31b.obtainMultiTabPureListView\$core$1$3")
        }

        @JvmStatic
        fun acceptDelayedReturn(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("WeakNetOptUtilsKt@9a83.delayReturnWhenError$3")
            (consumer.target as () -> Unit).invoke()
            TraceLogger.end("WeakNetOptUtilsKt@9a83.delayReturnWhenError$3")
        }

        @JvmStatic
        fun acceptFavoriteStickersFetched(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("DefaultFavoriteStickerEditor@6014.fetchFavoriteStickerList$1")
            // Success callback for the favorites fetch; the value must be a non-null
            // FetchFavoriteListResponse.
            val response = value as FetchFavoriteListResponse
            // Flag values 2 or 3 force this path to report an error with a new Exception; the
            // response is discarded and the cached maps are left untouched.
            if (MockRecentFavoriteFailFlag.getValue() == 2 || MockRecentFavoriteFailFlag.getValue() == 3) {
                val result = FetchResult<FetchFavoriteListResponse>()
                result.state = FetchState.ERROR
                result.error = Exception()
                (consumer.target as EffectFavoriteRepository).battleTeamResult.value = result
            } else {
                (consumer.target as EffectFavoriteRepository).apply {
                    // The raw response is cached under the Unit key before the id map is rebuilt.
                    lastFetchTime.put(Unit, response)
                    val effects = response.effects
                    // at least 16 slots, as for a default-sized map
                    val capacity = capacityFor(sizeOrDefault(effects, 10))
                    val effectsById = LinkedHashMap<String, Effect>(if (capacity < 16) 16 else capacity)
                    for (effect in effects) {
                        // Keyed by effect id: a later duplicate replaces the earlier value but
                        // keeps the earlier insertion position, and list order is otherwise
                        // preserved.
                        effectsById[effect.effectId] = effect
                    }
                    favoriteEffectsById.apply {
                        // The shared map is cleared and refilled rather than replaced, so holders
                        // of the same map instance see the new contents.
                        clear()
                        putAll(effectsById)
                    }
                    // The success result is published only after the map is updated, so code
                    // reacting to it can read the fresh map.
                    battleTeamResult.value = FetchResult.of(FetchState.SUCCESS, response)
                }
            }
            TraceLogger.end("DefaultFavoriteStickerEditor@6014.fetchFavoriteStickerList$1")
        }

        @JvmStatic
        fun acceptFavoriteStickersError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("DefaultFavoriteStickerEditor@6014.fetchFavoriteStickerList$2")
            // A null throwable is accepted and stored as-is in the error result.
            val error = value as Throwable?
            val result = FetchResult<FetchFavoriteListResponse>()
            result.state = FetchState.ERROR
            result.error = error
            (consumer.target as EffectFavoriteRepository).battleTeamResult.value = result
            TraceLogger.end("DefaultFavoriteStickerEditor@6014.fetchFavoriteStickerList$2")
        }

        @JvmStatic
        fun acceptRecentStickersFetched(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("DefaultFavoriteStickerEditor@6014.fetchRecentlyStickerList$1")
            // Success callback for the recent-sticker fetch; the value must be a non-null
            // EffectListResponse.
            val response = value as EffectListResponse

            // Flag values 1 or 3 force a failure here, so a value of 3 fails both the recent and
            // the favorite fetches.
            if (MockRecentFavoriteFailFlag.getValue() == 1 || MockRecentFavoriteFailFlag.getValue() == 3) {
                val result = FetchResult<EffectListResponse>()
                result.state = FetchState.ERROR
                result.error = Exception()
                (consumer.target as EffectFavoriteRepository).createInstallHeaderInterceptor.value = result
            } else {
                (consumer.target as EffectFavoriteRepository).apply {
                    // The raw response is cached under the Unit key, mirroring the favorites path.
                    anchorUserId.put(Unit, response)
                    val targetList = response.data
                    // at least 16 slots, as for a default-sized map
                    val capacity = capacityFor(sizeOrDefault(targetList, 10))
                    val effectsById = LinkedHashMap<String, Effect>(if (capacity < 16) 16 else capacity)
                    for (effect in targetList) {
                        // Duplicate ids collapse to the last effect seen, which stays at the
                        // position of the first.
                        effectsById[effect.effectId] = effect
                    }
                    recentEffectsById.apply {
                        // Refills the existing recent map in place instead of swapping it.
                        clear()
                        putAll(effectsById)
                    }
                    // Publishes success after the map refresh, on the result holder used for
                    // recent stickers.
                    createInstallHeaderInterceptor.value = FetchResult.of(FetchState.SUCCESS, response)
                }
            }

            TraceLogger.end("DefaultFavoriteStickerEditor@6014.fetchRecentlyStickerList$1")
        }

        @JvmStatic
        fun acceptRecentStickersError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("DefaultFavoriteStickerEditor@6014.fetchRecentlyStickerList$2")
            val error = value as Throwable?
            val result = FetchResult<EffectListResponse>()
            result.state = FetchState.ERROR
            // The error, possibly null, replaces the recent result; the recent map is not cleared.
            result.error = error
            (consumer.target as EffectFavoriteRepository).createInstallHeaderInterceptor.value = result
            TraceLogger.end("DefaultFavoriteStickerEditor@6014.fetchRecentlyStickerList$2")
        }

        @JvmStatic
        fun acceptCollectListBound(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerCollectListView@3604.initObserver$2")
            (consumer.target as Subscriber).apply {
                val subject = (consumer.target as Subscriber)
                // Binds the list to the COLLECT source rather than MAIN.
                val event = StickerViewEvent(StickerEventType.BIND_DATA, ListSource.COLLECT, dataList = value as List<Effect?>)
                subject.onNext(event)
            }
            TraceLogger.end("InfoStickerCollectListView@3604.initObserver$2")
        }

        @JvmStatic
        fun acceptSearchRequested(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("EffectDiscoverViewModel@e213.<init>$5")
            // A null search term is passed straight into the request.
            val searchEffectName = value as String?
            val searchService = (consumer.target as EffectDiscoverViewModel).searchStickerService
            val host = (consumer.target as EffectDiscoverViewModel).searchStickerService.host
            val extraParams = mapOfPairs(
                "effect_session_id" to (SearchServiceDelegate.getSearchSession().sessionId ?: ""),
                "search_context" to SearchServiceDelegate.getSearchContext(),
            )
            val request = SearchStickerRequest(
                searchEffectName = searchEffectName,
                perPage = 50,
                extraParams = extraParams,
                invokeSource = host
            )
            searchService.search(request)
            (consumer.target as EffectDiscoverViewModel).lastUpdateTime = System.currentTimeMillis()
            TraceLogger.end("EffectDiscoverViewModel@e213.<init>$5")
        }

        @JvmStatic
        fun acceptCollectDownloadState(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerCollectListView@3604.initObserver$6")
            // Same state mapping as the main list's download callback, but events are attributed
            // to COLLECT and sent straight to the Subscriber target.
            val state = value as DownloadState?
            when (state) {
                // Only the two terminal download states emit anything; null and every other state
                // fall through to the else branch.
                DownloadState.DOWNLOAD_SUCCESS -> (consumer.target as Subscriber).apply {
                    val subject = (consumer.target as Subscriber)
                    val event = StickerViewEvent(StickerEventType.STICKER_LOAD, ListSource.COLLECT,
                        loadState = StickerViewLoadState.LOAD_SUCCESS)
                    subject.onNext(event)
                }

                DownloadState.DOWNLOAD_FAILED -> (consumer.target as Subscriber).apply {
                    val subject = (consumer.target as Subscriber)
                    val event = StickerViewEvent(StickerEventType.STICKER_LOAD, ListSource.COLLECT,
                        loadState = StickerViewLoadState.LOAD_FAIL)
                    subject.onNext(event)
                }

                else -> Unit
            }
            TraceLogger.end("InfoStickerCollectListView@3604.initObserver$6")
        }
    }
}
