package Y

import app.ui.AbstractCukaieDownloader
import app.ui.AbstractCukaieListRepository
import app.ui.AnimateState
import app.ui.BaseStickerViewImpl
import app.ui.CollectionUtils2
import app.ui.Consumer2
import app.ui.ContentTypeCompanion
import app.ui.DataEmitter
import app.ui.DefaultFilterDownloader
import app.ui.DefaultFilterSource
import app.ui.DownloadEvent
import app.ui.DownloadStatus4
import app.ui.EffectPanelState
import app.ui.FilterBoxActionEvent
import app.ui.FilterDataObserveBundle
import app.ui.FilterDataResponse
import app.ui.FilterDownloadEvent
import app.ui.FilterDownloadState
import app.ui.FilterDownloadStatus
import app.ui.FilterDownloadTask
import app.ui.FilterErrorNotifier
import app.ui.FilterPanelDataProperty
import app.ui.FilterSelection
import app.ui.FilterStateChange
import app.ui.FilterViewActionEvent
import app.ui.InfoStickerDataProvider
import app.ui.ListUtils17
import app.ui.LogTag
import app.ui.LoggerProvider
import app.ui.NoWhenBranchException
import app.ui.OptionalValue2
import app.ui.PanelResponse
import app.ui.PanelShowEvent
import app.ui.PanelUiState
import app.ui.PanelVisibility
import app.ui.RecordFilterPanelScene
import app.ui.SearchStickerRequest
import app.ui.StickerAction4
import app.ui.StickerDownloadTarget
import app.ui.StickerPreviewResolutionHandler
import app.ui.StickerRefreshAction
import app.ui.StickerShowEventAction
import app.ui.StickerTagSelectedAction
import app.ui.StickerWithHintIcon
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper2
import app.ui.ToolsLog
import app.ui.TraceSection
import app.ui.ValueEvent
import app.ui.ViewVisibilityUtils2
import com.ss.android.ugc.aweme.filter.repository.internal.main.DefaultFilterRepository
import com.ss.android.ugc.aweme.framework.services.StickerTagChangeData
import com.ss.android.ugc.aweme.share.linkshare.model.DspMusicListResponse
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS415S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS617S0100000_21

// Static accept handlers that take an event from a stream and pass it on to the sticker panel, filter,
// search, download, music or preview object held in target.
open class StickerEventConsumer : Consumer2 {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onStickerAction(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("BaseStickerViewImpl@2dcc.stickerView\$2\$1\$1")
            val action = item as StickerAction4?
            if (action is StickerTagSelectedAction) {
                val name = action.tag.name
                val key = action.tag.key
                if (name != null && name.length != 0 && key != null && key.length != 0) {
                    val view = consumer.target as BaseStickerViewImpl
                    view.tagData.setValue(StickerTagChangeData(view.stickerSource.currentPanelState().panelName, name, key, action.tag.id))
                }
            } else if (action is StickerShowEventAction) {
                for (callback in (consumer.target as BaseStickerViewImpl).animationCallbacks) {
                    callback.onShowEvent(action.event)
                }
            } else if (action is StickerRefreshAction) {
                for (callback in (consumer.target as BaseStickerViewImpl).animationCallbacks) {
                    callback.onStickerAction()
                }
            }
            TraceSection.end("BaseStickerViewImpl@2dcc.stickerView\$2\$1\$1")
        }

