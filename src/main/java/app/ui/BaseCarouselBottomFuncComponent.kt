/*
 * Holds the shared logic of a carousel bottom bar that loads, shows and toggles favorite effects.
 * On onCreate it uses experiment switches and the shoot way to choose when the favorite category
 * loads: at once, after the camera's ready event, or not from here at all. It then registers
 * observers that reload favorites or the carousel category when segment state, favorite state,
 * visibility or publish errors change. Load results go into component state through setState, and
 * each Rx subscription made here goes into one DisposableBag that onDestroy disposes. A favorite
 * click checks support, login and permission before toggling through the favorite repository, and
 * FavoriteClickConsumer handles the result.
 */
package app.ui

import android.content.Context
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.sticker.repository.internals.ab.RecordFavoriteEffectDelayLoadAB
import com.ss.android.ugc.aweme.verify.EffectFullWidthHorizontalCarouselAB
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import app.effect.panel.EffectPanelView

import ui.slot.UISlotComponent

/**
 * Calls not defined in this class are delegated to apiComponent or dataComponent, or inherited
 * from UISlotComponent. Subclasses must supply the carousel key and title.
 */
abstract class BaseCarouselBottomFuncComponent(
    private val parentScene: SceneHost,
    private val apiComponent: StickerApiProvider,
    private val dataComponent: StickerStreamProvider,
    val scopeProvider: ScopeProvider,
) : UISlotComponent<CarouselApiComponent, ToolbarPanelFragment, CarouselBottomFuncStates, CarouselBottomFuncActions>(parentScene),
    CarouselApiComponent,
    StickerApiProvider by apiComponent,
    StickerStreamProvider by dataComponent {

    companion object {
        private val logger = CameraEffectCarouselLogger()

        @JvmStatic
        fun isFavoriteSupported(context: Context): Boolean {
            // Favorites count as supported only when the network check passes. Any exception
            // thrown by the check is treated as unsupported.
            return try {
                NetworkMonitor.INSTANCE.checkNetwork()
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Collects the subscriptions from favorite loads, toggles and loadFavoriteStatus so that
     * onDestroy can end them together. getDisposables exposes the same bag to subclasses.
     */
    private val disposables = DisposableBag()
    /**
     * Holds the last popup built by showCarouselPopup, so that a new popup can dismiss one still
     * showing and hiding the carousel can dismiss it.
     */
    private var popup: PopupDialog? = null
    /**
     * The effect that the favorite button and the more-button report act on. It may be null, and
     * then the toggle is skipped.
     */
    private var selectedEffect: Effect? = null

    /**
     * loadCategory cancels this job before starting a new one, so only the load for the latest key
     * keeps running.
     */
    private var loadJob: Job? = null

    // 懒加载收藏夹数据
    private fun loadFavoritesLazily() {
        // 检查实验是否开启
        if (!EffectFullWidthHorizontalCarouselAB.isEnabled() || !RecordFavoriteEffectDelayLoadAB.isLazyLoadEnabled()) {
            // If either experiment is off, loading is not deferred and favorites load right away.
            logger.log("Lazy loading disabled, loading favorites immediately")
            loadFavoriteStickers()
            return
        }
        // 检查拍摄方式是否属于optout
        val shootWay = getShortVideoContext().shootWay
        if (RecordFavoriteEffectDelayLoadAB.shouldOptout(shootWay)) {
            logger.log("Optout enabled for shootWay=$shootWay, loading favorites immediately")
            loadFavoriteStickers()
            return
        }
        // Deferring also needs the active sticker panel to be an EffectPanelView. Any other panel,
        // or null, falls back to an immediate load.
        val stickerApiComponent = apiComponent.getActiveStickerPanel()
        val carouselConfig = when(stickerApiComponent) {
            is EffectPanelView -> stickerApiComponent
            else -> null
        }

        if (carouselConfig == null) {
            logger.log("Lazy loading enabled but stickerApiComponent is not StickerApiComponent, loading favorites immediately")
            loadFavoriteStickers()
            return
        }

        when {
            // Modes are checked in order, so if both switches report true, the first-frame mode
            // wins.
            RecordFavoriteEffectDelayLoadAB.loadAfterFirstCameraFrame() -> {
                logger.log("Lazy loading enabled, waiting for first camera frame")
                // Every emission of the ready event starts another load, not only the first one.
                apiComponent.getCameraApiComponent().cameraReadyEvent().observe(this) {
                    loadFavoriteStickers()
                }
            }

            // In this mode nothing loads here. Favorites still load later through the observers,
            // for example on a favorite state change or when the carousel becomes visible.
            RecordFavoriteEffectDelayLoadAB.notLoadAtAll() -> {
                logger.log("Lazy loading enabled, not Load AtAll")
            }

            else -> {
                logger.log("Lazy loading enabled but mode not recognized, loading favorites immediately")
                loadFavoriteStickers()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        logger.log("CameraEffectCarouselBottomFuncComponent onCreate")
        loadFavoritesLazily()
        setupObservers()
    }

    /**
     * Disposing the bag ends every pending favorite load, toggle and status subscription that
     * belongs to this component.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    private fun setupObservers() {
        observeLiveEvents()
        observeFavoriteStickers()
        observeCameraFrame()
        observePlanCUIState()
        observeFilterPanelState()
    }

    private fun observeCameraFrame() {
        // The safe calls mean no observer is registered when there is no publish state view. Each
        // error event writes the current selectedEffect into favoriteRefreshEffect again.
        getPublishStateView()?.getErrorEvent()?.observe(this) {
            refreshFavoriteStickers(selectedEffect)
        }
    }

    private fun observePlanCUIState() {
        // Only PlanCUIHideState triggers a reaction: a carousel click event, then the visibility
        // hook. All other states are ignored.
        getPlanCUIApiComponent().observeState().observe(this) { state ->
            when (state) {
                is PlanCUIHideState -> {
                    onCarouselClick()
                    onVisibilityUpdated()
                }
                else -> {}
            }
        }
    }

    private fun observeFilterPanelState() {
        // The collector runs on a background dispatcher. Because a StateFlow emits its current
        // value first, a carousel that is already visible loads at once, and each later change to
        // true loads again.
        lifecycleScope.launch(Dispatchers.Default) {
            visibleStateFlow.collect { visible ->
                if (visible) {
                    loadFavoriteStickers()
                }
            }
        }
    }

    private fun observeFavoriteStickers() {
        // Any favorite state emission triggers a full reload of the favorite category, whatever
        // its value.
        favoriteState().observe(this) {
            loadFavoriteStickers()
        }
    }

    private fun observeLiveEvents() {
        // Segment changes reload the category for getCarouselKey. If the segment store or its
        // state is null, no observer is added.
        getSegmentStore()?.getSegmentState()?.observe(this) {
            loadCategory(getCarouselKey())
        }
    }

    fun onCarouselClick() {
        observeStatus().onNext(CarouselClickEvent("click_carousel", false))
    }

    /**
     * 加载指定分类的数据
     */
    fun loadCategory(key: String?) {
        // Cancelling first means a null key also stops a running load before the list is cleared.
        loadJob?.cancel()
        if (key == null) {
            setState { copy(categoryEffects = emptyList()) }
            return
        }
        // The call runs off the main thread, and nothing it returns is written to state here.
        loadJob = lifecycleScope.launch(Dispatchers.Default) {
            getFilterProvider().getBottomRecommendViewModel().loadCategory(key)
        }
    }

    fun onVisibilityChanged(visible: Boolean) {
        logger.log("onVisibilityChanged: $visible")
        // Both holders are updated, so LiveData observers and the flow collectors (favorite reload
        // and popup dismissal) see the same value.
        visibleState().value = visible
        visibleStateFlow.value = visible
        onVisibilityUpdated()
    }

    open fun onVisibilityUpdated() {}

    /**
     * A subclass returning true switches reportFavoriteEvent to the carousel_fav log pair.
     */
    open fun shouldHideFavorites(): Boolean = false

    abstract fun getCarouselKey(): String

    fun getEffectIconUrl(effect: Effect): String? {
        // Only the first URL is tried. For example, ["", "a"] gives null, and an empty list also
        // gives null.
        return effect.iconUrl.urlList.firstOrNull()?.takeIf { it.isNotBlank() }
    }

    /**
     * 加载收藏特效列表
     */
    fun loadFavoriteStickers() {
        // Each call fetches the favorite category through a stream bound to this component and
        // adds a new subscription. Repeated triggers therefore each start a fresh fetch, and
        // whichever emits last sets favoriteEffects.
        LifecycleStreams.bind(
            getFilterProvider().getPanelStateInfo().getStickerRepository().getCategoryRepository()
                .fetchCategoryEffects("sticker_category:favorite", null, true, false),
            this
        )
            .share()
            .subscribeOn(MainSchedulers.mainThread())
            .subscribe { stickers ->
                setState { copy(favoriteEffects = stickers) }
            }.also { disposables.add(it) }
    }

    open fun refreshFavoriteStickers(effect: Effect?, showToast: Boolean = false) {
        // The base version only stores the effect. showToast is not read here.
        setState { copy(favoriteRefreshEffect = effect) }
    }

    fun reportFavoriteEvent(isFavorite: Boolean, effect: Effect?, hitPosition: SearchPrompt?) {
        // Without an effect source, nothing is reported.
        val reporter = getEffectSource() ?: return
        val favoriteSource = getShortVideoContext().creativeModel.commerceModel.stickerContext.favoriteSource ?: ""
        val tabKey = getFilterProvider().getPanelStateInfo().getLogTag().tag
        // isFavorite holds the status from before the click, so only clicks that add a favorite
        // are reported. Removing a favorite returns here.
        if (isFavorite) return
        val pair = buildFavoriteLogPair(shouldHideFavorites())
        // When hitPosition is null, the reporter receives the string "null", because toString is
        // called on the nullable position.
        CarouselReporter.fromFavoriteEvent(
            reporter,
            effect,
            favoriteState().value,
            pair.second,
            pair.first,
            hitPosition?.position.toString(),
            favoriteSource,
            tabKey,
        )
    }

    /**
     * 构建收藏日志对
     * @param isHideFav 是否隐藏收藏
     */
    private fun buildFavoriteLogPair(isHideFav: Boolean): Pair<String, String> {
        // Both parts of the pair hold the same text in each branch, so their order does not change
        // the report.
        return if (isHideFav) {
            "carousel_fav" to "carousel_fav"
        } else {
            "carousel_rec" to "carousel_rec"
        }
    }

    /**
     * 判断当前特效是否为收藏特效
     */
    fun isEffectFavorite(effect: Effect?): Boolean {
        // The lookup uses only the effect id, so two Effect objects with the same id give the same
        // answer.
        return getFilterProvider().getPanelStateInfo().getStickerRepository().getFavoriteRepository()
            .isFavorite(effect?.effectId)
    }

    fun getDisposables(): DisposableBag {
        return disposables
    }

    fun getSelectedEffect(): Effect? {
        return selectedEffect
    }

    fun setSelectedEffect(effect: Effect?) {
        this.selectedEffect = effect
    }

    fun getParentScene(): SceneHost {
        return parentScene
    }

    fun getStringRes(resId: Int): String {
        return getParentScene().getString(resId)
    }

    // 收藏是否可用的状态（通过实时流管理）
    private val favoriteEnabledState = when {
        // Built once at construction. When LazySetting is on and the player exposes a state event,
        // the result is a shared stream that emits true after the first event, because repeats are
        // collapsed. Otherwise it is just false.
        LazySetting.enabled.value -> {
            val flow = getPlayer()?.getStateEvent()?.let { event ->
                callbackFlow {
                    // The observer ignores the event's value and always sends true.
                    val observer = Observer<Any?> { trySend(true) }
                    event.observeForever(observer)
                    // awaitClose keeps the flow open and removes the observer when the collector
                    // cancels, so observeForever does not outlive the collection.
                    awaitClose { event.removeObserver(observer) }
                }.distinctUntilChanged()
            }
            if (flow != null) {
                Stream.create(FlowEmitterSource(flow, EmptyCoroutineContext)).share()
            } else {
                Stream.just(false)
            }
        }
        else -> Stream.just(false)
    }

    /**
     * Starts from visibleState's value at construction. Within this class it is written only by
     * onVisibilityChanged.
     */
    val visibleStateFlow = MutableStateFlow(visibleState().value)

    /**
     * Keeping one lambda means getSceneFactory always returns the same function. Each invocation
     * still creates a new fragment bound to this component.
     */
    private val sceneFactory: () -> ToolbarPanelFragment = { ToolbarPanelFragment(this) }

    override fun getSceneFactory(): () -> ToolbarPanelFragment = sceneFactory

    override fun getStateFactory(): () -> CarouselBottomFuncStates = { CarouselBottomFuncStates() }

    override fun getActionsFactory(): () -> CarouselBottomFuncActions = { CarouselBottomFuncActions(this) }

    /**
     * 处理收藏按钮点击事件
     * 根据当前状态执行收藏或取消收藏操作
     *
     * @param context 用于显示 Toast 的上下文
     */
    fun onFavoriteClick(context: Context) {
        // Support is checked only when an activity can be found from the context. With no
        // activity, the flow goes on to the login check.
        ActivityUtils.findActivity(context)?.let {
            if (!isFavoriteSupported(it)) {
                val text = getFavoriteStatusText(it)
                val toast = ToastUtils(it)
                toast.setText(text)
                toast.show()
                return
            }
        }

        // When the user is not logged in, a login is requested and the method returns. The
        // callback emits a sticker refresh, and the click is not retried here.
        val isLogin = getTimeController().isLogin()
        if (!isLogin) {
            val favoriteActivity = ActivityUtils.findActivity(context)
            favoriteActivity?.let {
                val controller = getTimeController()
                getTimeController().login()
                controller.requestLogin(it, "favorite_sticker", 242, null) {
                    notifyStickerRefresh()
                }
            }
            return
        }
        // A true result from the permission check stops the toggle.
        if (EffectFavoritePermission.check(selectedEffect)) return
        // This value is read before the toggle. The repository and FavoriteClickConsumer both
        // receive it, and the consumer uses it to pick the toast and to decide on reporting.
        val isFavorite = isEffectFavorite(selectedEffect)
        Logger.info(
            LogTag.carousel,
            "CameraEffectCarouselBottomFuncComponent",
            "effectId = ${selectedEffect?.effectId} is favorite sticker ite: $isFavorite"
        )
        // The selected tab is captured now and passed on as the report's hit position.
        val hitPosition = getFilterProvider().getPanelStateInfo().getTabKeyState().getSelectedTab().value
        // With no selected effect, nothing is toggled. The error handler is empty, so a failure
        // shows no toast and changes no state.
        selectedEffect?.let { effect ->
            getFilterProvider().getPanelStateInfo().getStickerRepository().getFavoriteRepository()
                .toggleFavorite(ItemType.BOTTOM_GALLERY, effect, isFavorite)
                .subscribe(FavoriteClickConsumer(this, effect, isFavorite, hitPosition, context)) { }
                .also { disposables.add(it) }
        }
    }

    open fun notifyStickerRefresh() {
        // Emits IdleEvent on the record event stream. It is used as the callback after a login
        // request.
        observeRecordEvents().onNext(IdleEvent.INSTANCE)
    }

    /**
     * Subclasses may supply an overlay. The base version returns null.
     */
    open fun createFavoriteOverlay(): IShapeBlock? = null

    private fun getFavoriteStatusText(context: Context): String {
        // When the flag is on, its string is used whatever the carousel mode. Otherwise, any mode
        // other than NOT_AVAILABLE or FAKE gets the default string.
        if (FeatureFlags.isEnabled) {
            return context.getString(R.string.fde)
        }
        val resId = when (FeatureFlags.carouselMode) {
            CarouselMode.NOT_AVAILABLE -> R.string.fdb
            CarouselMode.FAKE -> R.string.fd_
            else -> R.string.fdi
        }
        return context.getString(resId)
    }

    /**
     * 显示轮播模式下的弹窗
     */
    fun showCarouselPopup(
        context: Context,
        anchorView: View,
        actionItems: List<ActionItem>,
    ) {
        // The offsets depend on the full-width experiment: 74 and 0 when it is on, 76 and -8 when
        // it is off. Each value is converted and then turned into pixels.
        val xOffsetPx = DimenUtils.dpToPx(DpConverter.toDp((if (EffectFullWidthHorizontalCarouselAB.isEnabled()) 74 else 76)))
        val yOffsetPx = DimenUtils.dpToPx(DpConverter.toDp(if (EffectFullWidthHorizontalCarouselAB.isEnabled()) 0 else -8))
        // Dismissing the open popup before replacing it keeps at most one showing.
        val currentPopup = popup
        if (currentPopup != null && currentPopup.isShowing) {
            currentPopup.dismiss()
        }
        SortMenuBuilder(context).apply {
            // All the action items form a single section.
            addSection(Collections.singletonList(actionItems))
            showDivider = true
            params.anchorView = anchorView
            params.xOffset = xOffsetPx
            params.yOffset = yOffsetPx
            params.showArrow = false
            popup = build()
            popup?.show()
        }
        // Each call starts another collector on the main thread. Since a StateFlow emits its
        // current value, a call made while hidden dismisses at once, and any later change to false
        // dismisses the popup held at that moment.
        lifecycleScope.launch(Dispatchers.Main) {
            visibleStateFlow.collect { visible ->
                if (!visible) {
                    popup?.dismiss()
                }
            }
        }
        selectedEffect?.let { reportMoreButtonClick(it) }
    }

    abstract fun getCarouselTitle():String;

    fun getFavoriteEnabledState() = favoriteEnabledState

    private fun reportMoreButtonClick(effect: Effect?) {
        val shortVideoContext = getShortVideoContext()
        val panelState = getFilterProvider().getPanelStateInfo()
        // The tab key and tab name both come from the currently selected tab.
        val tabKey = EventReporter.tabKeyOf(panelState.getTabKeyState().getSelectedTab().value, shortVideoContext, panelState)
        val tabName = EventReporter.tabNameOf(panelState.getTabKeyState().getSelectedTab().value, shortVideoContext, panelState)
        // Missing strings become empty through orEmpty, but impr_position becomes "null" when no
        // tab is selected. prop_category joins tags with commas, so ["a","b"] gives "a,b".
        val param = hashMapOf(
            "shoot_way" to (shortVideoContext.shootWay.orEmpty()),
            "creation_id" to shortVideoContext.creationId(),
            "enter_from" to "video_shoot_page",
            "prop_id" to effect?.effectId.orEmpty(),
            "prop_panel_model_request_id" to effect?.logId.orEmpty(),
            "tab_key" to tabKey,
            "tab_name" to tabName,
            "content_type" to "effect",
            "impr_position" to panelState.getTabKeyState().getSelectedTab().value?.position.toString(),
            "prop_category" to effect?.effectLabel?.v2Tags?.joinToString(",").orEmpty(),
            "fav_source" to (shortVideoContext.creativeModel.commerceModel.stickerContext.favoriteSource.orEmpty()),
        )
        // resource_id is added after the map is built, which brings it to twelve keys.
        param["resource_id"] = effect?.resourceId.orEmpty()
        EventReporter.info("click_prop_panel_more_button", param)
    }

    /**
     * 加载收藏状态
     */
    fun loadFavoriteStatus(): StreamSubject<Boolean> {
        // The subject starts at false, so subscribers get a value before either source emits.
        val subject = StreamSubject.createDefault(false)
        // The result is true only while the latest values of both streams are true. For example,
        // loaded=true and ready=false gives false.
        Stream.combineLatest(favoriteLoadedStream(), panelReadyStream()) { loaded, ready -> loaded && ready }
            .startWith(false)
            .share()
            .subscribe {
                subject.onNext(it)
            }.also { disposables.add(it) }
        return subject
    }


}
