/*
 * Drives the recording toolbar. Collaborators come from the DI container, and onCreate adds a
 * ToolbarScene to the scene host and loads the video item list into the item store. After that,
 * observers registered in registerObservers turn shoot, camera, panel, speed, mode and beauty
 * events into notifyItemsChanged, which refreshes the item store. Switching between photo and
 * video mode swaps the store between photoItems and videoItems. onResume may also take the
 * permission item out of both lists and add the microphone item to videoItems, so these lists are
 * shared, mutable state with whoever passed them in.
 */
package app.ui

import android.view.View
import app.beauty.BeautyApiComponent
import com.bytedance.als.LiveEvent
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoShootUtils
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * videoItems and photoItems are changed in place by onResume, so the caller sees those edits.
 * onInitCallback runs once in onCreate, after the adapter is bound and before the scene is added.
 */
class RecordToolbarComponent(
    private val sceneHost: SceneHost6,
    override val diContainer: DiContainer,
    private val sceneIndex: Int,
    private val videoItems: MutableList<BulletinItemState>,
    private val photoItems: MutableList<BulletinItemState>,
    override val itemStore: TipItemStoreApi,
    private val initialItem: BulletinItemState?,
    private val onInitCallback: (() -> Unit)?
) : ToolbarBaseComponent(), DiContainerOwner {

    private val toolbarDataManager: ToolbarDataManager = OldArchToolbarDataManager()

    /**
     * Fields read with get are resolved while the component is constructed, so these services must
     * already be in the container at that point; delegated fields are read through their delegate
     * instead.
     */
    private val shortVideoComponent: ShortVideoComponent =
        diContainer.get(ShortVideoComponent::class.java, null)

    private val recordModeLogicComponent: RecordModeLogicComponent by
        diContainer.inject(RecordModeLogicComponent::class.java, null)

    /**
     * Nullable injections are used with safe calls, so when a component is absent its listener or
     * feature is skipped rather than failing.
     */
    val recordStickerLogicComponent: RecordStickerLogicComponent? by
        diContainer.injectOrNull(RecordStickerLogicComponent::class.java, null)

    private val eventSender: LiveCameraApi = diContainer.get(LiveCameraApi::class.java, null)

    private val shortVideoContext: ShortVideoContext =
        diContainer.get(ShortVideoContext::class.java, null)

    val beautyApi: BeautyApiComponent? by diContainer.injectOrNull(BeautyApiComponent::class.java, null)

    val speedApiComponent: SpeedApiComponent? by diContainer.injectOrNull(SpeedApiComponent::class.java, null)

    private val recordAdapterApi: RecordAdapterApi by diContainer.inject(RecordAdapterApi::class.java, null)

    val recordPermissionApi: RecordPermissionUIApiComponent? by
        diContainer.injectOrNull(RecordPermissionUIApiComponent::class.java, null)

    private val recordGestureLogicComponent: RecordGestureLogicComponent? by
        diContainer.injectOrNull(RecordGestureLogicComponent::class.java, null)

    private val splitShootApiComponent: SplitShootApiComponent? by
        diContainer.injectOrNull(SplitShootApiComponent::class.java, null)

    val lazyBeautyFilterLogic: BeautyFilterConfig? by
        diContainer.injectOrNull(BeautyFilterConfig::class.java, "lazyBeautyFilter")

    /**
     * The Class literal of a generic List cannot carry the View type argument, so the unchecked
     * cast is needed; the element type is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val toolbarViewPool: List<View>? by
        diContainer.injectOrNull(List::class.java as Class<List<View>>, "toolbar_view_pool")

    private val recordScope: RecordSessionScope = diContainer.get(RecordSessionScope::class.java, null)

    private val bottomTabApiComponent: BottomTabApiComponent by
        diContainer.inject(BottomTabApiComponent::class.java, null)

    // 辅助组件
    private val aiCaptionGuide: BottomPanelController by lazy { BottomPanelController(this) }

    /**
     * Starts in video mode to match onCreate loading videoItems; onResume reloads the store only
     * while this is still RECORD_VIDEO.
     */
    private var recordMode = RecordMode.RECORD_VIDEO

    override val apiComponent: ToolbarApiComponent = this

    private val recordResetEvent = MutableLiveEvent<Unit>()

    private val cameraModeChangeEvent = MutableLiveEvent<Pair<Boolean, Boolean>>()

    /**
     * Cleared on the first onStart, so the reaction-mode event in onStart is posted at most once
     * per component.
     */
    private var pendingStartCheck: Boolean = true

    val recordTouchLoadingState: MutableLiveEvent<Boolean> by lazy { MutableLiveEvent<Boolean>() }

    private val toolbarScene: ToolbarScene by lazy { ToolbarScene(this) }

    private var ready = true

    /**
     * Passed to the toolbar's add-button listener, so pressing that button posts a record reset
     * event.
     */
    private val onRecordCallback: () -> Unit = { notifyRecordReset() }

    /**
     * Lets the toolbar view ask about visibility at the time of the call rather than getting a
     * snapshot.
     */
    private val isViewShown: () -> Boolean = { isToolbarVisible() }

    override val toolbarEventFlow = MutableSharedFlow<ConsumeOnce<KeyedState<*>>>()

    // 麦克风权限入口在项目列表里时返回 false
    private fun hasNoCurrentItem(): Boolean {
        // Items are compared with ==, so the equals of BulletinItemState decides a match; an empty
        // store gives true.
        for (item in itemStore.getItems()) {
            if (item == itemStore.getPermissionItem()) {
                return false
            }
        }
        return true
    }

    // 麦克风入口在视频项目列表里时返回 false
    private fun hasNoNextItem(): Boolean {
        // Checks the caller's videoItems list, not the store, so the result holds even while the
        // store shows photo items.
        for (item in videoItems) {
            if (item == itemStore.getMicrophoneItem()) {
                return false
            }
        }
        return true
    }

    private fun registerObservers() {
        if (ToolbarSettings.isAlphaSyncEnabled()) {
            // The event's current value must be a Number. If the toolbar starts partly
            // transparent, a hardware layer is used for the fade and dropped to LAYER_TYPE_NONE
            // when the animation-end event fires.
            if ((shortVideoComponent.getToolbarAlphaEvent().value as Number).toFloat() < 1.0f) {
                getToolbarView().getScene().mView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                shortVideoComponent.getToolbarAnimationEndEvent().LIZ(this) {
                    getToolbarView().getScene().mView?.setLayerType(View.LAYER_TYPE_NONE, null)
                }
            }
            shortVideoComponent.getToolbarAlphaEvent().LIZ(this) {
                getToolbarView().getScene().mView?.alpha = (it as Number).toFloat()
            }
        }
        getToolbarView().registerAddButtonListener(onRecordCallback, isViewShown)
        shortVideoComponent.getShootStateEvent().LIZ(this) { notifyItemsChanged() }
        shortVideoComponent.getCameraStateEvent().LIZ(this) { notifyItemsChanged() }
        shortVideoComponent.getPanelStateEvent().LIZ(this) { refreshPermissionItem() }
        // With lazy loading, the listener is attached only once BeautyApiComponent becomes ready;
        // otherwise the injected instance is used right away and may be null.
        if (BeautyFilterConfigs.isLazyLoadEnabled(lazyBeautyFilterLogic)) {
            whenReady(this, BeautyApiComponent::class.java) { api ->
                api.getPanelEvent()?.LIZ(this) { notifyItemsChanged() }
            }
        } else {
            beautyApi?.getPanelEvent()?.LIZ(this) { notifyItemsChanged() }
        }
        shortVideoComponent.getRecordFinishEvent().LIZ(this) { hideToolbar() }
        if (ToolbarSettings.isLazyComponentEnabled()) {
            diContainer.get(ComponentLoader::class.java, null)
                .onComponentReady(ToolbarHostApiComponent::class.java) { api ->
                    api.getShowEvent().LIZ(this) { }
                    api.getHideEvent().LIZ(this) { }
                }
        } else {
            diContainer.getOrNull(null, ToolbarHostApiComponent::class.java)?.let { api ->
                api.getShowEvent().LIZ(this) { }
                api.getHideEvent().LIZ(this) { }
            }
        }
        recordPermissionApi?.getPermissionResultEvent()?.LIZ(this) { checkMicrophonePermission() }
        if (ToolbarSettings.isLazyComponentEnabled()) {
            diContainer.get(ComponentLoader::class.java, null)
                .onComponentReady(SpeedApiComponent::class.java) { api ->
                    api.getSpeedChangeEvent().LIZ(this) { notifyItemsChanged() }
                }
        } else {
            diContainer.getOrNull(null, SpeedApiComponent::class.java)?.let { api ->
                api.getSpeedChangeEvent().LIZ(this) { notifyItemsChanged() }
            }
        }
        recordModeLogicComponent.modeChangeEvent.LIZ(this) { notifyItemsChanged() }
        recordModeLogicComponent.getModeSelectEvent().LIZ(this) { notifyItemsChanged() }
        // The gesture listener gets this component so that gestures can reach the toolbar.
        recordGestureLogicComponent?.registerGestureListener(ToolbarGestureListener(this), 19, 50)
        splitShootApiComponent?.getSplitShootStateEvent()?.LIZ(this) { }
    }

    override fun hideToolbar() {
        val scene: Scene = getToolbarView().getScene()
        // Only a visible scene is handed to the host to hide.
        if (scene.isVisible) {
            sceneHost.hide(scene)
        }
    }

    override fun getRecordResetEvent(): LiveEvent<Unit> = recordResetEvent

    override fun isReady(): Boolean = ready

    override fun isToolbarVisible(): Boolean = ViewVisibilityUtils.isVisible(toolbarScene.mView)

    fun refreshPermissionItem() {
        // changed records whether the store was edited, so notifyItemsChanged runs only when
        // something happened. Example: duet without reaction matches neither of the first two
        // branches, so only the audio-permission check below can trigger a refresh.
        var changed = false
        if (!shortVideoContext.isDuetMode &&
            !shortVideoContext.isReactionMode() &&
            !ShortVideoShootUtils.hasMicrophoneToggle(shortVideoContext)
        ) {
            val item = itemStore.getPermissionItem()
            if (item != null) {
                itemStore.removeItem(item, false)
                changed = true
            }
        }
        if (shortVideoContext.isDuetMode && shortVideoContext.isReactionMode()) {
            val item = itemStore.getPermissionItem()
            if (item != null) {
                itemStore.addItem(item, false)
                changed = true
            }
        }
        // The permission item is added back only when the mic helper is enabled, RECORD_AUDIO is
        // not granted, and the initial model has no optional record-page config.
        val permissionItem =
            if (MicPermissionHelper.isEnabled() &&
                !PermissionUtil.hasPermission("android.permission.RECORD_AUDIO") &&
                shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig == null
            ) itemStore.getPermissionItem() else null
        if (permissionItem != null) {
            itemStore.addItem(permissionItem, false)
        } else if (!changed) {
            return
        }
        notifyItemsChanged()
    }

    override fun notifyRecordReset() {
        recordResetEvent.post(Unit)
    }

    fun checkMicrophonePermission() {
        // Called from the permission-result event. The microphone item is removed only when audio
        // permission is still missing and the helper is enabled; no separate notifyItemsChanged
        // follows.
        if (!PermissionUtil.hasPermission("android.permission.RECORD_AUDIO") && MicPermissionHelper.isEnabled()) {
            itemStore.getMicrophoneItem()?.let {
                itemStore.removeItem(it, true)
            }
        }
    }

    fun getToolbarView(): ToolbarView = toolbarScene

    override fun onCreate() {
        // Order matters. The first getToolbarView call (in the log line) creates the lazy
        // ToolbarScene, the scene is added at sceneIndex, and the store is filled before observers
        // can call notifyItemsChanged on it.
        super.onCreate()
        recordAdapterApi.bindToolbar(this)
        onInitCallback?.invoke()
        Logger.log("ToolbarLogicComponent before add scene ${sceneHost.mState} ${getToolbarView().getScene().mState}")
        sceneHost.add(sceneIndex, getToolbarView().getScene(), "ToolbarScene")
        itemStore.setItems(videoItems, true)
        registerObservers()
        Logger.log("ToolbarLogicComponent after add scene ${sceneHost.mState} ${getToolbarView().getScene().mState}")
    }

    override fun onResume() {
        super.onResume()
        // Runs only after audio permission is granted, and only while the permission item exists
        // and is visible.
        if (PermissionUtil.hasPermission("android.permission.RECORD_AUDIO") && MicPermissionHelper.isEnabled()) {
            val selected = itemStore.getPermissionItem()
            if (selected != null && selected.visible) {
                if (!hasNoCurrentItem()) {
                    if (ShortVideoShootUtils.hasMicrophoneToggle(shortVideoContext)) {
                        // Example: no recorded segments and not muted gives index 1; one recorded
                        // segment, or muted, gives 2.
                        val selectIndex =
                            if (shortVideoContext.cameraComponentModel.mDurings.size <= 0 &&
                                !shortVideoContext.cameraComponentModel.isMuted
                            ) 1 else 2
                        eventSender.dispatch(FilterInfo(selectIndex))
                    } else {
                        // Without a microphone toggle, the permission entry is dropped from the
                        // store and from both lists, so a later mode switch does not bring it
                        // back.
                        itemStore.removeItem(requireNotNull(itemStore.getPermissionItem()), true)
                        videoItems.remove(itemStore.getPermissionItem())
                        photoItems.remove(itemStore.getPermissionItem())
                    }
                }
                // The microphone item is appended to videoItems at most once, because
                // hasNoNextItem then returns false; the store is reloaded only in video mode, and
                // photo mode picks up the change at the next switch.
                if (hasNoNextItem() && ShortVideoShootUtils.supportsMicrophoneItem(shortVideoContext)) {
                    itemStore.getMicrophoneItem()?.let {
                        videoItems.add(it)
                        if (recordMode == RecordMode.RECORD_VIDEO) {
                            itemStore.setItems(videoItems, true)
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (pendingStartCheck) {
            pendingStartCheck = false
            // In reaction mode, the first start posts (false, false) on the camera mode change
            // event.
            if (shortVideoContext.isReactionMode()) {
                cameraModeChangeEvent.post(Pair(false, false))
            }
        }
    }

    override fun isMtl(): Boolean {
        return getToolbarView().isMtl()
    }

    fun resetToolbarPanel() {
        getToolbarView().resetPanel()
    }

    /**
     * Returns the same manager instance, created once with the component.
     */
    override fun getDataManager() = toolbarDataManager

    override fun notifyItemsChanged() {
        itemStore.notifyDataSetChanged()
    }

    override fun collapsePanel() {
        getToolbarView().collapsePanel()
    }

    override fun getItemAt(position: Int): BulletinItemState? = getToolbarView().getItemAt(position)

    override fun setAiCaptionVisible(visible: Boolean) {
        // The guide is shown at most once per install, tracked by a flag in the repo_tool_bar Keva
        // repo that is written right after showing; a settings switch can suppress it entirely.
        if (visible) {
            val repo: Keva = KevaImpl.getRepo("repo_tool_bar", 0)
            val guideDisabled = ServiceCenter.get().getSettings().isAiCaptionGuideDisabled(false)
            if (!repo.getBoolean("key_ai_caption_guide_had_show", false) && !guideDisabled) {
                aiCaptionGuide.show()
                repo.storeBoolean("key_ai_caption_guide_had_show", true)
            }
        } else {
            aiCaptionGuide.dismiss()
        }
        // id 为 21 的项目是 AI 字幕入口
        val item = itemStore.getItems().firstOrNull { it.id == 21 }
        // Updates only when the item's visibility is the opposite of the requested one, so
        // repeated calls with the same value do not touch the store.
        if (item != null && item.visible == !visible) {
            item.visible = visible
            itemStore.updateItem(item, true)
        }
    }

    override fun getItemStateFor(type: EntranceType): ToolbarItemState = getToolbarView().getItemStateFor(type)

    override fun findItemView(type: EntranceType): View = getToolbarView().findItemView(type)

    override fun selectItem(actionId: Int) {
        getToolbarView().selectItem(actionId)
    }

    override fun onPhotoModeChanged(isPhoto: Boolean) {
        // The mode is set before switchRecordMode so the view and recordMode agree; the early
        // return keeps the video branch from running afterwards.
        if (isPhoto) {
            recordMode = RecordMode.RECORD_PHOTO
            getToolbarView().switchRecordMode(recordMode)
            itemStore.setItems(photoItems, true)
            return
        }
        recordMode = RecordMode.RECORD_VIDEO
        getToolbarView().switchRecordMode(recordMode)
        itemStore.setItems(videoItems, true)
    }

    override fun onToolbarEvent(event: ToolbarLayoutListener) {}

    override fun clearContent(force: Boolean) {}
}