        @JvmStatic
        fun onPanelVisibilityChanged(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("BaseStickerViewImpl@2dcc.stickerView\$2\$1\$2")
            val visibility = item as PanelVisibility?
            if (visibility != null) {
                when (visibility) {
                    PanelVisibility.PRE_SHOW -> {
                        (consumer.target as BaseStickerViewImpl).visibilityData.setValue(0)
                        for (callback in (consumer.target as BaseStickerViewImpl).animationCallbacks) {
                            callback.onShow(AnimateState.BEFORE_ANIMATE)
                        }
                        TraceSection.end("BaseStickerViewImpl@2dcc.stickerView\$2\$1\$2")
                        return
                    }
                    PanelVisibility.SHOWN -> {
                        for (callback in (consumer.target as BaseStickerViewImpl).animationCallbacks) {
                            callback.onShow(AnimateState.AFTER_ANIMATE)
                        }
                        TraceSection.end("BaseStickerViewImpl@2dcc.stickerView\$2\$1\$2")
                        return
                    }
                    PanelVisibility.PRE_HIDE -> {
                        for (callback in (consumer.target as BaseStickerViewImpl).animationCallbacks) {
                            callback.onHide(AnimateState.BEFORE_ANIMATE)
                        }
                        TraceSection.end("BaseStickerViewImpl@2dcc.stickerView\$2\$1\$2")
                        return
                    }
                    PanelVisibility.HIDDEN -> {
                        (consumer.target as BaseStickerViewImpl).visibilityData.setValue(8)
                        for (callback in (consumer.target as BaseStickerViewImpl).animationCallbacks) {
                            callback.onHide(AnimateState.AFTER_ANIMATE)
                        }
                        TraceSection.end("BaseStickerViewImpl@2dcc.stickerView\$2\$1\$2")
                        return
                    }
                    else -> {
                    }
                }
            }

            throw NoWhenBranchException()
        }

        @JvmStatic
        fun onHeaderItemEvent(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("InfoStickerCompactHeaderListView@d611.<init>\$1")
            val value = (item as ValueEvent).value
            val provider = consumer.target as InfoStickerDataProvider?
            if (provider != null) {
                val listener = provider.getHeaderListener()
                if (listener != null) {
                    listener.onHeaderItemSelected(value)
                }
            }
            TraceSection.end("InfoStickerCompactHeaderListView@d611.<init>\$1")
        }

        @JvmStatic
        fun onFilterDownloadEvent(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("DefaultFilterDownloader@50a3.observeDownloadTask\$d\$1")
            val event = item as FilterDownloadEvent
            val status = event.status
            if (status == FilterDownloadStatus.SUCCESS || status == FilterDownloadStatus.FAILED) {
                val downloader = consumer.target as DefaultFilterDownloader
                // A finished download no longer needs its pending job entry
                synchronized(downloader.pendingJobs) {
                    downloader.pendingJobs.remove(event.request.id)
                }
            }
            (consumer.target as DefaultFilterDownloader).downloadEvents.onNext(event)
            TraceSection.end("DefaultFilterDownloader@50a3.observeDownloadTask\$d\$1")
        }

        @JvmStatic
        fun onSearchKeyword(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("SearchStickerViewContainer@9e97.initObserver\$8")
            val keyword = item as String?
            if (keyword == (consumer.target as SearchStickerViewContainer).currentKeyword) {
                val searchViewModel = (consumer.target as SearchStickerViewContainer).searchViewModel
                searchViewModel.search(SearchStickerRequest(null, keyword, 50, null, searchViewModel.getHost(), 1843))
            }
            TraceSection.end("SearchStickerViewContainer@9e97.initObserver\$8")
        }

        @JvmStatic
        fun onFilterDownloadStates(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("DefaultFilterRepository@352a.handleDownloadEvent\$d\$2")
            (consumer.target as DefaultFilterRepository).updateFilterStates(item as MutableList<FilterDownloadTask>)
            TraceSection.end("DefaultFilterRepository@352a.handleDownloadEvent\$d\$2")
        }

        @JvmStatic
        fun onFilterDataBundle(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("DefaultFilterSource@9a4.observeFilterRepository\$2")
            val bundle = item as FilterDataObserveBundle
            val source = consumer.target as DefaultFilterSource
            source.filtersLive.setValue(bundle.filters)
            source.categoriesLive.setValue(bundle.categories)
            source.availableLive.setValue(bundle.availableFilters)
            source.selectedLive.setValue(bundle.selected)
            source.recentLive.setValue(bundle.recent)
            TraceSection.end("DefaultFilterSource@9a4.observeFilterRepository\$2")
        }

