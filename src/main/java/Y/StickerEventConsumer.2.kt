/*
 * Routes values from reactive streams to the object held in target, with one static handler per
 * stream. Each handler casts target and the event to the types it expects, so a consumer built
 * with a target or event of another type throws ClassCastException. Every handler wraps its work
 * in TraceLogger.begin and end calls with the same label; if the work throws, end is never
 * reached. Most handlers turn the event into a state or event object and push it onto a subject
 * owned by the target, while a few call methods on the target directly. No handler keeps state of
 * its own beyond what it reads and writes on target.
 */
package Y

import X.BaseInfoStickerListView
import X.CarouselTab
import X.CategorizedEffect
import X.CategoryLoadedState
import X.CategoryPagerController
import X.CategoryRefreshedState
import X.Consumer2
import X.DownloadState7
import X.DuetLayoutComponent
import X.DynamicStickerChecker
import X.EffectCategoryUtils2
import X.EffectEventInfo
import X.EffectItemMapper
import X.EffectMapper
import X.EffectPanelUtils
import X.Fetcher
import X.FilterState6
import X.InfoStickerPanel
import X.ListSource
import X.ListTabType
import X.LiveBeautyFirstFrameComponent
import X.LoadState62
import X.NoticeboardUtils
import X.SearchDismissEvent
import X.SearchEvent
import X.SearchSubmitEvent
import X.SheetState2
import X.ShootContextUtils
import X.StickerEventType
import X.StickerTipHelper
import X.StickerViewEvent
import X.StickerViewLoadState
import X.Subject
import X.TraceLogger
import X.TripleSubscriber
import X.ValueTriple
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.bytebench.SlideSlipPreloadExperiment
import com.ss.android.ugc.aweme.sticker.repository.params.FetchMode
import com.ss.android.ugc.aweme.sticker.view.internal.main.AbstractStickerView
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.slideslip.model.SlideSlipLoadingController
import java.util.Collections

/**
 * Stream consumer whose static handlers forward the received values to the object held in [target].
 */
open class StickerEventConsumer(@JvmField var target: Any?) : Consumer2 {

