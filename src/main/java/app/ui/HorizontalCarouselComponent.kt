package app.ui

import lambdas.ObjectLambda
import lambdas.ObserverLambda
import Y.StickerEventConsumer
import Y.StickerLambda
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.StateHolder
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.bytebench.PrefetchStrategy
import com.ss.android.ugc.aweme.sticker.repository.TiktokStickerDataManager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.slideslip.model.SlideSlipLoadingController
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21

class HorizontalCarouselComponent(
    val scene: Scene,
    val provider: StickerApiProvider2,
    val streamProvider: StickerStreamProvider
) : BaseComponent2(), StickerApiBridge, StickerApiProvider2 by provider, StickerStreamProvider by streamProvider {

    val selfComponent: StickerApiBridge = this
    val disposables = DisposableBag()
    val emptyPlaceholder: DeferredValue2<EmptyEffectPlaceholder> = LazyFactory2.createLazy(AwS548S0100000_21(this, 643))
    val itemClicks = BehaviorSubject2<IconHolder7>()
    val itemSelections = BehaviorSubject2<IconHolder7>()
    val guideVisible = BehaviorSubject2<Boolean>()
    val sourceSubject = BehaviorSubject2.createWithValue<String>("hot")
    val effectItems = CopyOnWriteArrayList<IconHolder7>()
    val selectionTracker = PreconnectGate(false)
    val positionByEffectId = mutableMapOf<String, Int>().toMutableMap()
    var carouselTabPending = false
    var currentPosition = 0

    val tabNameLazy: DeferredValue2<String> = LazyFactory2.createLazy(AFwS199S0000000_21.`get$arr$`(429))
    val loadingControllerLazy: DeferredValue2<SlideSlipLoadingController> = LazyFactory2.createLazy(AwS548S0100000_21(this, 642))
    val prefetchDelayLazy: DeferredValue2<Long> = LazyFactory2.createLazy(AFwS199S0000000_21.`get$arr$`(428))
    val carouselReporterLazy: DeferredValue2<EffectRepository9> = LazyFactory2.createLazy(AwS548S0100000_21(this, 645))
    val carouselStateLazy: DeferredValue2<EffectDownloadListener11> = LazyFactory2.createLazy(AwS548S0100000_21(this, 644))
    val isLargeScreen = ExperimentFlags7.isLargeScreenA() || ExperimentFlags7.isLargeScreenB()

    private fun setupBindings() {
        bindViewModelObservers()
        bindSelectionStreams()
    }

    override fun onCreate() {
        super.onCreate()
        setupBindings()
        observeVisible().observe(this, ObjectLambda(this, 583))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override val apiComponent: ApiComponent
        get() = selfComponent

    override fun observeBusy2(): StateHolder<Boolean> =
        streamProvider.observeBusy2()

    override fun observeEffect2(): BehaviorSubject2<Effect> =
        streamProvider.observeEffect2()

    override fun observeState(): BehaviorSubject2<SceneBase> =
        streamProvider.observeState()

    override fun observeReady2(): Observable4<Boolean> =
        streamProvider.observeReady2()

    override fun observeProgress2(): Observable4<Boolean> =
        streamProvider.observeProgress2()

    override fun observeError(): BehaviorSubject2<BaseDiff> =
        streamProvider.observeError()

    override fun observeLoadState(): Observable4<SceneBase> =
        streamProvider.observeLoadState()

    override fun observeRecordEvents(): BehaviorSubject2<IndexedPayload2> =
        streamProvider.observeRecordEvents()

    override fun observeVisible(): StateHolder<Boolean> =
        streamProvider.observeVisible()

    override fun observeGuideVisibility(): BehaviorSubject2<Boolean> =
        streamProvider.observeGuideVisibility()

    override fun observeTrim(): BehaviorSubject2<SlideDataItem> =
        streamProvider.observeTrim()

    override fun observeIndexed(): Observable4<IndexedPayload2> =
        streamProvider.observeIndexed()

    override fun observeCountdown(): BehaviorSubject2<RecordCenterColorType> =
        streamProvider.observeCountdown()

    override fun observeItems2(): ValueHolder7<Collection<IndexedSlipEffect>> =
        streamProvider.observeItems2()

    override fun observeCollection(): ValueState<Collection<IndexedSlipEffect>> =
        streamProvider.observeCollection()

    fun getSlideLoadingController(): SlideSlipLoadingController =
        loadingControllerLazy.value

    fun getCarouselReporter(): EffectRepository9 =
        carouselReporterLazy.value

    fun asApiComponent(): StickerApiBridge = selfComponent

    private fun getTabName(): String =
        tabNameLazy.value

    private fun bindViewModelObservers() {
        getFilterStore().getAnimator().getTaskQueue().getLiveData()
            .observe(this, ObserverLambda(this, 90))
        getFilterStore().getApplyEvent().observeInState(this, Lifecycle.State.CREATED, ObjectLambda(this, 582))
        disposables.add(
            itemClicks.asObservable()
                .subscribe(StickerEventConsumer(this, 87))
        )
        CoroutineLauncher6.launch(
            lifecycleScope,
            MainDispatcherHolder.instance.immediate(),
            null,
            ExternalObserverRegistration(this, null),
            2
        )
        getFilterStore().getAnimator().getTaskQueue().getPendingLiveData()
            .observe(this, ObserverLambda(this, 91))
        getFilterStore().observeSelectedEffect()
            .observe(this, ObserverLambda(this, 93))
        val selectionStream = itemSelections
            .map(StickerLambda(this, 7))
            .startWith(
                ListUtils17.listOfSingle(
                    buildList<IconHolder7> {
                        add(CarouselPlaceholderItem)
                        add(getEffectSource2())
                    }
                )
            )
        val reportChain = ObservableAwaitable<IconHolder7>(
            itemClicks.filter(ItemClickPredicate)
        )
            .filter(SelectedItemFilter)
            .onFilter(EffectIdPredicate(this, 0))
            .filter(StickerLambda(this, 6))
        // Use the chain's own observable when it can provide one, otherwise wrap it
        val reportSource: Observable4<Pair<Int, List<IconHolder7>>> = if (reportChain is ObservableFusable<*>) {
            (reportChain as ObservableFusable<Pair<Int, List<IconHolder7>>>).fuseToObservable()
        } else {
            ObservableFromSource(reportChain)
        }
        val reportStream = reportSource
            .startWith(0 to listOf<IconHolder7>(CarouselPlaceholderItem))
        getCarouselReporter().observeFetch(null, true, true, false)
            .observe(this, ObserverLambda(this, 94))
        disposables.add(
            combineLatest4(
                observeIndexed().filter(IsJotFilter).map(ItemCastMapperA),
                sourceSubject.asObservable(),
                reportStream,
                selectionStream
            )
                .observeOn(MainScheduler.get())
                .transform(StickerLambda(this, 4))
                .distinct(EffectListEquality)
                .subscribe(StickerEventConsumer(this, 86))
        )
        if (HCFFDOptiHolder.lazyAddMobileEffectGuideSubmitApiComponentListener) {
            cameraApiComponent.getReadyLiveData()
                .observe(this, ObserverLambda(this, 89))
        } else {
            observeDataLive()
        }
    }

    private fun <T1, T2, T3, T4> combineLatest4(
        source1: Observable4<T1>,
        source2: Observable4<T2>,
        source3: Observable4<T3>,
        source4: Observable4<T4>
    ): Observable4<Quadruple<T1, T2, T3, T4>> {
        return Observable4.combineLatest(source1, source2, source3, source4, QuadCombiner)
    }

    private fun applyPrefetchDelay(
        source: Observable4<StickerSelectEvent>
    ): Observable4<StickerSelectEvent> {
        return if (getPrefetchDelay() > 0L) {
            ObservableOperator(source, StickerLambda(this, 5))
        } else {
            source
        }
    }

    private fun bindSelectionStreams() {
        disposables.add(
            applyPrefetchDelay(
                observeIndexed()
                    .filter(EffectItemPredicate)
                    .map(ItemCastMapperD)
                    .distinct(SameEffectPredicate)
            )
                .observeOn(MainScheduler.get())
                .subscribe(StickerEventConsumer(this, 90))
        )
        disposables.add(
            observeBusy()
                .filter(LoadedEffectPredicate)
                .map(SelectionItemMapper)
                .observeOn(IoScheduler2.get())
                .map(PrefetchIconsMapper)
                .transform(StickerLambda(this, 3))
                .observeOn(IoScheduler2.scheduler)
                .subscribe(StickerEventConsumer(this, 85))
        )
        if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "creative_tools_insert_head_enable_horizontal_carousel", true, false)) {
            disposables.add(
                observeIndexed()
                    .filter(HorizontalPredicate)
                    .map(ItemCastMapperB)
                    .observeOn(IoScheduler2.scheduler)
                    .subscribe(StickerEventConsumer(this, 88))
            )
        }
        disposables.add(
            observeIndexed()
                .filter(CarouselVisibilityPredicate)
                .map(ItemCastMapperC)
                .subscribe(StickerEventConsumer(this, 89))
        )
    }

    fun trackPosition(effectId: String, position: Int): Boolean {
        if (!DebugFlags5.isPositionTrackingEnabled()) {
            return true
        }
        val currentPosition = positionByEffectId[effectId]
        if (currentPosition == null) {
            positionByEffectId[effectId] = position
            return true
        }
        if (position > currentPosition) {
            positionByEffectId[effectId] = position
            return true
        }
        if (position == 100) {
            positionByEffectId.remove(effectId)
            return true
        }
        return false
    }

    fun prefetchAround(position: Int) {
        val enabled = PrefetchStrategy.shootHCPrefetchEnabledLazy.getValue() as Boolean
        if (enabled && (PrefetchStrategy.shootHCPrefetchConfigLazy.getValue() as PrefetchStrategy.ShootHCPrefetchConfig).enablePrefetch) {
            val start = position - PrefetchStrategy.prefetchBefore
            val end = position + PrefetchStrategy.prefetchAfter + 1
            for (i in start until end) {
                if (i != position) {
                    val item = ListUtils17.getOrNull(i, effectItems)
                    if (item != null) {
                        observeRecordEvents().onNext(StickerClickEvent(item))
                    }
                }
            }
        }
    }

    fun openPanelWithSource(outputCacheKey: String) {
        getFilterStore().setEnabledState(false)
        getFilterStore().setStatus(true, outputCacheKey)
    }

    private fun confirmThenRoute(function: () -> Unit, applyRequest: ApplyRequest2) {
        getTimeline().showConfirm(applyRequest, function, AFwS199S0000000_21.`get$arr$`(622))
    }

    private fun routeEffect(request: EffectRequest2<*>) {
        if (request is ApplyRequest2) {
            val carouselExtras = request.extras
            carouselExtras?.let { ViewUtils5.putString("carousel_open", "1", it) }
            val currentEffect = getFilterStore().getAnimator().getCurrentEffect()
            if (currentEffect?.effect_id == request.effect.effect_id) {
                return
            }
        }
        EffectApplier2.apply(getFilterStore(), request)
    }

    fun invokeAtEffectPosition(effect: Effect, function: (Int, IconHolder7) -> Unit) {
        val index = effectItems.indexOfFirst {
            EffectClassResolver.resolve(it).effectId == effect.effectId
        }
        if (index < 0) {
            logCarouselMessage("EffectSourceComponent", "Effect not found in the list: ${effect.name}")
            observeState().onNext(SlideShowEvent.notFound)
        } else {
            function(index, effectItems[index])
        }
    }

    fun handleCurrentSelection(item: IconHolder7, position: Int) {
        var index: Int? = -1
        val effectId = EffectClassResolver.resolve(item).effectId
        for (entry in effectItems.withIndex()) {
            if (EffectClassResolver.resolve(entry.value).effectId == effectId) {
                index = entry.index
                break
            }
        }
        val resolvedIndex = index?.let { if (it < 0) null else it }
        if (resolvedIndex != null) {
            if (currentPosition != resolvedIndex) {
                logCarouselMessage("EffectSourceComponent", "handlePanelCurrentSelection effect already in list: ${EffectClassResolver.resolve(item).name} position: $resolvedIndex currentPosition: $currentPosition")
                observeState().onNext(FromPanel(item, resolvedIndex))
            }
        } else {
            val newPosition = position + 1
            logCarouselMessage("EffectSourceComponent", "handlePanelCurrentSelection effect not in list: ${EffectClassResolver.resolve(item).name} insert at: $newPosition")
            val parent = EffectClassResolver.resolve(item).parent
            if (!parent.isNullOrBlank()) {
                logCarouselMessage("EffectSourceComponent", "handlePanelCurrentSelection skip child effect")
            } else if (newPosition <= effectItems.size) {
                effectItems.add(newPosition, item)
                val firstItem = ListUtils17.getOrNull(1, effectItems)
                if (firstItem != null) {
                    EffectClassResolver.resolve(firstItem)?.let { effect ->
                        observeEffect2().onNext(effect)
                    }
                }
                observeError().onNext(
                    ListChangeEvent(
                        ListUtils17.snapshot(effectItems),
                        newPosition,
                        selectionTracker.nextToken()
                    )
                )
            }
        }
    }

    fun onEffectClicked(item: IconHolder7, position: Int, clickType: ClickType2) {
        if (item is CarouselTab) {
            carouselTabPending = true
            val controller = getFilterStore().getAnimator()
            if (controller is TiktokStickerDataManager) {
                controller.pendingPanelEffect = null
            }
            currentPosition = position
            observeTrim().onNext(IndexedItemEvent(position, item, 0))
            val categoryIndex = EffectPanelUtils.findCurrentCategoryIndex(getFilterStore().getAnimator())
            val tabIndex = categoryIndex ?: -1
            val effectId = item.getEffect()?.effectId
            val currentId = getFilterStore().getAnimator().getCurrentEffect()?.effect_id
            if (currentId == effectId) {
                return
            }
            val panelAction = PanelOpenAction(this, effectId, item, tabIndex, position)
            val effect = item.getEffect()
            val state = getCarouselState()
            val extras = Bundle()
            when (clickType) {
                ClickType2.SLIDE -> {
                    ViewUtils5.putString("click_method", "slide", extras)
                }
                else -> {
                    ViewUtils5.putString("click_method", "click", extras)
                }
            }
            ViewUtils5.putString("tab_type", "slide_bar", extras)
            ViewUtils5.putString("bundle_tab_name", "Trending", extras)
            ViewUtils5.putString("prop_tab_name", "Trending", extras)
            ViewUtils5.putString("prop_selected_from", "prop_carousel_trending", extras)
            ViewUtils5.putString("prop_launch_ui_point", "half_width_scroll_carousel", extras)
            extras.putBoolean("need_report_prop_click", false)
            val request = ApplyRequest2(effect, position, ApplyMode.UI_CLICK, null, extras, state, null, tabIndex, true, ResourceHelper3(false, false), "shoot_horizontal_carousel")
            if (!isLargeScreen) {
                panelAction.invoke()
                routeEffect(request)
            } else {
                confirmThenRoute(panelAction, request)
            }
        } else if (item is NullSlipEffect) {
            openPanelWithSource("click_more")
        } else if (currentPosition != 0) {
            currentPosition = 0
            val controller = getFilterStore().getAnimator()
            if (controller is TiktokStickerDataManager) {
                controller.pendingPanelEffect = null
            }
            observeTrim().onNext(SlideDataCleared)
            val extras = Bundle()
            val actionType = if (clickType == ClickType2.CLICK) "carousel_click_cancel" else "carousel_empty_prop"
            ViewUtils5.putString("action_type", actionType, extras)
            ViewUtils5.putString("carousel_open", "1", extras)
            if (item is CarouselPlaceholderItem) {
                ViewUtils5.putString("tab_key", "carousel", extras)
                ViewUtils5.putString("tab_name", "carousel", extras)
            }
            routeEffect(EffectPanelConfig2.create(null, extras, 5))
        }
    }

    fun showEffectPanel(effect: Effect) {
        EffectApplier2.applyEffects(getFilterStore(), listOf(effect), true, false, null, false, null, null, null, 32760)
    }

    fun observeDataLive() {
        getPreviewController()?.getSheetStateLiveData()
            ?.observe(this, ObserverLambda(this, 92))
    }

    fun getPrefetchDelay(): Long {
        return prefetchDelayLazy.getValue() as Long
    }

    private fun getCarouselState(): EffectDownloadListener11 {
        return carouselStateLazy.getValue()
    }

    private fun getEffectSource2(): EmptyEffectPlaceholder {
        return emptyPlaceholder.getValue()
    }

    fun launchDeferredLoad() {
        CoroutineLauncher6.launch(
            lifecycleScope,
            CoroutineDispatchers.mainDispatcher,
            null,
            EffectSourceMobReport(this, null),
            2
        )
    }

    companion object {
        val defaultBundle: DeferredValue2<Bundle?> = LazyFactory2.createLazy(AFwS199S0000000_21.`get$arr$`(427))
        const val maxVisibleItems: Int = 8
    }
}