        @JvmStatic
        fun onFilterCacheLoaded(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("DefaultFilterRepository@352a.connectFilterDataSources\$d\$1")
            val list = item as List<*>
            LoggerProvider.logger().d(StringBuilderUtils.release(StringBuilderUtils.obtain().append("viki filter, cache.size=").append(list.size)))
            val pair = ListUtils17.getOrNull(0, list) as Pair<*, *>?
            if (pair != null) {
                val response = pair.second as FilterDataResponse?
                if (response != null) {
                    val repository = consumer.target as DefaultFilterRepository
                    val logger = LoggerProvider.logger()
                    val builder = StringBuilder("viki filter, DefaultFilterRepository.connectFilterDataSources -> filterDataCache.asDataSource-> filterTable=")
                    val categoryTable = response.data.categoryTable
                    val categoryNames = ArrayList<String?>(CollectionUtils2.collectionSizeOrDefault(categoryTable, 10))
                    for (entry in categoryTable) {
                        categoryNames.add(entry.first.name)
                    }
                    logger.d(builder.append(categoryNames).append(", filter.size=").append(response.data.filters.size).toString())
                    repository.filterSubject.onNext(repository.applyFilterLogic(response).result)
                }
            }
            TraceSection.end("DefaultFilterRepository@352a.connectFilterDataSources\$d\$1")
        }

        @JvmStatic
        fun onFilterChannelResponse(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("EffectPlatformFilterDataFetcher@30b2.requestEffectPlatform\$1\$handleEffectChannelResponseSuccess\$2")
            val response = item as FilterDataResponse
            val logger = LoggerProvider.logger()
            val builder = StringBuilder("viki filter, EffectPlatformFilterDataFetcher.requestEffectPlatform -> onSuccess-> filterTable=")
            val categoryTable = response.data.categoryTable
            val categoryNames = ArrayList<String?>(CollectionUtils2.collectionSizeOrDefault(categoryTable, 10))
            for (entry in categoryTable) {
                categoryNames.add(entry.first.name)
            }
            logger.d(builder.append(categoryNames).append(", filter.size=").append(response.data.filters.size).toString())
            (consumer.target as DataEmitter<FilterDataResponse>).onNext(response)
            (consumer.target as DataEmitter<FilterDataResponse>).onComplete()
            TraceSection.end("EffectPlatformFilterDataFetcher@30b2.requestEffectPlatform\$1\$handleEffectChannelResponseSuccess\$2")
        }

        @JvmStatic
        fun onSearchError(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("EffectDiscoverViewModel@e213.<init>\$6")
            val error = item as Throwable?
            ToolsLog.e(LogTag.STICKER, "searchStickViewModel.search error", error)
            (consumer.target as EffectDiscoverViewModel).setStateImmediate(AFwS252S0000000_21.`get$arr$`(125))
            TraceSection.end("EffectDiscoverViewModel@e213.<init>\$6")
        }

        @JvmStatic
        fun onFetchFinished(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("DefaultFilterRepository@352a.fetchDataWithReturn\$ret\$d\$1")
            (consumer.target as DefaultFilterRepository).pendingFetch.set(null)
            TraceSection.end("DefaultFilterRepository@352a.fetchDataWithReturn\$ret\$d\$1")
        }

        @JvmStatic
        fun onCukaieDownloadEvent(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("AbstractCukaieDownloader@6123.observeDownloadTask\$d\$2")
            val event = item as DownloadEvent
            val status = event.status
            if (status == DownloadStatus4.SUCCESS || status == DownloadStatus4.FAILED) {
                val downloader = consumer.target as AbstractCukaieDownloader
                synchronized(downloader.pendingJobs) {
                    downloader.pendingJobs.remove(downloader.keyOf(event.item))
                }
            }
            (consumer.target as AbstractCukaieDownloader).downloadEvents.onNext(event)
            TraceSection.end("AbstractCukaieDownloader@6123.observeDownloadTask\$d\$2")
        }

