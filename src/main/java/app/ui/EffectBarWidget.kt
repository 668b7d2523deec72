package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import app.effect.panel.EffectPanelView
import app.lambda.ComponentObserver
import Y.FavoriteStickerCallback
import Y.StickerEventConsumer
import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS109S0201000_21
import kotlin.jvm.internal.AwS380S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21

class EffectBarWidget(
    private val context: Context,
    private val apiProvider: StickerApiProvider2,
    private val streamProvider: StickerStreamProvider
): BaseWidgetComponent(),
    EffectBarWidgetApiComponent,
    StickerApiProvider2,
    StickerStreamProvider,
    BottomTabGestureListener, ToolbarItemListener
{

    companion object {

        @JvmField
        val favoritePermission = EffectFavoritePermission()
    }

    var currentEffect: Effect? = null

    val layoutParams: FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

    private val disposables = DisposableBag()

    private val stateStoreHolder = lazy(AwS548S0100000_21(this, 639))

    private val widgetBinder = BottomTabWidgetBinder(this, context, this, getStateStore())

    private val apiComponent: EffectBarWidgetApiComponent = this

    private fun observeEvents() {
        getSegmentStore()?.getFlashModeState()?.observe(this, ComponentObserver(this, 579))
        // 特效栏显示出来后，重新布局特效栏的区域
        visibleState().observe(this, ComponentObserver(this, 580))

        val subscription = stickerBarEvents().distinctUntilChanged().subscribe(StickerEventConsumer(this, 84))
        disposables.add(subscription)
    }

    private fun loadFavoriteStickers() {
        LifecycleBinder.bind(
            getFilterProvider()
                .getStickerModule()
                .getRepositories()
                .getEffectRepository()
                .fetchCategoryEffects("sticker_category:favorite", null, true, false),
            this
        )
            .distinctUntilChanged()
            .observeOn(MainSchedulers.mainThread()) // 主线程处理结果
            .subscribe(StickerEventConsumer(this, 83))
    }

    @Suppress("UNCHECKED_CAST")
    fun getStateStore(): StateStore<BottomTabWidgetStates> =
        stateStoreHolder.value as StateStore<BottomTabWidgetStates>

    fun isFavorite(effect: Effect): Boolean {
        return getFilterProvider()?.getStickerModule()?.getRepositories()?.getFavoriteRepository()
            ?.isFavorite(effect.effectId) == true
    }

    override fun getApiComponent(): ApiComponent = apiComponent
    fun getSelfComponent(): EffectBarWidgetApiComponent = apiComponent

    override fun getBottomTabApi(): BottomTabApi = apiProvider.getBottomTabApi()
    override fun getRecordControl(): RecordControlApi = apiProvider.getRecordControl()
    override fun getActiveStickerPanel(): StickerPanelApi = apiProvider.getActiveStickerPanel()
    override fun getCutManager(): CutManager = apiProvider.getCutManager()
    override fun getFilterProvider(): EffectPanelView = apiProvider.getFilterProvider()
    override fun getEffectSource(): EffectSource = apiProvider.getEffectSource()
    override fun getCameraApiComponent(): CameraApiComponent = apiProvider.getCameraApiComponent()
    override fun getGestureApiComponent(): GestureApiComponent = apiProvider.getGestureApiComponent()
    override fun getPlanCUIApiComponent(): PlanCUIApiComponent = apiProvider.getPlanCUIApiComponent()
    override fun getShortVideoContext(): ShortVideoContext = apiProvider.getShortVideoContext()
    override fun getRecordPage(): RecordPageApi = apiProvider.getRecordPage()
    override fun getEditManager(): EditManager = apiProvider.getEditManager()
    override fun getStickerRecorder(): RecordStickerLogicComponent = apiProvider.getStickerRecorder()
    override fun getExportConfig(): ExportConfig = apiProvider.getExportConfig()
    override fun getMusicController(): MusicController = apiProvider.getMusicController()
    override fun getPreviewController(): PreviewController = apiProvider.getPreviewController()
    override fun getSegmentStore(): SegmentStore? = apiProvider.getSegmentStore()
    override fun getStickerPanel(): StickerPanelApi = apiProvider.getStickerPanel()
    override fun getBottomTabWidgetApi(): BottomTabWidgetApi = apiProvider.getBottomTabWidgetApi()
    override fun getFilterStore(): EffectPanelView = apiProvider.getFilterStore()
    override fun getLoginHelper(): LoginHelper = apiProvider.getLoginHelper()
    override fun getMaxDuration(): Long = apiProvider.getMaxDuration()
    override fun getTimeline(): Timeline = apiProvider.getTimeline()

    override fun stickerBarEvents(): EventStream<StickerBarEvent> = streamProvider.stickerBarEvents()
    override fun panelActionSubject(): EventSubject<PanelAction> = streamProvider.panelActionSubject()
    override fun visibleSubject(): EventSubject<Boolean> = streamProvider.visibleSubject()
    override fun enabledEvents(): EventStream<Boolean> = streamProvider.enabledEvents()
    override fun loadingState(): StateHolder<Boolean> = streamProvider.loadingState()
    override fun tabEvents(): EventStream<TabEvent> = streamProvider.tabEvents()
    override fun expandEvents(): EventStream<Boolean> = streamProvider.expandEvents()
    override fun layoutSubject(): EventSubject<LayoutEvent> = streamProvider.layoutSubject()
    override fun stickerBarEventSubject(): EventSubject<StickerBarEvent> = streamProvider.stickerBarEventSubject()
    override fun tabEventSubject(): EventSubject<TabEvent> = streamProvider.tabEventSubject()
    override fun panelActions(): EventStream<PanelAction> = streamProvider.panelActions()
    override fun scrollEvents(): EventStream<ScrollEvent> = streamProvider.scrollEvents()
    override fun effectSubject(): EventSubject<Effect> = streamProvider.effectSubject()
    override fun scrollEventSubject(): EventSubject<ScrollEvent> = streamProvider.scrollEventSubject()
    override fun expandedState(): StateHolder<Boolean> = streamProvider.expandedState()
    override fun categoryItemSource(): ItemSource<Collection<CategoryItem>> = streamProvider.categoryItemSource()
    override fun selectedEvents(): EventStream<Boolean> = streamProvider.selectedEvents()
    override fun categoryItemState(): ItemState<Collection<CategoryItem>> = streamProvider.categoryItemState()
    override fun visibleState(): StateHolder<Boolean> = streamProvider.visibleState()

    override fun onCreate() {
        super.onCreate()
        loadFavoriteStickers()
        getBottomTabWidgetApi().setBottomTabWidgetGestureListener(this)
        observeEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onCarouselClick() {
        stickerBarEventSubject().onNext(StickerBarClickEvent("click_carousel", false))
    }

    override fun closePanel() {
        panelActionSubject().onNext(PanelActionEvents.CLOSE)
    }

    override fun addOrReturnStickerBar(type: Int, data: Any?, onFinish: () -> Unit) {
        getStateStore().setState(AwS109S0201000_21(type, data, onFinish, 2), true)
    }

    fun showEffect(effect: Effect) {
        getStateStore().setState(AwS380S0200000_21(this, effect, 145), true)
    }

    override fun onUIReady() {
    }

    override fun updateEffectBar() {
        getStateStore().setState(AFwS252S0000000_21.`get$arr$`(272), true)
    }

    fun resetEffectBar() {
        getStateStore().setState(AFwS252S0000000_21.`get$arr$`(271), true)
    }

    override fun onBottomTabChanged(index: Int) {
        getStateStore().setState(AFwS252S0000000_21.`get$arr$`(273), true)
    }

    // 未登录时先拉起登录，已登录则切换当前特效的收藏状态
    override fun onFavoriteClick() {
        if (!getLoginHelper().isLogin()) {
            val activity = ContextUtils.findActivity(context)
            if (activity != null) {
                val loginHelper = getLoginHelper()
                getLoginHelper().prepare()
                loginHelper.login(activity, "favorite_sticker", 242, null, AwS548S0100000_21(this, 638))
            }
        } else {
            if (!favoritePermission.cannotFavorite(currentEffect)) {
                val favoriteRepository = getFilterProvider().getStickerModule().getRepositories().getFavoriteRepository()
                val favorite = favoriteRepository.isFavorite(currentEffect?.effectId)
                val tab = getFilterProvider().getStickerModule().getPanelState().currentTab().value as PanelTab?
                val effect = currentEffect
                if (effect != null) {
                    val subscription = getFilterProvider().getStickerModule().getRepositories().getFavoriteRepository()
                        .updateFavorite(FavoriteSource.BOTTOM_GALLERY, effect, favorite)
                        .subscribe(
                            FavoriteStickerCallback(this, favorite, effect, tab, 0),
                            FavoriteErrorHandler.INSTANCE
                        )
                    disposables.add(subscription)
                    return
                }
            }
        }
    }
}
