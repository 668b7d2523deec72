/*
 * Presents an edit-page panel whose collaborators all come from the injected DiContainer, with
 * required APIs and nullable optional ones, while panel views, the async-tasks view model and the
 * slide controller are built lazily on first use. Touch and fling thresholds are read from
 * ViewConfiguration at construction for the gesture handler and controller that receive this
 * presenter. In onCreate, progress and retry events from the state API are forwarded to whatever
 * listener is set at that moment. Leaving is blocked or allowed by the flags on this object, which
 * are recomputed from loader state in resetAndRefresh, and helpers log page entry and show a
 * one-time slide-up guide.
 */
package app.ui

import android.view.View
import android.view.ViewConfiguration
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel

class EditPageScene2(
    @JvmField val container: DiContainer,
    @JvmField val sceneContext: SceneHost6,
    @JvmField val navBarInfo: PreviewHost,
) : BasePanelPresenter(container), ApiComponentProvider2, DiContainerOwner {

    /**
     * Optional injections are nullable, so every use goes through a safe call and a missing API
     * simply skips that behavior.
     */
    val asyncTasksManagerApi: AsyncTasksManagerApi? by getDiContainer().injectOptional(AsyncTasksManagerApi::class.java, null)

    val editPreviewApi: VideoPublishEditView by getDiContainer().inject(VideoPublishEditView::class.java, null)

    val previewPanelApi: PreviewPanelApi by getDiContainer().inject(PreviewPanelApi::class.java, null)

    val editorProApi: EditorPageContract by getDiContainer().inject(EditorPageContract::class.java, null)

    val videoEditScene: VideoEditContainerScene? by getDiContainer().injectOptional(VideoEditContainerScene::class.java, null)

    val editorProStickerEngineApi: StickerPanelManager? by getDiContainer().injectOptional(StickerPanelManager::class.java, null)

    private val epStateApi: EditSceneStates? by getDiContainer().injectOptional(EditSceneStates::class.java, null)

    private val epLegacyApi: EpLegacyApi? by getDiContainer().injectOptional(EpLegacyApi::class.java, null)

    private val epLoaderApi: EditorContract? by getDiContainer().injectOptional(EditorContract::class.java, null)

    private val editToolbarApi: EditToolbarView? by getDiContainer().injectOptional(EditToolbarView::class.java, null)

    /**
     * Built on first access, so editPreviewApi's panel view is fetched then, not at construction.
     */
    val panelViews: List<View> by lazy { listOf(editPreviewApi.getPanelView()) }

    val asyncTasksPanel: AsyncTasksPanelViewModel by lazy {
        // asyncTasksManagerApi is passed as is, possibly null.
        AsyncTasksPanelViewModel(previewPanelApi.getPanelView(), asyncTasksManagerApi)
    }

    /**
     * Created on first access, which setCallback can trigger.
     */
    val panelController: SlideController2 by lazy { SlideController2(this) }

    @JvmField
    val touchSlop: Int

    @JvmField
    val minFlingVelocity: Int

    @JvmField
    val maxFlingVelocity: Int

    @JvmField
    val scrollListener: SlideOutGestureHandler

    init {
        // Runs after the property initializers above, so requireSceneContext must already succeed
        // during construction; the values are density-scaled pixels.
        val viewConfig = ViewConfiguration.get(sceneContext.requireSceneContext())
        touchSlop = viewConfig.scaledTouchSlop
        minFlingVelocity = viewConfig.scaledMinimumFlingVelocity
        maxFlingVelocity = viewConfig.scaledMaximumFlingVelocity
        // Constructed last, after the three thresholds are assigned.
        scrollListener = SlideOutGestureHandler(this)
    }

    @JvmField
    var listener: SlideListener3? = null

    @JvmField
    var blockLeave: Boolean = false

    @JvmField
    var interceptBack: Boolean = false

    @JvmField
    var isSaveOrCancelLoading: Boolean = false

    @JvmField
    var pendingCheck: Boolean = false

    @JvmField
    var guideShown: Boolean = false

    /**
     * Read from the global store on every access rather than cached, so it may change or be null
     * between calls.
     */
    val publishEditModel: VideoPublishEditModel?
        get() = EditModelStore.getInstance().editModel

    override fun getApiComponent(): ComponentMarker {
        // Its result is discarded; the method returns this either way.
        asComponent()
        return this
    }

    fun asComponent(): ApiComponentProvider2 = this

    override fun getDiContainer(): DiContainer = container

    override fun onCreate() {
        super.onCreate()
        // The listener is read when each event arrives, so events before setListener are dropped.
        epStateApi?.getProgressState()?.observe(this) { progress ->
            listener?.onProgressStateChanged(progress)
        }
        epStateApi?.getRetryEvent()?.LIZ(this) {
            listener?.onRetry()
        }
    }

    override fun isExpandedHolder(): Boolean = interceptBack || isSaveOrCancelLoading

    // Leaving is blocked for adjust-clips entries, canvas/edit-tab/editor-pro models and
    // AIGC tasks that require it, unless the editor runs in multi-track mode.
    private fun refreshBlockLeave() {
        // Without a loader or a load-state value, it returns early and blockLeave keeps its
        // previous value.
        val value = epLoaderApi?.getLoadState()?.value ?: return
        val editModel = value.enterParams.editModel
        val fromAdjustClips = value.enterParams.enterFrom == "enter_from_edit_root_adjust_clips"
        val blocked = fromAdjustClips
            || CanvasHelper.isCanvasMode(editModel)
            || v4.isFromEditTab(editModel)
            || PublishEditUtils2.hasEditorProScheme(editModel)
            || (editModel != null
                && (editModel.editorProModel.fromEditType == 0 || editModel.editorProModel.fromEditType == 1)
                && editModel.creativeModel.editorProAIGCInfoModel.taskInfoInCreativeModel.needBlockLeaveEditorPro)

        val locked = if (MixedMediaChecker.enabled) {
            // This checks the modelHolder's model, not enterParams.editModel, which the earlier
            // checks used.
            blocked && value.modelHolder.editModel.editorProModel.isAdvancedEdit
        } else {
            blocked
        }
        // Example: in canvas mode with the checker off and multi-track off, blockLeave becomes
        // true, but with multi-track on it becomes false.
        setBlockLeave(!value.enterParams.effectMultiTrackMode && locked)
    }

    override fun setListener(listener: SlideListener3) {
        this.listener = listener
    }

    override fun setCallback(callback: Presenter) {
        panelController.progressListener = callback
    }

    override fun setBlockLeave(block: Boolean) {
        this.blockLeave = block
    }

    override fun isBlockLeave(): Boolean = blockLeave

    fun reportPageEnter() {
        val toolbar = editToolbarApi
        if (toolbar != null) {
            toolbar.setItemSelected(21, true)
            toolbar.refresh()
        }

        // An origin of 0 gives "upload"; any other origin, or a null model, gives "shoot".
        val source = if (publishEditModel?.origin == 0) "upload" else "shoot"
        val shootWay = publishEditModel?.mShootWay
        val creationId = publishEditModel?.creationId
        val isFromImageContent =
            publishEditModel?.creativeModel?.photoModeEnterEditingStage?.isFromMultiPhotoContent ?: false
        val isSpecialPage =
            publishEditModel?.creativeModel?.photoModeEnterEditingStage?.isFromMultiPhotoSpecialPage ?: false
        val draftModel = publishEditModel
        // A null model counts as not a draft.
        val isDraft = if (draftModel != null) draftModel.creativeModel.draftInfoModel.isDraft else false
        AutoCutLauncher.logEnterEditPage(
            source,
            "video_edit_page",
            shootWay,
            creationId,
            isFromMultiPhotoContent = isFromImageContent,
            isFromMultiPhotoSpecialPage = isSpecialPage,
            isDraft = isDraft,
        )
    }

    fun showSlideUpGuide() {
        // The setting, mix-material and guideShown checks each return early, in this order.
        if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "creative_tool_offline_editor_guidance_sticker", true) == 1) return
        val model = publishEditModel
        if (model != null && MixEditingFeatureSwitch.isMixMaterialEnabled(model, false)) return
        if (guideShown) return

        val editorProModel = publishEditModel?.editorProModel
        if (editorProModel != null && editorProModel.fromEditorProEntranceInAlbum) {
            val seen = ExperimentHelper2.isFlagShown("show_slide_up_guide_key")
            // Resolved even when the flag is already seen; a null host only skips showing the
            // grabber.
            val slideHost: SlideHost? = getDiContainer().resolve(null, SlideHost::class.java) as SlideHost?
            if (!seen) {
                slideHost?.setGrabberVisible(true)
                ExperimentHelper2.setFlagShown("show_slide_up_guide_key")
                // guideShown is set only when the guide is actually shown, so a seen flag leaves
                // it false and later calls repeat the checks.
                guideShown = true
            }
        }
    }

    override fun resetAndRefresh() {
        // pendingCheck is cleared before leave blocking is recomputed.
        pendingCheck = false
        refreshBlockLeave()
    }

    companion object
}
