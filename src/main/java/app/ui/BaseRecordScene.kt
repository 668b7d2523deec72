package app.ui

import Y.AObjectS233S0100000_28
import android.Manifest
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import beauty.BeautyApiComponent
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import kotlin.jvm.internal.AFwS208S0000000_28
import kotlin.jvm.internal.AwS555S0100000_28
import kotlin.jvm.internal.AwS590S0100000_28
import sticker.StickerApiComponent

abstract class BaseRecordScene<T : ToolbarSceneView>(
    private val sceneContainer: SceneHost6,
    private val container: DiContainer,
    private val sceneId: Int,
    val itemStore: TipItemStoreApi,
    private val items: List<BulletinItemState>,
    private val withDefaults: Boolean
) : BaseComponent2<T>(), DiContainerOwner, ToolbarSceneView {

    val shortVideoContext: ShortVideoContext by DiProvider.inject(getDiContainer(), ShortVideoContext::class.java, null)
    val planCUIApiComponent: PlanCUIApiComponent by DiProvider.inject(getDiContainer(), PlanCUIApiComponent::class.java, null)
    private val stickerApiComponent: StickerApiComponent by DiProvider.inject(getDiContainer(), StickerApiComponent::class.java, null)
    val recordAdapterApi: RecordPageComponents by DiProvider.inject(getDiContainer(), RecordPageComponents::class.java, null)
    private val beautyApi: BeautyApiComponent? by DiProvider.injectOrNull(getDiContainer(), BeautyApiComponent::class.java, null)
    private val cameraApiComponent: LiveCameraApi? by DiProvider.injectOrNull(getDiContainer(), LiveCameraApi::class.java, null)
    private val lazyBeautyFilterLogic: BeautyFilterConfig? by DiProvider.injectOrNull(getDiContainer(), BeautyFilterConfig::class.java, "lazyBeautyFilter")
    val permissionUIApiComponent: RecordPermissionUIApiComponent? by DiProvider.injectOrNull(getDiContainer(), RecordPermissionUIApiComponent::class.java, null)

    private val actionEvents = MutableEvent<ViewHolderOptions>()
    private val postModeEvents = MutableEvent<Pair<TipType3, Boolean>>()

    private val sceneLazy: LazyValue = LazyFactory2.create(AFwS208S0000000_28.`get$arr$`(188))

    private val visibilityEvents = MutableEvent<Pair<Boolean, Boolean>>()

    private val panelLazy: LazyValue = LazyFactory2.create(AwS555S0100000_28(this, 985))

    private val stringCache = HashMap<Int, String>()

    private val toolbarState: LiveData<Boolean> = MutableLiveData<Boolean>()

    private val unitEvents = MutableEvent<Unit>()

    private val recordAdapterValue: RecordAdapterApi?
        get() = recordAdapterApi.recordStateEvent().value as RecordAdapterApi?

    private val panelValue: PanelState27
        get() = panelLazy.value as PanelState27

    private fun hasNoCustomItems(): Boolean {
        return itemStore.items.none { it == itemStore.currentItem }
    }

    override fun getLiveEvent(): LiveEvent = unitEvents

    override fun getToolbarState(): LiveData<Boolean> = toolbarState

    open fun getDefaultMode(): CaptureMode = CaptureMode.RECORD_PHOTO

    fun getPanelComponent(): ToolbarHost {
        return panelValue
    }

    override fun getDiContainer(): DiContainer {
        return this.container
    }

    fun getCaptionGuideEvents(): MutableEvent<Boolean> {
        return sceneLazy.value as MutableEvent<Boolean>
    }

    override fun onCreate() {
        super.onCreate()
        sceneContainer.add(sceneId, getPanelComponent().scene, "ToolbarScene")
        itemStore.setItems(items, true)
        registerObservers()
    }

    override fun onPause() {
        super.onPause()
        postMode(TipType3.AI_CREATE, false)
    }

    override fun onStart() {
        super.onStart()
        if (MicPermissionHelper.isMicItemEnabled() && PermissionResultUtils.hasPermission(Manifest.permission.RECORD_AUDIO) && !hasNoCustomItems()) {
            val currentItem = requireNotNull(itemStore.currentItem)
            itemStore.refreshItem(currentItem, true)
        }
    }

    open fun getUnitEvents(): MutableEvent<Unit> = unitEvents

    /**
     * 注册事件
     */
    open fun registerObservers() {
        planCUIApiComponent.getPlanEvent().observe(this, AObjectS233S0100000_28(this, 22))
        if (BeautyFilterConfigs.isLazyEnabled(lazyBeautyFilterLogic)) {
            whenReady(this, BeautyApiComponent::class.java, AwS590S0100000_28(this, 209))
        } else {
            beautyApi?.getBeautyEvent()?.observe(this, AObjectS233S0100000_28(this, 23))
        }
        permissionUIApiComponent?.permissionState()?.observe(this, AObjectS233S0100000_28(this, 24))
        permissionUIApiComponent?.permissionPanelState()?.observe(this, AObjectS233S0100000_28(this, 25))

        recordAdapterApi.recordStateEvent().observe(
            this,
            AObjectS233S0100000_28(this, 26)
        )

        cameraApiComponent?.getCameraEvent()?.observe(this, AObjectS233S0100000_28(this, 27))
        cameraApiComponent?.getCameraStateEvent()?.observe(this, AObjectS233S0100000_28(this, 28))
        cameraApiComponent?.getCameraModeEvent()?.observe(this, AObjectS233S0100000_28(this, 29))
    }

    override fun setToolbarVisible(visible: Boolean) {
        if (visible) {
            val cameraViewModel =
                recordAdapterApi.cameraStateEvent().value as CameraViewModel?
            if (cameraViewModel?.recordingState()?.value != true) {
                sceneContainer.show(getPanelComponent().scene)
                visibilityEvents.post(false to false)
                return
            }
        }
        postMode(TipType3.AI_CREATE, false)
        sceneContainer.hide(getPanelComponent().scene)
    }

    override fun createItemView(view: ToolbarViews<*>): View
        = getPanelComponent().getItemView(view)

    override fun onItemClicked(item: BulletinItemState) {
        itemStore.updateItem(item, true)
    }

    fun getStringRes(resId: Int): String = stringCache.getOrPut(resId) {
        ResourceUtils5.getString(resId)
    }

    override fun postAction(options: ViewHolderOptions) {
        actionEvents.post(options)
    }

    override fun postMode(tipType: TipType3, enabled: Boolean) {
        postModeEvents.post(tipType to enabled)
    }

    override fun setPanelVisible(visible: Boolean) {

    }

    override fun getPanelType(): Int {
        return -1
    }
}
