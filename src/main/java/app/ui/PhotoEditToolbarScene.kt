/*
 * Builds and maintains the right-hand edit toolbar for photo editing. onCreateView creates the
 * PhotoToolbarView and applies its padding, scroll position and fully-visible listeners.
 * onActivityCreated wires LiveData observers from the toolbar, preview, title bar and music
 * services, and can trigger the first refreshToolbarItems. refreshToolbarItems binds the shared
 * ItemListStore on its first call, submits a filtered item list, and then resets tab and item
 * selection states and guide flags from the edit model. The expanded-toolbar scroll offset is
 * restored from a key-value store when the view is created and written back in onDestroyView.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.videolength.IVideoLengthChecker
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import com.ss.android.ugc.gamora.editorpro.guide.GuidePresenter
import com.ss.android.ugc.aweme.shortvideo.edit.v4 as VideoEditPageUtils
import com.ss.android.ugc.tiktok.lite.R
import surface.SurfaceLayoutManager

/**
 * Services are resolved lazily from diContainer on first property access, so none of them is
 * looked up before the scene lifecycle uses it; the nullable ones come from optional lookups and
 * every use of them goes through a safe call.
 */
class PhotoEditToolbarScene(override val diContainer: DiContainer) : SceneHost6(), DiContainerOwner {
    private val editorProApi: EditorPageContract? by lazyOptionalService(diContainer, EditorPageContract::class.java, null)
    private val gestureService: GestureInteractCallback by lazyService(diContainer, GestureInteractCallback::class.java, null)
    private val editToolbarApi: EditToolbarView by lazyService(diContainer, EditToolbarView::class.java, null)
    private val model: VideoPublishEditModel by lazyService(diContainer, VideoPublishEditModel::class.java, null)
    private val editMusicApi: MusicPanelApi? by ScopedApiDelegate(this, 4)
    private val editPreviewApi: EditPreviewApi2 by viewModelOfScope(this, EditPreviewApi2::class.java)
    private val editTitleBarApi: BottomBarContract by lazyService(diContainer, BottomBarContract::class.java, null)
    private val mixEditingMaterialApi: MixMaterialPresenter? by lazyOptionalService(diContainer, MixMaterialPresenter::class.java, null)
    private val editVolumeV2Api: ToolbarControl? by lazyOptionalService(diContainer, ToolbarControl::class.java, null)
    /**
     * Set only in onCreateView; reads elsewhere use safe calls so they do nothing before the view
     * exists.
     */
    private var toolbarView: PhotoToolbarView? = null

    /**
     * In photo-editor mode the kept item types depend on the image count: with 3 images an item of
     * type 21 is dropped and types 8213, 8207, 8194 and 8212 survive, while with 0 or 1 image type
     * 21 survives and those four are dropped. Outside photo-editor mode the list is returned
     * unchanged.
     */
    private fun filterToolbarItems(items: List<EditToolbarItemModel>): List<EditToolbarItemModel> {
        val imageAlbumData = model.imageAlbumData
        // A missing album or a missing image list both count as zero images.
        val imageSize = imageAlbumData?.let { data ->
            imageAlbumData.imageList?.size ?: 0
        } ?: 0
        return if (PublishEditHelper3.isPhotoEditorType(model)) {
            items.filter {
                if (imageSize > 1) {
                    it.type != 21
                } else {
                    it.type !in listOf(8213, 8207, 8194, 8212)
                }
            }
        } else items
    }

    /**
     * Returns true only when the model carries text-to-image text and either the editor was
     * entered from the image publish preview, or the model is flagged as restored and no
     * RecoverRecord service is registered in the container.
     */
    private fun isImagePreviewRestore(): Boolean {
        if (!PublishEditHelper3.hasText2ImageText(model)) {
            return false
        }
        val isImagePreviewRight: Boolean = model.creativeModel.imageEditModel.enterFromImagePublishPreview
        if (isImagePreviewRight) {
            return true
        }
        val isFromRestoreRecover: Boolean = model.isFromRestoreRecover
        val restoreRecover: RecoverRecord? =
            diContainer.findService<RecoverRecord>(null, RecoverRecord::class.java)
        return isFromRestoreRecover && restoreRecover == null
    }

