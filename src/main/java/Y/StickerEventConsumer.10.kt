package Y

import X.BitmapImageView
import X.BlockedEffectChecker
import X.CacheResult4
import X.CarouselTab
import X.CarouselUtilsKt
import X.ConfigEntry6455
import X.Consumer2
import X.DirectEffectItem
import X.EffectApplier2
import X.EffectBarWidgetComponent
import X.EffectCategoryUtils2
import X.EffectClassResolver
import X.EffectSourceComponent
import X.EffectSourceEvent
import X.FilterOp
import X.HotCountScene
import X.IconHolder7
import X.ListChangeEvent
import X.ListLoadState
import X.ListUtils17
import X.LoadMoreEvent
import X.LoadResult
import X.NullSlipEffect
import X.OptionalValue2
import X.PreloadStatus
import X.QuadSubscriber
import X.ResponseInfo
import X.SlideSlipConfigs
import X.SlideSlipReloadComponent
import X.SlideSlipReloadStates
import X.SlipFavoriteEffect
import X.StickerClickEvent
import X.StickerLongPressEvent
import X.StickerPanelInfoFetcherRequest
import X.StickerSelectEvent
import X.ToastBuilder6
import X.TraceLogger
import X.ValueTriple
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.im.creative.edit.impl.filter.IMEditFilterPanelAssem
import com.ss.android.ugc.aweme.sticker.repository.TiktokStickerDataManager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.slideslip.model.SlideSlipLoadingController
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.infosticker.repository.internal.GifEntranceBannerController
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerProviderCategoryViewModel.TrendDataRequest
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS583S0100000_21

class StickerEventConsumer : Consumer2 {
    var target: Any? = null