        @JvmStatic
        fun firePointcut(consumer: StickerEventConsumer, item: Any?) {
            val action = consumer.target as (Any?) -> Any?
            TraceSection.begin("PointcutKt@3ad1.fire\$1L")
            action.invoke(item)
            TraceSection.end("PointcutKt@3ad1.fire\$1L")
        }

        @JvmStatic
        fun onMusicListLoaded(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("LinkShareDataSource@b0f4.fetchMusic\$1\$1")
            val response = item as DspMusicListResponse
            val contentTypeInt = response.contentTypeInt
            response.contentType = ContentTypeCompanion.fromValue(contentTypeInt)
            (consumer.target as (Any?, Any?) -> Any?).invoke(response, null)
            TraceSection.end("LinkShareDataSource@b0f4.fetchMusic\$1\$1")
        }

        @JvmStatic
        fun onFilterPanelFlag(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("RecordFilterPanelScene@4419.bindView\$7")
            if (!(item as Boolean)) {
                val scene = consumer.target as RecordFilterPanelScene
                val action = AwS548S0100000_21(scene, 870)
                action.invoke()
            }
            TraceSection.end("RecordFilterPanelScene@4419.bindView\$7")
        }

        @JvmStatic
        fun onFilterStateChanged(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("RecordFilterPanelScene@4419.bindView\$8")
            if ((item as FilterStateChange).state.status == FilterDownloadState.FILTER_STATE_DOWNLOAD_FAILED) {
                FilterErrorNotifier.notifyDownloadFailed((consumer.target as RecordFilterPanelScene).requireApplicationContext(), true)
            }
            TraceSection.end("RecordFilterPanelScene@4419.bindView\$8")
        }

        @JvmStatic
        fun onFilterError(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("RecordFilterPanelScene@4419.bindView\$9")
            FilterErrorNotifier.notifyDownloadFailed((consumer.target as RecordFilterPanelScene).requireApplicationContext(), true)
            TraceSection.end("RecordFilterPanelScene@4419.bindView\$9")
        }

        @JvmStatic
        fun onPanelShowEvent(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("RecordFilterPanelScene@4419.bindView\$d\$1")
            val event = item as PanelShowEvent?
            (consumer.target as RecordFilterPanelScene).getPanelViewModel().onPanelShowEvent(event)
            val scene = consumer.target as RecordFilterPanelScene
            if (!scene.hasShown) {
                if (event == PanelShowEvent.PRE_SHOW) {
                    val view = scene.panelRoot
                    if (view != null) {
                        ViewVisibilityUtils2.setVisible(view, true)
                    }
                }
                // The first time the panel is shown, start observing the panel data
                if (event == PanelShowEvent.SHOWN) {
                    val shownScene = consumer.target as RecordFilterPanelScene
                    shownScene.hasShown = true
                    SubscribeHelper2.subscribe(shownScene, shownScene.getPanelViewModel(), FilterPanelDataProperty.PROPERTY, AwS617S0100000_21(consumer.target as RecordFilterPanelScene, 83))
                }
            }
            TraceSection.end("RecordFilterPanelScene@4419.bindView\$d\$1")
        }

        @JvmStatic
        fun onFilterSelection(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("RecordFilterPanelScene@4419.bindView\$1")
            val selection = item as OptionalValue2<*>
            val viewModel = (consumer.target as RecordFilterPanelScene).getPanelViewModel()
            val data = selection.get() as FilterSelection?
            viewModel.selectFilter(if (data != null) data.filter else null, false, "")
            TraceSection.end("RecordFilterPanelScene@4419.bindView\$1")
        }