    /**
     * False until the first refreshToolbarItems call, which binds the view to itemListStore and
     * flips it; onResume also checks it so it never submits items before that binding.
     */
    private var isReady = false
    private val itemListStore: ItemListStore by lazy { ItemListStore() }
    private val getList: ItemProvider3 by lazy { ItemLoader(this, diContainer) { callReplaceItem() } }
    private var needRefresh = false
    /**
     * Guards the draft observer registration so repeated refreshes add only one observer.
     */
    private var isDraftObserved = false

    /**
     * Each call rebuilds the item list and then overwrites many tab and item states, so later
     * blocks in this method can undo earlier ones for the same type, as with tabs 8 and 20.
     */
    private fun refreshToolbarItems() {
        needRefresh = true
        if (isReady) {
            // Items of type 24 are always excluded. Each remaining item gets a ToolbarItemStatus
            // built from the current LiveData values, so a refresh reflects visibility and enable
            // changes made since the last one.
            itemListStore.submitList(
                filterToolbarItems(getList.getItems())
                    .filter { it.type != 24 }
                    .map { item: EditToolbarItemModel ->
                        // Missing live values fall back to visible/enabled and to the item's own visibility
                        val tabVisible = editToolbarApi.getTabVisible(item.type)?.value ?: true
                        val tabEnabled = editToolbarApi.getTabEnabled(item.type)?.value ?: true
                        val itemVisible = editToolbarApi.getItemVisibleLiveData(item.type)?.value ?: item.itemVisible
                        EditToolbarItemFactory.createToolbarItem(
                            item, model, true, ToolbarItemStatus(tabVisible, itemVisible, tabEnabled)
                        )
                    }, false, null)
        } else {
            // First call: set the flag before binding so that the branch above handles every later
            // call.
            isReady = true
            toolbarView?.bindData(itemListStore) {
                callCircleAnimationForDebug()
            }
            itemListStore.submitList(
                filterToolbarItems(getList.getItems())
                    .filter({ it.type != 24 }).map { item: EditToolbarItemModel ->
                        val tabVisible = editToolbarApi.getTabVisible(item.type)?.value ?: true
                        val tabEnabled = editToolbarApi.getTabEnabled(item.type)?.value ?: true
                        val itemVisible = editToolbarApi.getItemVisibleLiveData(item.type)?.value ?: item.itemVisible
                        EditToolbarItemFactory.createToolbarItem(
                            item, model, true, ToolbarItemStatus(tabVisible, itemVisible, tabEnabled)
                        )
                    }, false, null)
        }
        // The auto-enhance guide is stored on EditorProNleSync rather than in this scene, so it is
        // created at most once while that stored value stays non-null, and only when the current
        // activity is a HostActivity.
        if (model.isAutoEnhanceEnable) {
            if (EditorProNleSync.autoEnhanceGuide == null) {
                val currentActivity: Activity? = mActivity
                if (currentActivity is HostActivity) {
                    val guide =
                        GuidePresenter(currentActivity, model) {
                            callDebugEvent()
                        }
                    EditorProNleSync.autoEnhanceGuide = guide
                    val currentUserID =
                        ServiceLocator30.get().getAccountService().getCurrentUserID()
                    // The guide is enabled only if its flag has not yet been shown for the current
                    // user ID.
                    EditorProNleSync.autoEnhanceGuide?.enabledFlag = !isFlagShown(currentUserID)
                }
            }
            // The enabled flag is captured before start runs, so the callback receives the value
            // as it was when the guide started; no guide means false.
            val hadShowed: Boolean = EditorProNleSync.autoEnhanceGuide?.enabledFlag ?: false
            EditorProNleSync.autoEnhanceGuide?.start {
                callEventBackground(hadShowed)
            }
        }
        val workData = editPreviewApi.draftLiveData().value
        if (model.isStickPointMode) {
            editToolbarApi.setTabState(8, false)
            editToolbarApi.setTabState(7, false)
            editToolbarApi.setTabSelected(7, false)
        }
        // Tab 7 is disabled and deselected unless the volume API exists and reports isAnimating as
        // exactly true; a missing API counts as not animating.
        if (editVolumeV2Api?.isAnimating != true) {
            editToolbarApi.setTabState(7, false)
            editToolbarApi.setTabSelected(7, false)
        }
        if (PublishEditHelper2.isPhotoCreationMode(model)) {
            if (PublishEditHelper2.hasRecordedAudio(model)) {
                editToolbarApi.setTabSelected(6, true)
            } else {
                editToolbarApi.setTabSelected(6, false)
            }
        }
        if (PublishEditHelper2.isVoiceChangeAllowed(model) && model.origin == 2) {
            editToolbarApi.setTabSelected(6, true)
        }
        // Tab 25 is selected when the preview is not longer than the limit from PreviewLimits, for
        // example a preview equal to the limit.
        if (!PublishEditUtils2.isPreviewLongerThan(model, PreviewLimits.getLimit())) {
            editToolbarApi.setTabSelected(25, true)
        } else {
            editToolbarApi.setTabSelected(25, false)
        }
        // When the photo-edit entry or anchor title applies outside the template flow, tab 11 is
        // disabled but its item selected. Otherwise the branches below are tried in order: a
        // playable canvas clears both, recorded or eligible caption audio sets both, an
        // experimental inline caption sets both, and the final branch disables the tab and clears
        // the item only for canvas videos.
        if ((VideoEditPageUtils.isPhotoEditEntryShown(model) || AnchorTitleResolver.isEnabled(
                workData,
                model
            )) && !TemplateMusicIdResolver.isTemplateFlow(model)
        ) {
            editToolbarApi.setTabState(11, false)
            editToolbarApi.setItemSelected(11, true)
        } else {
            val canvasVideoData = model.canvasVideoData
            if (canvasVideoData != null && CanvasChecker.isPlayable(canvasVideoData)) {
                editToolbarApi.setTabState(11, false)
                editToolbarApi.setItemSelected(11, false)
            } else if (VideoEditPageUtils.hasOriginalSoundRecord(model) && model.voiceVolume > 0f || model.hasRecord() || CaptionEligibility.isEligible(
                    model,
                    null
                )
            ) {
                editToolbarApi.setTabState(11, true)
                editToolbarApi.setItemSelected(11, true)
            } else if (VideoEditPageUtils.isExperimentCaptionEnabled(model) && model.creativeModel.inlineCaptionModel != null) {
                editToolbarApi.setTabState(11, true)
                editToolbarApi.setItemSelected(11, true)
            } else {
                editToolbarApi.setTabState(11, false)
                if (PublishEditHelper3.isCanvasVideoType(model)) {
                    editToolbarApi.setItemSelected(11, false)
                }
            }
        }
        if (model.isCurrentAutoCutMode) {
            editToolbarApi.setTabSelected(26, false)
            editToolbarApi.setItemVisible(26, false)
        } else {
            editToolbarApi.setTabSelected(26, true)
        }
        // Example: not a duet, music path set and not stick-point mode gives true; it turns false
        // when this is an MV theme video whose mvCreateVideoData music ID list contains the
        // current music's ID.
        var isMvRecallTabSelected =
            !model.isDuet && model.mMusicPath != null
                && !model.isStickPointMode
        val music: AVMusic? = model.creativeModel.musicBuzModel.extractAVMusic()
        if (model.isMvThemeVideoType && music != null) {
            if (!model.mvCreateVideoData?.musicIds.listIsEmpty()) {
                val musicIds = model.mvCreateVideoData?.musicIds ?: emptyList()
                if (musicIds.contains(music.musicId)) {
                    isMvRecallTabSelected = false
                }
            }
        }
        // Without a login prompt the value drives tab 8 selection; with one it only sets whether
        // the music panel can be cancelled.
        if (!needsLoginPrompt()) {
            editToolbarApi.setTabSelected(8, isMvRecallTabSelected)
            if (!isDraftObserved) {
                isDraftObserved = true
                editPreviewApi.draftLiveData().observe(lifecycleOwnerOf(this)) {
                    callProcessMessages(it)
                }
            }
        } else {
            editMusicApi?.setCancelable(isMvRecallTabSelected)
        }
        // Runs after the tab 8 selection above, so auto-cut and canvas videos always end with tab
        // 8 deselected and disabled.
        if (PublishEditHelper3.isFromEditAutoCutMode(model) || PublishEditHelper3.isCanvasVideoType(
                model
            )
        ) {
            editToolbarApi.setTabSelected(8, false)
            editToolbarApi.setTabState(8, false)
        }
        // The item of type 14 is selected only when the feature flag is on, an audio enhance
        // parameter exists and AudioEnhanceGate accepts it; its visibility then follows
        // AudioEnhanceUtils, defaulting to hidden.
        if (!AudioEnhanceFlag.isEnabled || model.audioEnhanceParam == null || !AudioEnhanceGate.isAudioEnhanceAvailable(
                model.audioEnhanceParam,
                model
            )
        ) {
            editToolbarApi.setItemSelected(14, false)
        } else {
            editToolbarApi.setItemSelected(14, true)
            editToolbarApi.setItemVisible(
                14,
                model.audioEnhanceParam?.let { param ->
                    AudioEnhanceUtils.isEnhanceEnabled(param)
                } ?: false)
        }
        // A missing or null enabled value counts as enabled, so tab 20 is selected unless its
        // LiveData holds exactly false.
        if (false == editToolbarApi.getTabEnabled(20)?.value) {
            editToolbarApi.setTabSelected(20, false)
        } else {
            editToolbarApi.setTabSelected(20, true)
        }
        // Same condition as the tab 11 block above; it deselects tab 20 even if the previous step
        // selected it.
        if ((VideoEditPageUtils.isPhotoEditEntryShown(model) || AnchorTitleResolver.isEnabled(
                workData,
                model
            )) && !TemplateMusicIdResolver.isTemplateFlow(model)
        ) {
            editToolbarApi.setTabSelected(20, false)
        }
        if (MixEditingFeatureSwitch.isTemplateRecommendEnabled(model)
            || AutoCutSwitchHelper.shouldShowSwitchPop(model)
        ) {
            val useTemplate = model.isCurrentAutoCutMode // 是否以模板模式进入编辑
            ToolsLog.error("PhotoEditToolbarScene -> useTemplate = $useTemplate")
            // Tab 15 is enabled exactly when the editor was not entered in template mode, and item
            // 21 is shown only in template mode when template recommendation is on.
            editToolbarApi.setTabState(15, !useTemplate)
            if (MixEditingFeatureSwitch.isTemplateRecommendEnabled(model)) {
                editToolbarApi.setItemVisible(21, useTemplate)
            }
        }
        // The voice guide flag is set to -1 when voice change is not allowed and to VOICE_FLAG
        // otherwise, so every refresh rewrites it.
        if (!PublishEditHelper2.isVoiceChangeAllowed(model)) {
            GuideFlagHolder.setFlag(-1, "voice")
        } else {
            GuideFlagHolder.setFlag(GuideFlagHolder.VOICE_FLAG, "voice")
        }
        // The canvas gesture flag is set only for shootable, non-sticky canvas data outside the
        // change-avatar flow and without an AI create model; nothing clears it here.
        if (CanvasChecker.isShootable(model.canvasVideoData) && !CanvasChecker.isSticky(
                model.canvasVideoData
            ) && !PublishEditHelper3.isFromChangeAvatar(model) && model.creativeModel.aiCreateModel == null) {
            GuideFlagHolder.setFlag(
                GuideFlagHolder.CANVAS_GESTURE_FLAG,
                "canvas_gesture"
            )
        }
        if (PublishEditHelper3.canRetakeVideo(model) && VideoEditPageUtils.isFromCutOrMultiCut(model)) {
            GuideFlagHolder.setFlag(
                GuideFlagHolder.CUT_OPTIMIZED_FLAG,
                "cut_optimized"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Only after the first refresh has bound the view and only for an image-preview restore; a
        // new ItemLoader is built and its load result used instead of the lazily cached getList
        // provider.
        if (isReady && isImagePreviewRestore()) {
            val dataList = ItemLoader(
                this, diContainer
            ) { callReplaceItem() }.load()
            itemListStore.submitList(
                filterToolbarItems(dataList)
                    .filter({ it.type != 24 }).map { item: EditToolbarItemModel ->
                        val tabVisible = editToolbarApi.getTabVisible(item.type)?.value ?: true
                        val tabEnabled = editToolbarApi.getTabEnabled(item.type)?.value ?: true
                        val itemVisible = editToolbarApi.getItemVisibleLiveData(item.type)?.value ?: item.itemVisible
                        EditToolbarItemFactory.createToolbarItem(
                            item, model, true, ToolbarItemStatus(tabVisible, itemVisible, tabEnabled)
                        )
                    }, false, null)
        }
    }

    /**
     * With the feature flag on and a layout scheme present, the offset is the surface view's top
     * margin plus the px value of 12dp, plus the status bar height when the scheme is
     * bottom-aligned; otherwise it is BoundsConstants.minSize plus the status bar height.
     */
    private fun computeTopOffset(): Int {
        val scheme = SurfaceLayoutManager.currentScheme
        val currentContext = requireSceneContext()
        return if (FeatureFlags105.isEnabled() && scheme != null && sceneContext != null) {
            scheme.getSurfaceViewLayoutParams(currentContext).topMargin +
                    DimensionUtils2.px(DpConverter2.dp(12)) + (if (scheme.isBottomAlignedPlan) ScreenUtils.getStatusBarHeight(currentContext) else 0)
        } else BoundsConstants.minSize + ScreenUtils.getStatusBarHeight(currentContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): ViewGroup {
        // The view is saved into the toolbarView field before any configuration, so later
        // lifecycle methods reach the same instance.
        val toolbarView = PhotoToolbarView(requireSceneContext())
            .apply { id = R.id.pti }
            .also { this.toolbarView = it }
            .also { toolbarView: PhotoToolbarView ->
                toolbarView.minimumWidth = DimensionUtils2.px(DpConverter2.dp(150))
            }
        // When the check passes, the toolbar starts expanded with its fixed-region scroll view
        // transparent and unclipped; otherwise only the padding is set, with a bottom based on the
        // default layout top plus margin.
        if (CheckUtil.isCheckPassed(model)) {
            RtlUtils4.applyPadding(
                toolbarView,
                top = computeTopOffset(),
                bottom = EditLayoutUtils.marginStart
            )
            toolbarView.hasExpanded = true
            ViewUtils5.setVisibilityOf(0, toolbarView.collapsedToolbarViewContainer)
            ViewUtils3.disableClipping(toolbarView.fixedRegionScrollView)
            RtlUtils4.applyMargins(
                toolbarView.fixedRegionScrollView,
                bottom = DimensionUtils2.px(DpConverter2.dp(30))
            )
            toolbarView.fixedRegionScrollView.alpha = 0f
            // A missing stored value yields Int.MAX_VALUE; a stored value comes from
            // onDestroyView.
            toolbarView.expandedToolbarScrollX = GuideKevaStore.keva.getInt(
                    GuideKevaStore.key("expanded_toolbar_scroll_x"), Int.MAX_VALUE)
        } else {
            RtlUtils4.applyPadding(
                toolbarView,
                top = computeTopOffset(),
                bottom = EditLayoutUtils.calcDefaultTop() + EditLayoutUtils.defaultMargin
            )
        }
        // Wrap-content width and full height with END gravity pin the toolbar to the trailing edge
        // of a FrameLayout parent.
        toolbarView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = Gravity.END }
        // Fully-visible listeners are registered per item key only when TemplateModelGate allows
        // it; auto_enhance is the only key whose listener makes two calls.
        if (TemplateModelGate.isEnabled(model)) {
            toolbarView.trackFullyVisible = true
            toolbarView.addFullyVisibleListener("text_sticker") {
                callApplyConfig("text_sticker")
            }
            toolbarView.addFullyVisibleListener("info_sticker") {
                callHandleAllReady("info_sticker")
            }
            toolbarView.addFullyVisibleListener("image_crop") {
                callSubmitList("image_crop")
            }
            toolbarView.addFullyVisibleListener("edit_filter") {
                callHandlePanelOpened("edit_filter")
            }
            toolbarView.addFullyVisibleListener("photo_template") {
                callHandleDraftState("photo_template")
            }
            toolbarView.addFullyVisibleListener("edit_add_yours") {
                callOnAnimationUpdate("edit_add_yours")
            }
            toolbarView.addFullyVisibleListener("templates") {
                callPredCircle("templates")
            }
            toolbarView.addFullyVisibleListener("image_adjust") {
                callShowResultText("image_adjust")
            }
            toolbarView.addFullyVisibleListener("auto_enhance") {
                callCircleAnimation("auto_enhance")
                callReplaceItem("auto_enhance")
            }
            toolbarView.addFullyVisibleListener("privacy_setting") {
                callSubmitList("privacy_setting")
            }
            toolbarView.addFullyVisibleListener("send_dm") {
                callHandlePanelOpened("send_dm")
            }
            toolbarView.addFullyVisibleListener("save_local_top_in_image") {
                callHandleDraftState("save_local_top_in_image")
            }
            toolbarView.addFullyVisibleListener("save_local") {
                callOnAnimationUpdate("save_local")
            }
            toolbarView.addFullyVisibleListener("more") {
                callPredCircle("more")
            }
        }
        return toolbarView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A listener is added only if the view's list does not already contain an equal one.
        toolbarView?.let { view ->
            val listener = BatchViewStateListener()
            if (!view.batchViewStateListeners.contains(listener)) {
                view.batchViewStateListeners.add(listener)
            }
        }
        gestureService.onGestureStart(
            GestureInteractItem(
                0,
                SingleTapAcceptor()
            )
        )
        // Selection values are converted to Int before processing, and the clear argument is
        // passed as false.
        editToolbarApi.selectionState.observe(lifecycleOwnerOf(this)) callback@{
            callProcessMessages(it.toInt(), clear = false)
        }
        editToolbarApi.enableStateLiveData.observe(this) callback@{
            callLoadProjectThumbnailMap(it)
        }
        editToolbarApi.dismissLiveData.observe(this) callback@{
            callToggle(it)
        }
        editToolbarApi.showHideLiveData.observe(this) callback@{
            callReloadPrevious(it)
        }
        editToolbarApi.subtitleLiveData.observe(this) callback@{
            callStoreHotspots(it)
        }
        editToolbarApi.panelShownLiveData.observe(this) callback@{
            callBuildOverlay(it)
        }
        editTitleBarApi.bindCallback(this) {
            callEmitEvent()
        }
        editToolbarApi.observeEditState(this) observeEditState@{
            callNotifyBindAdapter(it)
        }
        editPreviewApi.stateLiveData.observe(this) callback@{
            callHandleServiceReady()
        }
        editToolbarApi.observeItemView(this) {
            callCallback()
        }
        // Text, position, size and style changes all reach the same handler with the same
        // "itemText" tag.
        editToolbarApi.observeItemText(this) callback@{
            callHandleDisableTouch(it, "itemText")
        }
        editToolbarApi.observeItemPosition(this) callback@{
            callHandleDisableTouch(it, "itemText")
        }
        editToolbarApi.observeItemSize(this) callback@{
            callHandleDisableTouch(it, "itemText")
        }
        editToolbarApi.observeStyle(this) callback@{
            callHandleDisableTouch(it, "itemText")
        }
        // Null music-change events are dropped before they reach the scale handler.
        editMusicApi?.getMusicChangeEvent()?.LIZ(this) callback@{
            if(it != null) {
                callInternalOnScaleBegin(it)
            }
        }
        // Editor changes re-run refreshToolbarItems only when a draft with a house-model editor
        // already exists at this point; otherwise no editor observer is registered.
        editPreviewApi.draftLiveData().value?.houseModel?.editor?.let {
            observeEditor(it, "PhotoEditToolbarScene#initObserver", this) {
                refreshToolbarItems()
            }
        }

        // For each observed type, up to five per-type observers are registered; any LiveData the
        // toolbar API returns as null is skipped.
        EditToolbarItemModel.OBSERVED_TYPES.forEach { type: Int ->
            editToolbarApi.getTabLoading(type)?.observe(
                this) {
                callForceHideComponent(it, type)
            }
            editToolbarApi.getItemIconLiveData(type)?.observe(
                this) {
                callHandleAnimation(it, type)
            }
            editToolbarApi.getTabEnabled(type)?.observe(this) {
                callCircleAnimationForDebug(it, type)
            }
            editToolbarApi.getTabVisible(type)?.observe(this) {
                callShowPanel(it, type)
            }
            editToolbarApi.getItemVisibleLiveData(type)?.observe(this) {
                callHandleMenuClickDelayed(it, type)
            }
        }

        ServiceManager.get().getService(IVideoLengthChecker::class.java)
            .check(model, editPreviewApi, this)
        editToolbarApi.observeItemChange(this){
            callCallbackInternal(it)
        }
        // The initial refresh runs here only under the runtime flag, auto-cut entry, an auto-cut
        // edit model or photo swap; in other cases it waits for the editor observer.
        if (RuntimeFlags.isEnabled || PublishEditHelper3.isFromEditAutoCutMode(
                model
            ) || model.creativeModel.editModel.isFromEditAutoCut || model.isPhotoSwap
        ) refreshToolbarItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ServiceLocator30.get().getPublishService().unregisterLifecycle(lifecycle)
        // Any running expand animation is cancelled before the scroll position is saved, and a
        // missing view stores 0.
        toolbarView?.expandAnimator?.cancel()
        val scrollX = toolbarView?.expandedToolbarScrollX ?: 0
        GuideKevaStore.keva.storeInt(GuideKevaStore.key("expanded_toolbar_scroll_x"), scrollX)
    }
}