    companion object {
        @JvmStatic
        fun showGrayOutToast(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("SlideSlipReloadComponent@8284.grayOutToastSubject\$1\$1")
            val toast = ToastBuilder6((consumer.target as SlideSlipReloadComponent).fragment.mView)
            toast.setMessage(R.string.ei5)
            toast.show()
            TraceLogger.end("SlideSlipReloadComponent@8284.grayOutToastSubject\$1\$1")
        }

        @JvmStatic
        fun onReloadVisibilityChanged(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("SlideSlipReloadComponent@8284.onCreate\$3")
            val target = consumer.target as SlideSlipReloadComponent
            if (value as Boolean) {
                if (target.reloadEnabled == true) {
                    target.show()
                }
            } else if (target.visibilityState().current() == true) {
                target.hide()
                target.reloadRequestState().emit(false)
            }
            TraceLogger.end("SlideSlipReloadComponent@8284.onCreate\$3")
        }

        @JvmStatic
        fun applySelectedFilter(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("IMEditFilterPanelAssem@4829.onViewCreated\$4")
            val target = consumer.target as IMEditFilterPanelAssem
            ((value as OptionalValue2).value as FilterOp?)?.let { op -> op.filter?.let { f -> target.vm.selectFilter(f, null) } }
            TraceLogger.end("IMEditFilterPanelAssem@4829.onViewCreated\$4")
        }

        @JvmStatic
        fun onReloadClicked(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("SlideSlipReloadComponent@8284.onCreate\$6")
            val target = consumer.target as SlideSlipReloadComponent
            if (target.reloadEnabled != false) {
                CarouselUtilsKt.logInfo("SlideSlipReloadComponent", "Send effect list request on reload button clicked")
                if ((target.reloadState() as SlideSlipReloadStates).isGrayedOut) {
                    CarouselUtilsKt.logInfo("SlideSlipReloadComponent", "Show gray out toast")
                    target.reloadSignal.onNext(Unit)
                } else {
                    target.getEffectProvider().dataManager().infoFetcher().request(StickerPanelInfoFetcherRequest(null, false, false, 1023))
                    target.observeDraft().onNext(HotCountScene(SlideSlipConfigs.getSlideSlipConfig().count, 0))
                }
            }
            TraceLogger.end("SlideSlipReloadComponent@8284.onCreate\$6")
        }

        @JvmStatic
        fun onReloadEnabledChanged(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("SlideSlipReloadComponent@8284.onCreate\$7")
            val enabled = value as Boolean?
            (consumer.target as SlideSlipReloadComponent).setState(AwS583S0100000_21(enabled, 389))
            TraceLogger.end("SlideSlipReloadComponent@8284.onCreate\$7")
        }

        @JvmStatic
        fun onPreloadResult(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("SlideSlipLoadingController@dfb4.preload\$1")
            if ((value as LoadResult).status == PreloadStatus.SUCCESS) {
                (consumer.target as SlideSlipLoadingController).preloadSignal.onNext(Unit)
            }
            TraceLogger.end("SlideSlipLoadingController@dfb4.preload\$1")
        }

        @JvmStatic
        fun onFavoriteStickersFetched(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("BottomTabWidgetComponent@8808.fetchFavoriteStickers\$1")
            val target = consumer.target as EffectBarWidgetComponent
            target.selectedEffect?.let { effect -> target.showEffect(effect) }
            TraceLogger.end("BottomTabWidgetComponent@8808.fetchFavoriteStickers\$1")
        }

        @JvmStatic
        fun onEffectSourceEvent(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("BottomTabWidgetComponent@8808.registerObserver\$3")
            val event = value as EffectSourceEvent
            if (event is StickerSelectEvent) {
                val target = consumer.target as EffectBarWidgetComponent
                val item = event.item
                if (item is CarouselTab) {
                    target.selectedEffect = item.effect
                    target.getEventBus().post(AFwS252S0000000_21.`get$arr$`(274), true)
                    target.showEffect(EffectClassResolver.toEffect(event.item))
                    target.getFaceCallback().updateDotVisibility(false)
                } else if (item is NullSlipEffect) {
                    target.selectedEffect = null
                    target.getEventBus().post(AFwS252S0000000_21.`get$arr$`(275), true)
                    target.getFaceCallback().updateDotVisibility(false)
                } else {
                    target.selectedEffect = null
                    target.getEventBus().post(AFwS252S0000000_21.`get$arr$`(276), true)
                    target.getFaceCallback().updateDotVisibility(true)
                }
            }
            TraceLogger.end("BottomTabWidgetComponent@8808.registerObserver\$3")
        }

        @JvmStatic
        fun preloadEffect(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("EffectSourceComponent@ccfb.registerEffectSourceRequestObserver\$9")
            val event = value as StickerClickEvent
            CarouselUtilsKt.logInfo("EffectSourceComponent", "Preload or pre-download effect: ${EffectClassResolver.toEffect(event.item).getName()}")
            val slideController = (consumer.target as EffectSourceComponent).getSlideLoadingController()
            val item = event.item
            if (item is SlipFavoriteEffect) {
                if (!(slideController.appliedEffects as List<Effect?>).contains(null)) {
                    slideController.selectEffect(null)
                    (slideController.preloadingEffects as MutableList<Effect?>).add(null)
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            if (item is DirectEffectItem) {
                val effect = item.effect
                if (!slideController.appliedEffects.contains(effect)) {
                    slideController.selectEffect(item.effect)
                    slideController.preloadingEffects.add(item.effect)
                    CarouselUtilsKt.logInfo("SlideSlipLoadingController", "Effect, CQ preloadEffects now : ${item.effect.getName()} id: ${item.effect.getEffectId()}")
                } else {
                    CarouselUtilsKt.logInfo("SlideSlipLoadingController", "Effect, CQ preloadEffects already success : ${item.effect.getName()} id: ${item.effect.getEffectId()}")
                }
            }
            TraceLogger.end("EffectSourceComponent@ccfb.registerEffectSourceRequestObserver\$9")
        }

        @JvmStatic
        fun onEffectListLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("EffectSourceComponent@ccfb.registerExternalObserver\$12")
            val triple = value as ValueTriple
            val list = triple.first as List<IconHolder7>
            val responseInfo = triple.second as ResponseInfo
            val pinFirst = triple.third as Boolean
            list.forEachIndexed { idx, effect ->
                CarouselUtilsKt.logInfo("EffectSourceComponent", "Effect list: $idx ${EffectClassResolver.toEffect(effect).getName()}")
            }
            val target = consumer.target as EffectSourceComponent
            target.effectItems.clear()
            target.effectItems.addAll(list)
            target.selectionTracker.setFromCache(responseInfo.isCache == true)
            var targetPosition = 1
            (ListUtils17.getOrNull(1, list) as IconHolder7?)?.let {
                EffectClassResolver.toEffect(it)?.let { effect -> target.observeEffect2().onNext(effect) }
            }
            if (!pinFirst) {
                val currentEffect = target.getFilterProvider().dataManager().getCurrentEffect()
                if (currentEffect != null && !BlockedEffectChecker.isBlocked(currentEffect)) {
                    // The applied effect is missing from the new list: pin it and stop here
                    if (list.firstOrNull { EffectClassResolver.toEffect(it).getEffectId() == currentEffect.getEffectId() } == null) {
                        CarouselUtilsKt.logInfo("EffectSourceComponent", "Pin the effect if the current effect doesn't exist anymore: name=" + currentEffect.getName())
                        target.showEffectPanel(currentEffect)
                        TraceLogger.end("EffectSourceComponent@ccfb.registerExternalObserver\$12")
                        return
                    }
                }
            }
            val ctrl = target.getFilterProvider().dataManager()
            val pinEffect = (ctrl as? TiktokStickerDataManager)?.pinnedEffect
                ?: target.getFilterProvider().dataManager().getCurrentEffect()
            var prefetch = true
            if (pinEffect == null) {
                if (pinFirst) prefetch = false else targetPosition = 0
            } else {
                targetPosition = list.indexOfFirst { EffectClassResolver.toEffect(it).getEffectId() == pinEffect.getEffectId() }
                if (targetPosition < 0) {
                    CarouselUtilsKt.logInfo("EffectSourceComponent", "Pin the effect if the current effect doesn't exist anymore: name=" + pinEffect.getName())
                    target.showEffectPanel(pinEffect)
                    TraceLogger.end("EffectSourceComponent@ccfb.registerExternalObserver\$12")
                    return
                }
                if (targetPosition != 0) prefetch = false
            }
            if (prefetch && ConfigEntry6455.lazyValue.value as Boolean) {
                target.prefetchAround(0)
            }
            target.observeError().onNext(ListChangeEvent(ListUtils17.toList(target.effectItems), targetPosition, responseInfo.isCache == true))
            TraceLogger.end("EffectSourceComponent@ccfb.registerExternalObserver\$12")
        }

        @JvmStatic
        fun onExternalEffectSelected(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("EffectSourceComponent@ccfb.registerExternalObserver\$3")
            val target = consumer.target as EffectSourceComponent
            target.handleCurrentSelection(value as IconHolder7, target.currentPosition)
            TraceLogger.end("EffectSourceComponent@ccfb.registerExternalObserver\$3")
        }

        @JvmStatic
        fun cancelEffectTask(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("EffectSourceComponent@ccfb.registerEffectSourceRequestObserver\$12")
            val event = value as StickerLongPressEvent
            CarouselUtilsKt.logInfo("EffectSourceComponent", "Cancel effect task: ${EffectClassResolver.toEffect(event.item).getName()}")
            (consumer.target as EffectSourceComponent).getFilterProvider().dataManager().cancelEffect(EffectClassResolver.toEffect(event.item), true)
            TraceLogger.end("EffectSourceComponent@ccfb.registerEffectSourceRequestObserver\$12")
        }

        @JvmStatic
        fun onLoadMore(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("EffectSourceComponent@ccfb.registerEffectSourceRequestObserver\$15")
            val event = value as LoadMoreEvent
            val target = consumer.target as EffectSourceComponent
            if (event.autoApply && target.currentPosition == 0) {
                (ListUtils17.getOrNull(1, target.effectItems) as IconHolder7?)?.let { icon ->
                    val ctrl = target.getFilterProvider().dataManager()
                    ctrl.setAutoApply(true)
                    ctrl.categoryState().select(EffectCategoryUtils2.currentCategory(ctrl))
                    EffectApplier2.applyEffect(null, null, target.getFilterProvider(), EffectClassResolver.toEffect(icon))
                    target.handleCurrentSelection(icon, 1)
                }
            }
            target.openPanelWithSource(event.source)
            target.loadMoreTriggered = true
            CarouselUtilsKt.logInfo("EffectSourceComponent", "LoadMoreEffect: open effect panel")
            target.launchDeferredLoad()
            TraceLogger.end("EffectSourceComponent@ccfb.registerEffectSourceRequestObserver\$15")
        }

        @JvmStatic
        fun applyFilterAtPosition(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("IMEditFilterPanelAssem@4829.onViewCreated\$5")
            val event = value as QuadSubscriber
            (consumer.target as IMEditFilterPanelAssem).vm.selectFilter(event.filter as FilterBean, event.position as Int?)
            TraceLogger.end("IMEditFilterPanelAssem@4829.onViewCreated\$5")
        }

        @JvmStatic
        fun applyEffectAfterDebounce(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("EffectSourceComponent@ccfb.registerEffectSourceRequestObserver\$4")
            val event = value as StickerSelectEvent
            CarouselUtilsKt.logInfo("EffectSourceComponent", "Apply effect after debounce: position=${event.position} method=${event.method} name=${EffectClassResolver.toEffect(event.item).getName()}")
            val target = consumer.target as EffectSourceComponent
            target.onEffectClicked(event.item, event.position, event.method)
            target.prefetchAround(event.position)
            TraceLogger.end("EffectSourceComponent@ccfb.registerEffectSourceRequestObserver\$4")
        }

        @JvmStatic
        fun onBannerFirstLayout(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("GifEntranceBannerController@29b7.<init>\$1")
            val target = consumer.target as GifEntranceBannerController
            target.firstLayout = value as Boolean
            target.visibleState.setVisible(target.firstLayout && target.autoShow)
            TraceLogger.end("GifEntranceBannerController@29b7.<init>\$1")
        }

        @JvmStatic
        fun onBannerHidden(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("GifEntranceBannerController@29b7.<init>\$2")
            if (value as Boolean) {
                val target = consumer.target as GifEntranceBannerController
                target.animationJob?.LIZ(null)
                for (v in target.bannerViews as List<BitmapImageView>) {
                    v.controller?.getAnimatable()?.stop()
                }
                target.bannerVisible = true
            }
            TraceLogger.end("GifEntranceBannerController@29b7.<init>\$2")
        }

        @JvmStatic
        fun onInfoStickerListLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerListViewModel@dce1.requestDataActual\$2")
            val result = value as CacheResult4
            val target = consumer.target as InfoStickerListViewModel
            target.listState = result
            if (target.interactiveFirst) target.resultSubject.onNext(result)
            TraceLogger.end("InfoStickerListViewModel@dce1.requestDataActual\$2")
        }

        @JvmStatic
        fun onTrendDataLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerProviderCategoryViewModel@b6a8.trendDataViewModel\$2\$1\$requestData\$d\$1")
            (consumer.target as TrendDataRequest).trendItems = value as List<Nothing>
            TraceLogger.end("InfoStickerProviderCategoryViewModel@b6a8.trendDataViewModel\$2\$1\$requestData\$d\$1")
        }

        @JvmStatic
        fun onTrendDataError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerProviderCategoryViewModel@b6a8.trendDataViewModel\$2\$1\$requestData\$d\$2")
            (consumer.target as TrendDataRequest).loadState.setValue(ListLoadState.ERROR)
            TraceLogger.end("InfoStickerProviderCategoryViewModel@b6a8.trendDataViewModel\$2\$1\$requestData\$d\$2")
        }
    }
}