        @JvmStatic
        fun onPanelUiState(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("RecordFilterPanelScene@4419.bindView\$3")
            val state = item as PanelUiState?
            val scene = consumer.target as RecordFilterPanelScene
            val action = AwS415S0200000_21(scene, state, 129)
            action.invoke()
            TraceSection.end("RecordFilterPanelScene@4419.bindView\$3")
        }

        @JvmStatic
        fun onSearchState(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("EffectDiscoverViewModel@e213.<init>\$8")
            val state = item as EffectPanelState?
            (consumer.target as EffectDiscoverViewModel).updateSearchState(state)
            TraceSection.end("EffectDiscoverViewModel@e213.<init>\$8")
        }

        @JvmStatic
        fun onFilterViewAction(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("RecordFilterPanelScene@4419.bindView\$4")
            val event = item as FilterViewActionEvent?
            (consumer.target as RecordFilterPanelScene).getPanelViewModel().handleViewAction(event)
            TraceSection.end("RecordFilterPanelScene@4419.bindView\$4")
        }

        @JvmStatic
        fun onFilterFlag(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("RecordFilterPanelScene@4419.bindView\$5")
            val flag = item as Boolean?
            (consumer.target as RecordFilterPanelScene).getPanelViewModel().handleFlag(flag)
            TraceSection.end("RecordFilterPanelScene@4419.bindView\$5")
        }

        @JvmStatic
        fun onFilterBoxAction(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("RecordFilterPanelScene@4419.bindView\$6\$1")
            val event = item as FilterBoxActionEvent?
            (consumer.target as RecordFilterPanelScene).getPanelViewModel().handleBoxAction(event)
            TraceSection.end("RecordFilterPanelScene@4419.bindView\$6\$1")
        }

        @JvmStatic
        fun onFilterDismiss(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("RecordFilterPanelScene@4419.bindView\$6\$2")
            (consumer.target as RecordFilterPanelScene).getPanelViewModel().handleDismiss()
            TraceSection.end("RecordFilterPanelScene@4419.bindView\$6\$2")
        }

        @JvmStatic
        fun onPanelFetched(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("AbstractCukaieListRepository@1119.fetchPanel\$1")
            val categoryEffects = (item as PanelResponse).categoryEffects
            val repository = consumer.target as AbstractCukaieListRepository
            // Remember the first category each effect id appears in
            for (pair in categoryEffects as List<Pair<*, *>>) {
                val first = pair.first
                for (effect in pair.second as List<Effect>) {
                    val effectId = effect.effectId
                    if (effectId != null && !repository.effectCategories.containsKey(effectId)) {
                        repository.effectCategories.put(effectId, first)
                    }
                }
            }
            TraceSection.end("AbstractCukaieListRepository@1119.fetchPanel\$1")
        }

        @JvmStatic
        fun onStickerDownloadEvent(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("DownloadStickerAndHintIconCombiner@4b5.downloadActual\$1")
            if ((item as DownloadEvent).status == DownloadStatus4.SUCCESS) {
                val downloadTarget = consumer.target as StickerDownloadTarget?
                if (downloadTarget is StickerWithHintIcon) {
                    val onDownloaded = downloadTarget.onDownloaded
                    if (onDownloaded != null) {
                        onDownloaded.invoke()
                    }
                }
            }
            TraceSection.end("DownloadStickerAndHintIconCombiner@4b5.downloadActual\$1")
        }

        @JvmStatic
        fun onStickerPanelVisibility(consumer: StickerEventConsumer, item: Any?) {
            TraceSection.begin("StickerPreviewResolutionHandler@908e.initStickerView\$disposable\$1")
            if (item == PanelVisibility.HIDDEN) {
                StickerPreviewResolutionHandler.log("StickerTab HIDDEN")
                (consumer.target as StickerPreviewResolutionHandler).currentTabName = ""
            }
            TraceSection.end("StickerPreviewResolutionHandler@908e.initStickerView\$disposable\$1")
        }
    }
}