    /**
     * The handlers are static, so callers pass the consumer explicitly; none of them reads
     * anything from the consumer except target.
     */
    companion object {

        /**
         * Maps the single Effect to an item with EffectItemMapper and publishes it as a
         * one-element list on the controller's effect list.
         */
        @JvmStatic
        fun acceptSlideSlipEffect(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("SlideSlipLoadingController@dfb4.<init>$2")
            val effect = event as Effect
            (consumer.target as SlideSlipLoadingController).effectList.publishEffects(listOf(EffectItemMapper.toItem(effect)))
            TraceLogger.end("SlideSlipLoadingController@dfb4.<init>$2")
        }

        /**
         * Reads the EffectEventInfo from the second slot of a Pair. It sets the loading flag to
         * true only when type is 17 and either subtype is 4, or subtype is 9 with extra 3. For
         * example, type 17, subtype 9 and extra 2 emits nothing. This handler never emits false;
         * acceptSlideSlipLoadingReset does that.
         */
        @JvmStatic
        fun acceptSlideSlipEffectEvent(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("SlideSlipLoadingController@dfb4.<init>$3")
            val pair = event as Pair<*, *>
            val stickerInfo = pair.second as EffectEventInfo
            val type = stickerInfo.type
            val subtype = stickerInfo.subtype
            val extra = stickerInfo.extra
            if (type == 17) {
                if (subtype == 9) {
                    if (extra == 3) {
                        (consumer.target as SlideSlipLoadingController).loadingSubject.onNext(true)
                    }
                } else if (subtype == 4) {
                    (consumer.target as SlideSlipLoadingController).loadingSubject.onNext(true)
                }
            }
            TraceLogger.end("SlideSlipLoadingController@dfb4.<init>$3")
        }

        /**
         * Emits the current wall-clock time in milliseconds on emojiTab only for type 17 with
         * subtype 10; every other event info passes without effect.
         */
        @JvmStatic
        fun acceptBeautyFirstFrameEvent(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("MainRecordBeautyLogicComponent@6a00.reportBeautyFirstFrameEvent$3")
            val second = (event as Pair<*, *>).second as EffectEventInfo
            val type = second.type
            val subtype = second.subtype
            if (type == 17 && subtype == 10) {
                (consumer.target as LiveBeautyFirstFrameComponent).emojiTab.onNext(System.currentTimeMillis())
            }
            TraceLogger.end("MainRecordBeautyLogicComponent@6a00.reportBeautyFirstFrameEvent$3")
        }

        /**
         * Clears the loading flag whatever the event carries, because the event value is never
         * read.
         */
        @JvmStatic
        fun acceptSlideSlipLoadingReset(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("SlideSlipLoadingController@dfb4.<init>$4")
            (consumer.target as SlideSlipLoadingController).loadingSubject.onNext(false)
            TraceLogger.end("SlideSlipLoadingController@dfb4.<init>$4")
        }

        /**
         * Expects a triple of (fetching flag, effect list, current index) and does nothing unless
         * the flag is true. It builds a window from index minus preloadBefore to index plus
         * preloadAfter, inclusive, and skips the current index. With index 5, preloadBefore 2 and
         * preloadAfter 3, it checks indices 3, 4, 6, 7 and 8. Entries are dropped if they are out
         * of range, are not a CarouselTab, or hold an effect that the preloader's effect source
         * does not contain. A null preloader, repository or source drops every entry, because the
         * result must equal true.
         */
        @JvmStatic
        fun acceptSlideSlipPreload(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("SlideSlipLoadingController@dfb4.<init>$6")
            val triple = event as ValueTriple<*, *, *>
            val effectAdapterFetching = triple.first as Boolean
            val effectList = triple.second as List<Any?>
            val currentEffectIndex = (triple.third as Number).toInt()
            if (effectAdapterFetching) {
                val target = consumer.target as SlideSlipLoadingController
                // start can be negative near the head of the list; getOrNull returns null there,
                // so those indices are skipped instead of throwing.
                val start = currentEffectIndex - SlideSlipPreloadExperiment.preloadBefore
                val endInclusive: Int = SlideSlipPreloadExperiment.preloadAfter + currentEffectIndex
                // Effects around the current index whose resources are already available
                val preload = (start..endInclusive)
                    .filter { it != currentEffectIndex }
                    .mapNotNull {
                        (effectList.getOrNull(it) as? CarouselTab)?.let { tab ->
                            it to tab.effect
                        }
                    }
                    .filter { pair ->
                        target.effectPreLoader?.repository?.effectSource?.contains(pair.second as Effect) == true
                    }
                    .map { pair -> EffectItemMapper.toItem(pair.second as Effect) }
                // Runs even when filtering leaves nothing, so updateEffects can receive an empty
                // list.
                target.effectList.updateEffects(preload)
            }
            TraceLogger.end("SlideSlipLoadingController@dfb4.<init>$6")
        }

        /**
         * Expects Pair(category model, index) and republishes it as a CategoryLoadedState on the
         * view's state subject; toInt lets the index arrive as any Number type.
         */
        @JvmStatic
        fun acceptCategoryLoaded(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("AbstractStickerView@dd31.initCategoryList$1$1")
            val pair = event as Pair<*, *>
            val stateSubject = (consumer.target as AbstractStickerView).stateSubject
            val categoryModel = pair.first as EffectCategoryModel
            val index = (pair.second as Number).toInt()
            stateSubject.onNext(CategoryLoadedState(index, categoryModel))
            TraceLogger.end("AbstractStickerView@dd31.initCategoryList$1$1")
        }

        /**
         * Same unpacking as acceptCategoryLoaded, but emits CategoryRefreshedState, so observers
         * receive a different state class for this stream.
         */
        @JvmStatic
        fun acceptCategoryRefreshed(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("AbstractStickerView@dd31.initCategoryList$1$2")
            val pair = event as Pair<*, *>
            val stateSubject = (consumer.target as AbstractStickerView).stateSubject
            val categoryModel = pair.first as EffectCategoryModel
            val index = (pair.second as Number).toInt()
            stateSubject.onNext(CategoryRefreshedState(index, categoryModel))
            TraceLogger.end("AbstractStickerView@dd31.initCategoryList$1$2")
        }

        @JvmStatic
        fun acceptCategoryTabIndex(consumer: StickerEventConsumer, event: Any?) {
            // Forwards the raw event unchanged; the unchecked cast to Subject<Any?> means a value
            // of the wrong type is only caught by whoever subscribes to tabIndexSubject.
            TraceLogger.begin("AbstractStickerView@dd31.initCategoryList$1$3")
            ((consumer.target as AbstractStickerView).tabIndexSubject as Subject<Any?>).onNext(event)
            TraceLogger.end("AbstractStickerView@dd31.initCategoryList$1$3")
        }

        /**
         * Handles only the two search event subclasses; any other SearchEvent falls through the
         * when and just logs the trace.
         */
        @JvmStatic
        fun acceptSearchEvent(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("AbstractStickerView@dd31.initSearchViewSearchEventObserver$1")
            when (event as SearchEvent) {
                is SearchSubmitEvent -> {
                    val target = consumer.target as AbstractStickerView
                    val stickerController = target.dependencies.stickerController
                    val effectList = EffectPanelUtils.getCategoryList(stickerController.repository.categoryRepository)
                    val currentIndex = EffectCategoryUtils2.currentIndex(stickerController)
                    // Guards the ListProtector lookup. With three categories and currentIndex 3,
                    // the submit does nothing at all.
                    if (effectList.size > currentIndex) {
                        val key = ListProtector.get(effectList, currentIndex).key
                        val categoryModel =
                            EffectPanelUtils.findCategoryModel(
                                stickerController.repository.categoryRepository,
                                key
                            )
                        // effect stays null when no category model matches the key or the model
                        // has no effects, so the singleton list passed on can hold a single null.
                        var effect: Effect? = null
                        if (categoryModel != null) {
                            val effects = categoryModel.effects
                            if (effects != null && !effects.isEmpty()) {
                                effect = effects[0]
                            }
                        }
                        stickerController.setCategoryState(CategorizedEffect(Collections.singletonList(effect), currentIndex))
                        // Index 0 leaves tab selection and the effects flag untouched; index 2
                        // selects tab 2 and enables effects.
                        if (currentIndex > 0) {
                            target.presenter.selectTab(currentIndex)
                            target.presenter.setEffectsEnabled(true)
                        }
                    }
                }
                is SearchDismissEvent -> {
                    val target = consumer.target as AbstractStickerView
                    val container = target.searchContainer
                    if (container != null) {
                        // Listeners are switched off only when the result list was never scrolled;
                        // the !! throws if a container exists without a result adapter.
                        if (!container.resultAdapter!!.hasScrolled) {
                            target.stickerPresenter!!.toggleListeners(false)
                        }
                    }
                    // Runs after every dismiss, whether or not a search container exists.
                    target.presenter.selectTab(2)
                }
            }
            TraceLogger.end("AbstractStickerView@dd31.initSearchViewSearchEventObserver$1")
        }

        /**
         * Ignores the event and reads the effect held by the fetcher. It builds a category model
         * that holds only that effect under the fixed key "category:ttep", with empty collect and
         * bind lists. Nothing is emitted when the fetcher has no effect.
         */
        @JvmStatic
        fun acceptCustomStickerFetch(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("TTEPCustomStickerCategory@9458.fetcher$1\$fetchCategoricalStickers$1")
            val fetcher = consumer.target as Fetcher
            val effect = fetcher.effect
            if (effect != null) {
                val effectModelSubject = fetcher.effectModelSubject
                val model = CategoryEffectModel("", "", false, 0, 0, ArrayList(), ArrayList(), ArrayList(), 0)
                model.setCategoryKey("category:ttep")
                model.setEffects(Collections.singletonList(effect))
                model.setCollectEffects(ArrayList())
                model.setBindEffects(ArrayList())
                effectModelSubject.onNext(model)
            }
            TraceLogger.end("TTEPCustomStickerCategory@9458.fetcher$1\$fetchCategoricalStickers$1")
        }

        /**
         * Passes the Throwable to NoticeboardUtils.handleUpdateError, then reports failure by
         * invoking the target callback with false.
         */
        @JvmStatic
        fun acceptEndBoardError(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("NoticeboardUtils@1df6.endBoard$3")
            NoticeboardUtils.handleUpdateError(event as Throwable)
            (consumer.target as Function1<Boolean, Any?>).invoke(false)
            TraceLogger.end("NoticeboardUtils@1df6.endBoard$3")
        }

        /**
         * Same error path as acceptEndBoardError, for failures raised while updating the board
         * position.
         */
        @JvmStatic
        fun acceptUpdateBoardPositionError(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("NoticeboardUtils@1df6.updateBoardPosition$3")
            NoticeboardUtils.handleUpdateError(event as Throwable)
            (consumer.target as Function1<Boolean, Any?>).invoke(false)
            TraceLogger.end("NoticeboardUtils@1df6.updateBoardPosition$3")
        }

        /**
         * The event must be a boxed Int. A Long or another Number throws at the cast, unlike the
         * handlers here that use Number.toInt.
         */
        @JvmStatic
        fun acceptPagerPosition(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("StickerCategoryPagerView\$StickerCategoryPagerAdapter@d3d9.getItem$1\$disposable$1")
            val position = event as Int
            val target = consumer.target as CategoryPagerController
            target.positionSubject.onNext(position)
            TraceLogger.end("StickerCategoryPagerView\$StickerCategoryPagerAdapter@d3d9.getItem$1\$disposable$1")
        }

        /**
         * Takes the whitelist value from the second slot of a Pair.
         */
        @JvmStatic
        fun acceptWhitelistSceneChange(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("RecordDuetLayoutCoreComponent@51d.observeWhitelistSceneChange$1")
            val whitelist = ((event as Pair<*, *>).second as Number).toInt()
            val target = consumer.target as DuetLayoutComponent
            // The first call only clears firstAttach and skips fetching. Every later call clears
            // the reuse sticker ids and refetches category effects from the network with the new
            // whitelist value.
            if (target.firstAttach) {
                target.firstAttach = false
            } else {
                target.shortVideoContext.creativeModel.recordEffectModel.effectReuseFlowStickerIds = emptyList()
                target.stickerApiComponent.services().repository.categoryRepository
                    .fetchCategoryEffects(
                        ShootContextUtils.sceneOf(target.shortVideoContext), true, FetchMode.NETWORK_ONLY,
                        whitelist
                    )
            }
            TraceLogger.end("RecordDuetLayoutCoreComponent@51d.observeWhitelistSceneChange$1")
        }

        /**
         * Reports a selection of "Recent" through the action listener only for recent effects. It
         * then always emits Pair(effect, true) on errorSubject, whatever the recency.
         */
        @JvmStatic
        fun acceptRecentEffect(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initRecentListView$2$4")
            val effect = event as Effect
            if (EffectMapper.isRecent(effect)) {
                (consumer.target as InfoStickerPanel).actionListener?.onSelect("Recent", false)
            }
            (consumer.target as InfoStickerPanel).errorSubject.onNext(Pair(effect, true))
            TraceLogger.end("InfoStickerView@d31b.initRecentListView$2$4")
        }

        /**
         * Passes the first value of the click event to the listener; when no listener is set, the
         * click is dropped.
         */
        @JvmStatic
        fun acceptEffectClick(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("BaseInfoStickerListView@2286.<init>$1")
            val clickEvent = event as TripleSubscriber
            (consumer.target as BaseInfoStickerListView).effectClickListener?.onEffectClicked(clickEvent.first)
            TraceLogger.end("BaseInfoStickerListView@2286.<init>$1")
        }

        /**
         * Stores the visibility in hasPendingLoad. When the panel shows, the handler runs any
         * pending callback once and then clears it. If the state layout is in ERROR, it reruns the
         * deferred load. When the panel hides, it cancels the deferred work.
         */
        @JvmStatic
        fun acceptPanelVisibleEvent(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("BaseInfoStickerListView@2286.observePanelVisibleEvent$1")
            val isVisible = event as Boolean
            val target = consumer.target as BaseInfoStickerListView
            target.hasPendingLoad = isVisible
            if (isVisible) {
                target.callbackHolder?.invoke()
                target.callbackHolder = null
                // stateLayout!! throws if the layout is missing while the panel becomes visible.
                if (target.stateLayout!!.state == LoadState62.ERROR) {
                    target.lazyHelper.value.runDeferred()
                }
            } else target.lazyHelper.value.cancelDeferred()
            TraceLogger.end("BaseInfoStickerListView@2286.observePanelVisibleEvent$1")
        }

        /**
         * Starts data observation at most once, on the first SHOWN state that arrives while
         * lazyLoad is on. isLoaded is set before observeData, so every later SHOWN event is
         * ignored.
         */
        @JvmStatic
        fun acceptPanelVisibleState(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("BaseInfoStickerListView@2286.observePanelVisibleState\$d$1")
            val target = consumer.target as BaseInfoStickerListView
            if (!target.isLoaded && target.lazyLoad && event == FilterState6.SHOWN) {
                target.isLoaded = true
                target.observeData(target.lifecycleOwner)
            }
            TraceLogger.end("BaseInfoStickerListView@2286.observePanelVisibleState\$d$1")
        }

        /**
         * Maps a download state to a sticker load event: success becomes LOAD_SUCCESS and failure
         * becomes LOAD_FAIL. A null state or any other state emits nothing.
         */
        @JvmStatic
        fun acceptRecentDownloadState(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initRecentListView$2$6")
            val loadState = event as DownloadState7?
            if (loadState != null) {
                when (loadState) {
                    DownloadState7.DOWNLOAD_SUCCESS -> {
                        (consumer.target as InfoStickerPanel).emptySubject.onNext(
                            StickerViewEvent(
                                StickerEventType.STICKER_LOAD,
                                listSource = ListSource.MAIN,
                                loadState = StickerViewLoadState.LOAD_SUCCESS
                            )
                        )
                    }
                    DownloadState7.DOWNLOAD_FAILED -> {
                        (consumer.target as InfoStickerPanel).emptySubject.onNext(
                            StickerViewEvent(
                                StickerEventType.STICKER_LOAD,
                                listSource = ListSource.MAIN,
                                loadState = StickerViewLoadState.LOAD_FAIL
                            )
                        )
                    }
                    else -> {
                    }
                }
            }
            TraceLogger.end("InfoStickerView@d31b.initRecentListView$2$6")
        }

        /**
         * Expects Pair(visible effects, position). When an action listener is set, it reports a
         * submit for each effect. Then it emits a DATA_VISIBLE event carrying the whole list and
         * position, and finally hands the list to deliverEffects.
         */
        @JvmStatic
        fun acceptRecommendCategoryVisible(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initRecommendCategoryListView$2$1")
            val pair = event as Pair<*, *>
            for (effect in pair.first as List<Effect>) {
                val actionListener = (consumer.target as InfoStickerPanel).actionListener
                if (actionListener != null) {
                    val tag = ListTabType.STICKER.tag
                    val isDynamic = EffectMapper.isDynamic(effect)
                    val effectId = effect.effectId
                    val resourceId = effect.resourceId
                    // The reported position is one-based within the repository items. An effect at
                    // index 2 reports 3. When items is null, indexOf falls back to 0 and the
                    // position is 1. When the effect is absent, indexOf returns -1 and the
                    // position is 0.
                    val items = (consumer.target as InfoStickerPanel).dataProvider?.stickerCategoryRepo?.items?.value as List<*>?
                    val indexOf = items?.indexOf(effect) ?: 0
                    val position = indexOf + 1
                    actionListener.onSubmit(
                        false,
                        isDynamic,
                        false,
                        null,
                        tag,
                        DynamicStickerChecker.effectTag(effect),
                        if (EffectMapper.isDynamic(effect)) effect.fileUrl.urlList.firstOrNull() else null,
                        effectId,
                        resourceId,
                        position,
                        effect.tags,
                        null,
                        EffectMapper.resolveTag(effect)
                    )
                }
            }
            (consumer.target as InfoStickerPanel).emptySubject.onNext(
                StickerViewEvent(
                    StickerEventType.DATA_VISIBLE,
                    listSource = ListSource.MAIN,
                    infoStickerList = pair.first as List<Effect>?,
                    position = (pair.second as Number).toInt()
                )
            )
            (consumer.target as InfoStickerPanel).deliverEffects(pair.first as MutableList<Effect>?)
            TraceLogger.end("InfoStickerView@d31b.initRecommendCategoryListView$2$1")
        }

        /**
         * Wraps the list, which may be null, as the params of a BIND_DATA event for the main list.
         */
        @JvmStatic
        fun acceptRecommendCategoryBindData(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initRecommendCategoryListView$2$2")
            val list = event as List<*>?
            (consumer.target as InfoStickerPanel).emptySubject.onNext(
                StickerViewEvent(StickerEventType.BIND_DATA, listSource = ListSource.MAIN, params = list)
            )
            TraceLogger.end("InfoStickerView@d31b.initRecommendCategoryListView$2$2")
        }

        /**
         * Hides the sticker tip for every sheet state. DRAGGING dismisses the content view only
         * when drag-to-close is enabled. CLOSE clears the panel controller state, and the !! there
         * throws if no controller is set. Every other state only hides the tip.
         */
        @JvmStatic
        fun acceptDragClose(consumer: StickerEventConsumer, event: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initDragClose$1")
            val target = consumer.target as InfoStickerPanel
            StickerTipHelper.hide()
            if (event == SheetState2.DRAGGING) {
                if (target.uiParams.dragCloseEnabled) {
                    target.contentView?.dismiss()
                }
            } else if (event == SheetState2.CLOSE) {
                target.panelController!!.clearState()
            }
            TraceLogger.end("InfoStickerView@d31b.initDragClose$1")
        }
    }
}
