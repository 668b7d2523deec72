/*
 * Hosts the full-screen editor scene on top of the edit page: it decides when to open it, loads
 * it, lays out the shared preview for entering and leaving, and reports the outcome. In onCreate
 * it checks the model and launch flags to decide whether to open at once. If so, it builds an
 * EditSessionInfo from saved instance state, from a draft, or from a copy of the current model. It
 * then feeds initEnterParams and the loader, and waits for the preview-ready signal before
 * showEditorPro adds and shows the scene. Enter and exit both go through PreviewLayoutConfig,
 * sized by getTopOffset, getBottomOffset and getPreviewHeight. Other components learn the outcome
 * from the close, dismiss, hide, back, finish, save and discard events exposed here. cachedParams
 * (set only by initEnterParams) and isLoaded (set at the end of the enter animation, cleared on
 * exit) are the shared state that later calls depend on.
 */
package app.ui

import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.view.SurfaceView
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.als.LiveEvent
import com.bytedance.als.MutableLiveState
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundSchemaModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AiPlaygroundCameraModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCInfoModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorTabAlbumAICreate
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.MagicI2InfoModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.TaskInfoInCreativeModel
import com.ss.android.ugc.aweme.creative.model.magic.MagicCombineEffectModel
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import app.ui.EditModelChecks
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProGlobalState
import com.ss.android.ugc.gamora.editorpro.model.EditorProCancelData
import com.ss.android.ugc.gamora.editorpro.model.EditorProSaveData
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor
import com.ss.ugc.android.editor.track.viewmodels.FrameCacheViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import previewsize.PreviewSizeAdjuster

/**
 * The scene is inserted into parentScene at scenePriority. Every dependency is resolved from
 * diContainer, and the optional ones are null when not registered, which is why most calls to them
 * use safe calls.
 */
internal class EditorProSaveHost(
    @get:JvmName("getParentScene") val parentScene: HostGroupScene,
    private val diContainer: DiContainer,
    private val scenePriority: Int,
) : StatefulUiComponent<EditorPageContract, EditorStateContract2, EditorPresenterApi>(diContainer), EditorPageContract, ApiComponentOwner {
    /**
     * Becomes true only when an animated enter layout finishes, and false again once the exit
     * adapter calls back. isShowing and isSceneAdded both report false while it is false, even if
     * the scene is already attached.
     */
    @Volatile
    var isLoaded = false
        private set
    /**
     * Created on the first getEditModelProvider call that has a non-null model, then reused and
     * updated in place.
     */
    private var editModelProvider: DefaultEditModelProvider? = null
    /**
     * Set only at the end of initEnterParams. startEditorProLoad returns without loading while it
     * is null, and onSaveInstanceState writes it out for restoration in onCreate.
     */
    private var cachedParams: EditSessionInfo? = null
    /**
     * Looked up from the scene's own DI container by prepareScene and kept once found.
     * isEditorProBusy reports false until then.
     */
    private var editorProScene: EditorProSceneApi? = null
    /**
     * Registered at most once by runPreloadTaskIfNeeded. It stays non-null afterwards, so a second
     * registration never happens, and onDestroy removes it from the queue.
     */
    private var idleHandler: MessageQueue.IdleHandler? = null
    private var enterTimeMillis = 0L
    var exitTimeMillis = 0L
    /**
     * 250 ms, used both as the delay before the corner radius is re-applied and as the duration of
     * the enter and exit preview animations.
     */
    private val timeoutMillis: Long = 250
    /**
     * Fired by notifyClose and handed out read-only through progressEvent and getCloseEvent.
     */
    private val closeLiveEvent = MutableLiveEvent<Unit>()
    private val progressEvent: LiveEvent<Unit>
        get() = closeLiveEvent
    /**
     * Handed out as a mutable event by getPreviewStateEvent, so other components both post to it
     * and observe it.
     */
    private val resumeLiveEvent = MutableLiveEvent<Pair<EditPreviewState, Float>>()
    private val saveResultEvent = MutableLiveEvent<Unit>()
    val veAutoPlayInterceptorApi: VEAutoPlayInterceptorApi? by DiInjections.injectOptional(getDiContainer(), VEAutoPlayInterceptorApi::class.java, null)
    private val textNewApi: EditorProTextNewApi? by DiInjections.injectOptional(getDiContainer(), EditorProTextNewApi::class.java, null)
    /**
     * Set true when showEditorPro completes and false at the start of the exit layout. Observers
     * see it only through the read-only loadingState.
     */
    private val loadingFlow = MutableLiveState(false)
    private val dismissEvent = MutableLiveEvent<Unit>()
    private val discardEvent = MutableLiveEvent<Unit>()
    private val loadingState: LiveState<Boolean> = loadingFlow
    private val dismissLiveEvent: LiveEvent<Unit> = dismissEvent
    private val discardLiveEvent: LiveEvent<Unit> = discardEvent
    /**
     * Carries the saveDraft flag from onSave, so observers can tell a draft save from a plain
     * save.
     */
    private val saveFlagEvent = MutableLiveEvent<Boolean>()
    private val exitEvent = MutableLiveEvent<Unit>()
    private val backEvent = MutableLiveEvent<Unit>()
    /**
     * Receives true from requestFinish, after template parameters have been cleaned.
     */
    private val finishEvent = MutableLiveEvent<Boolean>()
    private val hideEvent = MutableLiveEvent<Unit>()
    val editSecondPageState: EditSecondPageState? by DiInjections.injectOptional(getDiContainer(), EditSecondPageState::class.java, null)
    /**
     * A single scene instance for the life of this host. It is added to parentScene under the tag
     * "EditorProScene" and checked with isAdded before every add.
     */
    val scene: EditorProScene by lazy { EditorProScene() }
    val model: VideoPublishEditModel by DiInjections.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    val editPreviewApi: TiktokEditPreviewApi by DiInjections.inject(getDiContainer(), TiktokEditPreviewApi::class.java, null)
    val editStickerApi: EditStickerApi? by DiInjections.injectOptional(getDiContainer(), EditStickerApi::class.java, null)
    private val editAdapterApi: EditAdapterApi by DiInjections.inject(getDiContainer(), EditAdapterApi::class.java, null)
    private val editorProAdapterApi: EditorProAdapterApiComponent? by DiInjections.injectOptional(getDiContainer(), EditorProAdapterApiComponent::class.java, null)
    val subtitleApi: EditSubtitleApi? by DiInjections.injectOptional(getDiContainer(), EditSubtitleApi::class.java, null)
    val editToolbarApi: EditToolbarApi? by DiInjections.injectOptional(getDiContainer(), EditToolbarApi::class.java, null)
    val audioCopyRightDistributeApi: AudioCopyRightDistributeApi? by DiInjections.injectOptional(getDiContainer(), AudioCopyRightDistributeApi::class.java, null)
    private val activity: FragmentActivity by DiInjections.inject(getDiContainer(), FragmentActivity::class.java, null)
    private val taskScheduler: TaskScheduler? by DiInjections.injectOptional(getDiContainer(), TaskScheduler::class.java, null)
    private val mixEditingDataApi: MixEditingMaterialDataApi? by DiInjections.injectOptional(getDiContainer(), MixEditingMaterialDataApi::class.java, null)
    val videoSizeProvider: VideoSizeProvider? by DiInjections.injectOptional(getDiContainer(), VideoSizeProvider::class.java, null)
    private val epLoaderApi: EditorProLoaderApi? by DiInjections.injectOptional(getDiContainer(), EditorProLoaderApi::class.java, null)
    private val videoEditScene: VideoEditContainerScene? by DiInjections.injectOptional(getDiContainer(), VideoEditContainerScene::class.java, null)
    val editVolumeV2Api: EditVolumeV2Api? by DiInjections.injectOptional(getDiContainer(), EditVolumeV2Api::class.java, null)
    private val mixEditingMaterialApi: MixEditingAssetsApi? by DiInjections.injectOptional(getDiContainer(), MixEditingAssetsApi::class.java, null)
    private val autoCutPreloadApi: AutoCutPreloadingApi? by DiInjections.injectOptional(getDiContainer(), AutoCutPreloadingApi::class.java, null)
    private val stripPreviewApi: StripMusicPreviewApi? by DiInjections.injectOptional(getDiContainer(), StripMusicPreviewApi::class.java, null)
    private val templateAutoCutAIApi: TemplateAutoCutAIApi? by DiInjections.injectOptional(getDiContainer(), TemplateAutoCutAIApi::class.java, null)
    /**
     * Created lazily from this host the first time getPreviewHandler is called.
     */
    private val previewHandler: EditorProPreviewHandler by lazy { EditorProPreviewHandler(this) }
    /**
     * Read once and cached, so every method of one instance takes the same new-load or legacy path
     * even if the setting changes later.
     */
    private val isNewLoadEnabled: Boolean by lazy { EditorProNewLoadSetting.enabled() }
    /**
     * The activity content view. Its height can still be 0 before the first layout, and
     * getPreviewHeight falls back to screen metrics in that case.
     */
    private val rootView: View? by lazy { activity.findViewById<View>(android.R.id.content) }
    private val stateFactory: () -> EditorStateContract2 = { EditorStateContract2() }
    private val presenterFactory: () -> EditorPresenterApi = { EditorPresenterApi() }

    companion object {
        /**
         * Static on the JVM so Java callers can use it without an instance. When the optimizer is
         * on, the handler is registered wrapped in SafeIdleHandler; otherwise it is registered
         * unchanged.
         */
        @JvmStatic
        fun addIdleHandler(queue: MessageQueue, handler: MessageQueue.IdleHandler) {
            if (IdleHandlerOptimizer.isEnabled()) {
                queue.addIdleHandler(SafeIdleHandler(handler))
                return
            }
            queue.addIdleHandler(handler)
        }
    }

    /**
     * The height above the preview: the panel's nav bar height (or the default when the panel view
     * does not exist yet), plus the status bar unless the activity is immersive. For example, 44 +
     * 24 = 68, or just 44 in immersive mode.
     */
    private fun getTopOffset(): Int {
        val panelView = getPanelView()
        val navBarHeight = panelView?.navBarHeight ?: EditorProPanelView.DEFAULT_NAV_BAR_HEIGHT
        return navBarHeight + (if (EditorProUtils.isImmersiveMode(activity)) 0 else ScreenUtils.getStatusBarHeight(activity))
    }

    /**
     * Gives the same value as getTopOffset.
     */
    private fun getEnterTopOffset(): Int {
        return getTopOffset()
    }

    /**
     * Safe to call repeatedly: the scene is added only if missing, and editorProScene is looked up
     * only while null. The frame cache path is recomputed on every call that finds a
     * FrameCacheViewModel, with the current time passed as a string argument.
     */
    private fun prepareScene() {
        val frameCacheViewModel = EditorViewModelStore.find(FrameCacheViewModel::class.java)
        if (frameCacheViewModel != null) {
            frameCacheViewModel.cachePath = CreativeServices.get().getStorageService().getPathService()
                .getDirPath(model.creativeInfo, CacheDirType.EP_FRAME, System.currentTimeMillis().toString(), false)
        }
        // The scene must be attached before its DI container can be searched below.
        if (!parentScene.isAdded(scene)) {
            parentScene.add(scenePriority, scene, "EditorProScene")
        }
        if (editorProScene == null) {
            editorProScene = SceneDiContainers.of(sceneGroup())?.findOrNull(null, EditorProSceneApi::class.java)
        }
    }

    /**
     * Installs the host's auto-play interceptor, records the current session globally (null when
     * no player exists yet), and seeks the editor to 0 with the last-seek flag.
     */
    private fun prepareAutoPlay() {
        veAutoPlayInterceptorApi?.addInterceptor(EditorProAutoPlayInterceptor(this))
        val player = editPreviewApi.getPlayerLiveData().value as EditPreviewPlayer?
        val session = if (player != null) NLESessionHelper.sessionOf(player) else null
        EditorProGlobalState.currentSession = session
        editPreviewApi.getEditorHolder()?.getVEEditorWrapper()?.seek(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek)
    }

    /**
     * The height left for the preview after the top and bottom offsets are removed. For example, a
     * 2400 px root with top 68 and bottom 824 gives 1508. If the root is missing or not yet
     * measured, the full screen height minus the navigation bar is used instead.
     */
    private fun getPreviewHeight(): Int {
        val view = rootView
        var height = view?.height ?: 0
        if (view == null || height == 0) {
            height = ScreenUtils.getFullScreenHeight(activity) - ScreenUtils.getNavigationBarHeight(activity)
        }
        return height - getTopOffset() - getBottomOffset()
    }

    /**
     * Keeps auto-play blocked from now until the preview-ready signal arrives. The observer is
     * tied to this component's lifecycle, and it removes the same blocker instance that was added.
     */
    private fun blockAutoPlayUntilReady() {
        val interceptor = AutoPlayBlocker()
        veAutoPlayInterceptorApi?.addInterceptor(interceptor)
        editPreviewApi.getPreviewReadyLiveData().observe(this) { veAutoPlayInterceptorApi?.removeInterceptor(interceptor) }
    }

    /**
     * Loads without a surface or cached params is impossible: it returns silently in both cases,
     * so initEnterParams must have run first. The main editor is passed for reuse only when that
     * setting is on; otherwise the loader gets null. The 5000 ms timeout is set after the load
     * call.
     */
    private fun startEditorProLoad(nleModel: NLEModel?, nleData: String?, editor: EditorProEditor, duration: Long) {
        val surfaceView = editPreviewApi.getSurfaceLiveData().value as SurfaceView? ?: return
        val params = cachedParams ?: return
        val nleEditor = if (ReuseMainEditorSetting.enabled()) {
            (editPreviewApi.getPlayerLiveData().value as EditPreviewPlayer?)
                ?.let { NLESessionHelper.sessionOf(it) }?.nleEditor
        } else {
            null
        }
        // The load overwrites the mob parameters stored on the cached params, which later readers
        // of cachedParams will see.
        params.mobParam = EditorProMobParam(true, true, false, false, false, false)
        epLoaderApi?.load(EditorProLoadArgs(nleModel, nleData, model, params, true), EditorProPreviewArgs(nleEditor, surfaceView, editor, duration, true))
        epLoaderApi?.setLoadTimeout(5000L)
    }

    /**
     * The scene viewed as a group scene, used for parentScene lookups and lifecycle-bound
     * observers.
     */
    private fun sceneGroup(): HostGroupScene {
        return scene
    }

    /**
     * Runs on exit and does nothing when no template AI API is registered. AI tasks are cancelled
     * only when the materials changed and the template is not being kept.
     */
    private fun cancelAITasksIfMaterialsChanged() {
        if (templateAutoCutAIApi == null) {
            return
        }
        val isMaterialsUnChange = MaterialChangeChecker.isMaterialsUnchanged(activity, model, getDiContainer(), null)
        val editModel = model
        var shouldKeepTemplateForAlive = true
        // The template counts as kept only when all three hold: the experiment flag is on, AI live
        // photo is enabled, and the model is in auto-cut mode. Any failing condition turns it off.
        if (!ExperimentManager.getInstance().getBoolean(31744, "studio_ai_alive_fix_template_import_media_check", true, true)
            || !editModel.aiLivePhotoModel.isEnabled() || !editModel.isCurrentAutoCutMode
        ) {
            shouldKeepTemplateForAlive = false
        }
        EditorLog.info(
            EditorLogTag.EDITOR_PRO,
            "EditorPro backToEditPage: isMaterialsUnChange=$isMaterialsUnChange, shouldKeepTemplateForAlive=$shouldKeepTemplateForAlive",
        )
        if (!isMaterialsUnChange && !shouldKeepTemplateForAlive) {
            templateAutoCutAIApi?.cancelAllTasks()
            EditorLog.info(EditorLogTag.EDITOR_PRO, "EditorPro backToEditPage: Material changed, cancel all AI tasks")
        }
    }

    /**
     * Applies only when the experiment flag is on, template mob params exist, and a material is
     * selected.
     */
    private fun clearTemplateMobParamsIfNeeded() {
        if (!ExperimentManager.getInstance().getBoolean(31744, "studio_mix_editing_dispatch_type_fix", true, true)) {
            return
        }
        if (model.creativeModel.mixEditingModel.templateMobParams == null) {
            return
        }
        val selectedMaterialItem = model.creativeModel.mixEditingModel.selectedMaterialItem ?: return
        val isSoundSync = selectedMaterialItem.materialType == MixEditingMaterialType.SOUND_SYNC
        val music = extractAVMusic(model.creativeModel.musicBuzModel)
        val isSameMusic = music?.musicId == selectedMaterialItem.materialId
        // For a sound-sync material, the params survive only when the current music id equals the
        // material id and music sync mode is on. For example, music "a" against material "b"
        // clears them, and so does matching music with sync mode off.
        if (isSoundSync && (!isSameMusic || !model.editMusicSyncMode)) {
            model.creativeModel.mixEditingModel.templateMobParams = null
        }
    }

    /**
     * Changes visibility through state now, and re-applies the corner radius after 250 ms.
     */
    private fun setPreviewVisible(visible: Boolean) {
        setState { copy(previewVisible = visible) }
        MainThreadHandler.postDelayed(timeoutMillis) { applyPreviewCornerRadius() }
    }

    /**
     * Rounds the preview surface by the configured dp radius. It does nothing while no surface
     * view is published.
     */
    private fun applyPreviewCornerRadius() {
        val radius = UIUtils.dp2px(PreviewCornerSetting.radiusDp())
        val view = editPreviewApi.getSurfaceLiveData().value as View?
        if (view != null) {
            ViewCornerUtils.setCornerRadius(view, radius)
        }
    }

    /**
     * Collects entry flags into EditorProEnterParams for the scene, records feature usage into the
     * switch store, starts the text preload, and finally stores the params in cachedParams. Any
     * later startEditorProLoad depends on that last step.
     */
    private fun initEnterParams(params: EditSessionInfo) {
        val fromEditNow = params.isFromEditNow
        val needStartEditorProImmediately = params.needStartEditorProImmediately
        EditorProEntryUtils.markEditorProEntered(model)
        val effectMultiTrackMode = EditorProGlobalState.effectMultiTrackMode
        val showGuide = !effectMultiTrackMode && !model.isEnterFromDM && !params.isFromEditNow
        params.isSlideInto
        val isPhotoMode = EditorProGlobalState.isPhotoMode(model)
        val isPhotoModeForFeature = EditorProGlobalState.isPhotoMode(model)
        val nleModel = (editPreviewApi.getPlayerLiveData().value as EditPreviewPlayer?)
            ?.let { NLESessionHelper.sessionOf(it) }?.nleEditor?.getNLEModel()
        // Photos follow only the photo setting. Video turns advanced features on when its setting
        // is on or when the current NLE model already has at least one keyframe.
        val enableAdvancedFeature = if (isPhotoModeForFeature) {
            PhotoAdvancedFeatureSetting.enabled
        } else {
            VideoAdvancedFeatureSetting.enabled || nleModel != null && NLEModelUtils.getKeyframeCount(nleModel) > 0
        }
        val fromEditorProEntranceInAlbum = model.editorProModel.fromEditorProEntranceInAlbum
        val fromSchemeLaunch = EditorProEntryUtils.isFromSchemeLaunch(model)
        val fromPhotoAlbum = EditorProEntryUtils.isFromPhotoAlbum(model)
        val fromCaptionClick = params.fromCaptionClick
        val fromRetouch = params.fromRetouch
        val inlineCaptionCaches = params.inlineCaptionCaches
        val autoCaption = AutoCaptionUtils.isAutoCaption(model)
        // Nows shots that are not 9:16 need the preview adapted to full screen.
        val nowsFullScreenAdapt = if (NowsModeUtils.isNowsMode(model)) {
            model.creativeModel.nowsShootModel?.nowsExtra?.is9To16Ratio != true
        } else {
            false
        }
        val hasLyrics = LyricsStickerUtils.hasLyrics(model)
        val fromQuickCut = EditorProEntryUtils.isFromQuickCut(model)
        val selectLanguage = model.creativeModel.inlineCaptionModel?.selectLanguage
        val fromClipsEntrance = EditorProEntryUtils.isFromClipsEntrance(model)
        val startEnterTime = model.editorProModel.startEnterTime
        val videoCompressed = model.editorProModel.isVideoCompressed
        val newLoadEnabled = isNewLoadEnabled
        val changeBanMusic = params.changeBanMusicMode != null
        val hasCommercialMusic = CommercialMusicUtils.isCommercial(model, null, true)
        val effectMultiTrack = EditorProGlobalState.effectMultiTrackMode
        val retouchMultiTrack = EditorProGlobalState.retouchMultiTrackMode
        // Starts from the setting being 1. In AI-create mode it is replaced by the recorded usage,
        // so it can become false even when the setting is 1. Outside that mode, any AIGC media
        // item with two or more image paths forces it to true.
        var aiMultiImage = AIGCMultiImageSetting.value == 1
        if (EditModelChecks.isAICreateMode(model)) {
            aiMultiImage = UgcFeatureRecorder.isUsed(2, UgcFeature.UGC_NEW_AI_CREATE)
        } else if (model.creativeModel.editorProAIGCInfoModel.editorProAIGCMediaItemModelList.any { it.param.imagePathList.size > 1 }) {
            aiMultiImage = true
        }
        val nleModelForCheck = (editPreviewApi.getPlayerLiveData().value as EditPreviewPlayer?)
            ?.let { NLESessionHelper.sessionOf(it) }?.nleEditor?.getNLEModel()
        val hasTemplateSlot = EditorProTemplateChecker.check(model, nleModelForCheck)
        // The constructor is positional, so this argument order must match EditorProEnterParams
        // exactly.
        val enterParams = EditorProEnterParams(
            showGuide, fromEditNow, isPhotoMode, needStartEditorProImmediately, enableAdvancedFeature,
            fromEditorProEntranceInAlbum, fromPhotoAlbum, fromCaptionClick, fromRetouch, inlineCaptionCaches,
            autoCaption, nowsFullScreenAdapt, hasLyrics, fromQuickCut, selectLanguage, fromClipsEntrance,
            fromSchemeLaunch, startEnterTime, newLoadEnabled, changeBanMusic, hasCommercialMusic, effectMultiTrack,
            retouchMultiTrack, aiMultiImage, hasTemplateSlot, videoCompressed,
        )
        val currentNleModel = (editPreviewApi.getPlayerLiveData().value as EditPreviewPlayer?)
            ?.let { NLESessionHelper.sessionOf(it) }?.nleEditor?.getNLEModel()
        // Feature recording and the switch updates below run only when the player already has an
        // NLE model.
        if (currentNleModel != null) {
            EditorProFeatureRecorder.recordText(model, currentNleModel)
            EditorProFeatureRecorder.recordSticker(model, currentNleModel)
            EditorProFeatureRecorder.recordEffect(model, currentNleModel)
            val editModel = model
            getHostContext()
            // Bit 1 marks usage in photo mode, bit 2 usage in video mode.
            val cutoutKey = EditorProSwitch.ENABLE_CUTOUT_STROKE
            // Read-modify-write: only the bit for the current mode is cleared and then set again,
            // so the other mode's bit is kept. For example, flags 3 in photo mode with no cutout
            // use gives (3 and ~1) or 0 = 2.
            val cutoutFlags = (EditorProSwitches.get(cutoutKey, 0) as Number).toInt()
            val clearedCutoutFlags: Int
            val cutoutBit: Int
            if (EditorProGlobalState.isPhotoMode(editModel)) {
                clearedCutoutFlags = cutoutFlags and 1.inv()
                cutoutBit = if (UgcFeatureRecorder.isUsed(2, UgcFeature.UGC_CUTOUT_STROKE) || EditorProUtils.hasCutoutStroke(currentNleModel)) 1 else 0
            } else {
                clearedCutoutFlags = cutoutFlags and 2.inv()
                cutoutBit = if (UgcFeatureRecorder.isUsed(1, UgcFeature.UGC_CUTOUT_STROKE) || EditorProUtils.hasCutoutStroke(currentNleModel)) 2 else 0
            }
            val switchStore = EditorProSwitches.store
            switchStore.put(cutoutKey, clearedCutoutFlags or cutoutBit)
            EditorProFeatureRecorder.recordCanvas(editModel, currentNleModel)
            // Same two-bit scheme as cutout. When the swing keyframe setting is on, swing
            // keyframes in the model or recorded swing usage also set the bit.
            val maskKey = EditorProSwitch.ENABLE_MASK
            val maskFlags = (EditorProSwitches.get(maskKey, 0) as Number).toInt()
            val newMaskFlags: Int
            if (EditorProGlobalState.isPhotoMode(editModel)) {
                val clearedMaskFlags = maskFlags and 1.inv()
                var maskBit = if (!UgcFeatureRecorder.isUsed(2, UgcFeature.UGC_MASK) && !EditorProUtils.hasMask(currentNleModel)) 0 else 1
                if (SwingKeyframeSetting.enabled) {
                    maskBit = if (maskBit == 0 && !EditorProUtils.hasSwingKeyframe(currentNleModel) && !UgcFeatureRecorder.isUsed(2, UgcFeature.UGC_SWING_KEYFRAME)) 0 else 1
                }
                newMaskFlags = clearedMaskFlags or maskBit
            } else {
                val clearedMaskFlags = maskFlags and 2.inv()
                val maskUsed = UgcFeatureRecorder.isUsed(1, UgcFeature.UGC_MASK) || EditorProUtils.hasMask(currentNleModel)
                val enabled = if (SwingKeyframeSetting.enabled) {
                    maskUsed || EditorProUtils.hasSwingKeyframe(currentNleModel) || UgcFeatureRecorder.isUsed(1, UgcFeature.UGC_SWING_KEYFRAME)
                } else {
                    maskUsed
                }
                // Example in video mode: flags 1, mask unused, swing keyframe used with the
                // setting on gives 2 or 0 = 2, then or 1 = 3.
                newMaskFlags = (if (enabled) 2 else 0) or clearedMaskFlags
            }
            switchStore.put(maskKey, newMaskFlags)
            // A style counts as custom when any editable text sticker hides punctuation or has a
            // capitalization state other than NONE or DEFAULT.
            val editableTextStickers = editModel.creativeModel.stickerModel.textStickerModels.filter { TextStickerUtils.isEditableText(it) }
            val hasCustomTextStyle = editableTextStickers.any {
                it.compatModel.showPunctuation == false ||
                    !listOf(CapitalizationState.NONE, CapitalizationState.DEFAULT).contains(it.compatModel.capitalizationState)
            }
            TextFeatureState.hasCustomTextStyle = hasCustomTextStyle
            EditorProSwitches.store.put(EditorProSwitch.ENABLE_TRANSITION_DURATION, true)
        }
        // The scope is created here and kept nowhere, so the preload is not bound to this
        // component's lifecycle. It is skipped when no text API is registered.
        CoroutineScope(Dispatchers.IO).launch { textNewApi?.preload() }
        scene.enterParams = enterParams
        EditorProGlobalState.fromRetouch = params.fromRetouch
        cachedParams = params
    }

    /**
     * Wires the scene before the preview is ready. The new-load path also sets up the frame cache,
     * blocks auto-play, and applies an immediate non-animated layout. The legacy path marks the
     * state as loading and seeks to the start only when seekToStart is true. Both paths call
     * showEditorPro once the preview-ready signal arrives.
     */
    private fun attachAndObserve(params: EditSessionInfo, seekToStart: Boolean) {
        if (isNewLoadEnabled) {
            val frameCacheViewModel = EditorViewModelStore.get(FrameCacheViewModel::class.java)
            frameCacheViewModel.frameCache = VideoFrameCache.frames
            frameCacheViewModel.frameLoader = VideoFrameCache::loadFrame
            prepareScene()
            blockAutoPlayUntilReady()
            updatePreviewLayout(false, true)
            editPreviewApi.getPreviewReadyLiveData().observe(this) { showEditorPro(params, true) }
            return
        }
        prepareScene()
        setState { copy(isLoading = true) }
        if (seekToStart) {
            prepareAutoPlay()
        }
        editPreviewApi.getPreviewReadyLiveData().observe(this) { showEditorPro(params, true) }
    }

    /**
     * A recorded height of -1 means none has been recorded yet, so the default control area height
     * is used. The panel's grabber height is added in both branches when the panel exists. For
     * example, 800 + 24 = 824.
     */
    private fun getBottomOffset(): Int {
        var height = ControlAreaHeightStore.getRecordedHeight()
        var grabberHeight = 0
        if (height == -1) {
            height = DefaultControlArea.getHeight()
            val panelView = getPanelView()
            if (panelView != null) {
                grabberHeight = panelView.grabberHeight
            }
        } else {
            val panelView = getPanelView()
            if (panelView != null) {
                grabberHeight = panelView.grabberHeight
            }
        }
        return height + grabberHeight
    }

    fun notifyClose() {
        closeLiveEvent.setValue(Unit)
    }

    /**
     * When draft restore is on, the music model is deep-copied from the cached edit model into the
     * draft. For a retake video, cancel restores the original NLE data (if it is non-empty) and
     * clears the retake flag, while save records canUndo. For other videos canUndo is recorded
     * only on save. Audio presence and the exit state are set in both cases, and the discard event
     * fires only on cancel.
     */
    fun onEditorProExit(nleModel: NLEModel, isCancel: Boolean, canUndo: Boolean) {
        if (EditorProDraftRestoreSetting.enabled()) {
            val editorProDraftModel = model.creativeModel.editorProDraftModel
            editorProDraftModel.musicBuzModel = cachedParams?.editModel?.creativeModel?.musicBuzModel
                ?.let { MusicBuzModels.deepCopy(it) }
            val editModel = cachedParams?.editModel
            if (editModel != null && editModel.isRetakeVideo) {
                if (isCancel) {
                    if (StringUtils.isNotEmpty(EditorProGlobalState.originalNleData)) {
                        model.nleData = EditorProGlobalState.originalNleData
                        model.multiEditVideoRecordData?.isMultiEditRetake = false
                    }
                } else {
                    model.creativeModel.editorProDraftModel.canUndo = canUndo
                }
            } else if (!isCancel) {
                model.creativeModel.editorProDraftModel.canUndo = canUndo
            }
        }
        val mainTrack = NLETrackUtils.getMainTrack(nleModel)
        // Audio counts only when some slot has a volume other than 0. For example, a main track
        // with every slot at 0 and one audio slot at 0.5 still yields true through the check on
        // the next line.
        val hasMainTrackAudio = mainTrack != null && mainTrack.getSortedSlots().any { NLESlotUtils.getVolume(it) != 0.0f }
        val hasAudio = hasMainTrackAudio || NLEModelUtils.anyAudioSlot(nleModel) { NLESlotUtils.getVolume(it) != 0.0f }
        setState { copy(exitModel = nleModel, isCancel = isCancel, hasAudio = hasAudio) }
        if (isCancel) {
            discardEvent.setValue(Unit)
        }
    }

    override fun getDismissEvent(): LiveEvent<Unit> {
        return dismissLiveEvent
    }

    override fun getPresenterFactory(): () -> EditorPresenterApi {
        return presenterFactory
    }

    fun supportsEditorPro(): Boolean {
        return true
    }

    fun notifyDismiss() {
        dismissEvent.setValue(Unit)
    }

    /**
     * Runs only when the feature is enabled for this model and the stored flag is set. The
     * recorded height is applied only when it is positive and differs from the panel's current
     * height. The flag is cleared afterwards whether or not a height was applied, but not when
     * there is no panel view yet.
     */
    override fun syncControlHeight() {
        if (!EditorProHeightSync.isEnabled(model)) return
        val keyValueStore = ControlAreaHeightStore.keyValueStore
        if (!keyValueStore.getBoolean("sync_control_height_when_enter_ep", false)) return
        val panelView = getPanelView() ?: return
        val recordHeight = ControlAreaHeightStore.getRecordedHeight()
        val controlAreaHeight = panelView.controlAreaHeight
        if (controlAreaHeight != recordHeight && recordHeight > 0) {
            panelView.setControlAreaHeight(recordHeight, false, null)
            panelView.applyControlAreaHeight()
            EditorLog.debug(LogModule.EDIT, "EditorProComponent", "recordHeight :$recordHeight curHeight: $controlAreaHeight ")
        }
        keyValueStore.putBoolean("sync_control_height_when_enter_ep", false)
    }

    fun clearLoadListener() {
        epLoaderApi?.setLoadListener(null)
    }

    override fun notifySaveResult() {
        saveResultEvent.setValue(Unit)
    }

    override fun getLoadingState(): LiveState<Boolean> {
        return loadingState
    }

    /**
     * Returns false without consulting the scene when the bundle is null or has neither finish
     * flag. Otherwise the scene's record API decides. When it handles the result, the theme
     * background and preview corners are re-applied, but only if the background color resolves.
     */
    override fun handleRecordResult(bundle: Bundle?): Boolean {
        var handled = false
        if (bundle == null) {
            return false
        }
        val recordFinishToEdit = bundle.getBoolean("is_editor_pro_record_finish_to_edit", false)
        val photoFinishToAigc = bundle.getBoolean("is_editor_pro_photo_finish_to_aigc", false)
        if (!recordFinishToEdit && !photoFinishToAigc) {
            return false
        }
        val recordApi = SceneDiContainers.of(scene)?.findOrNull(null, EditorProRecordApi::class.java)
        if (recordApi != null) {
            handled = recordApi.handleRecordResult(bundle)
            if (handled) {
                val color = ThemeUtils.resolveColor(EditorProTheme.backgroundAttr(), activity)
                if (color != null) {
                    videoEditScene?.updateBackgroundColor(color)
                    applyPreviewCornerRadius()
                }
            }
        }
        return handled
    }

    override fun hideTitleBar() {
        setState { copy(titleBarVisible = false) }
    }

    /**
     * The template params are cleaned before the event fires, so observers see the updated model.
     */
    fun requestFinish() {
        clearTemplateMobParamsIfNeeded()
        finishEvent.setValue(true)
    }

    /**
     * Cancel data takes priority; save data is used only when there is no cancel data. When both
     * are null nothing happens.
     */
    override fun onEditorProFinish(cancelData: EditorProCancelData?, saveData: EditorProSaveData?, saveDraft: Boolean, keepMixEditingState: Boolean) {
        if (cancelData != null) {
            onCancel(cancelData)
            return
        }
        if (saveData != null) {
            onSave(saveData, saveDraft, keepMixEditingState)
        }
    }

    /**
     * Page-load tracking starts first, then the method returns silently if there is no surface,
     * player, session or NLE model. Callers that come from onCreate set
     * needStartEditorProImmediately and have already prepared the loader, so this path only
     * initializes and loads when that flag is false. It then adds and shows the scene, marks
     * loading, and sets the second-page state to showing.
     */
    override fun showEditorPro(params: EditSessionInfo, animate: Boolean) {
        PageLoadTracker.start(getHostContext(), "tool_editor_pro_page_load")
        val surfaceView = editPreviewApi.getSurfaceLiveData().value as SurfaceView? ?: return
        val player = editPreviewApi.getPlayerLiveData().value as EditPreviewPlayer?
        if (player != null) {
            val session = NLESessionHelper.sessionOf(player)
            if (session != null) {
                val nleModel = session.nleEditor.getNLEModel() ?: return
                val nleEditor = if (ReuseMainEditorSetting.enabled()) session.nleEditor else null
                if (!params.needStartEditorProImmediately) {
                    initEnterParams(params)
                    val editor = session.editor
                    epLoaderApi?.load(
                        EditorProLoadArgs(nleModel, null, model, params, false),
                        EditorProPreviewArgs(nleEditor, surfaceView, editor, editor.getPlaybackModel().duration),
                    )
                }
                prepareScene()
                parentScene.show(scene)
                val shownScene = scene
                // If the scene has not reached RESUMED, onShow is not called now; pendingShow is
                // set on the scene instead.
                if (shownScene.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    shownScene.onShow()
                } else {
                    shownScene.pendingShow = true
                }
                if (animate) {
                    setPreviewVisible(true)
                }
                loadingFlow.setValue(true)
                editSecondPageState?.setState { copy(isEditorProShowing = true) }
            }
        }
    }

    override fun getDiscardEvent(): LiveEvent<Unit> {
        return discardLiveEvent
    }

    /**
     * Null until the scene's root holder exists, so every offset calculation has to handle a
     * missing panel.
     */
    override fun getPanelView(): EditorProPanelView? {
        return scene.rootHolder?.panelView
    }

    override fun resetToolbar() {
        setState { copy(toolbarVisible = true, titleBarVisible = true) }
    }

    override fun getExitEvent(): MutableLiveEvent<Unit> {
        return exitEvent
    }

    /**
     * Lays the preview back out for the edit page, then notifies the adapter, mix-editing and
     * auto-cut components, and finally checks whether AI tasks should be cancelled. The
     * enter-from-EP-directly flag is cleared on every exit.
     */
    fun exitEditorPro(closeAfterExit: Boolean, hideAfterExit: Boolean, dismissAfterExit: Boolean, withAnimation: Boolean) {
        if (withAnimation) {
            setPreviewVisible(false)
        }
        model.creativeModel.postPageModel.isEnterFromEPDirectly = false
        val bottomOffset: Int
        val topOffset: Int
        if (NowsModeUtils.isNowsMode(model)) {
            val nowsExtra = model.creativeModel.nowsShootModel?.nowsExtra
            // Nows shots that are not 9:16 move the top down to the Nows margin and shrink the
            // bottom by the same shift, so top plus bottom stays the same. For example, bottom
            // 824, top 68 and margin 120 give bottom 772 and top 120, which both sum to 892.
            if (nowsExtra != null && nowsExtra.is9To16Ratio) {
                bottomOffset = getBottomOffset()
                topOffset = getTopOffset()
            } else {
                bottomOffset = getBottomOffset() - NowsLayout.getTopMargin(activity) + getTopOffset()
                topOffset = NowsLayout.getTopMargin(activity)
            }
        } else {
            bottomOffset = getBottomOffset()
            topOffset = getTopOffset()
        }
        // The background color falls back to 0 when the attribute does not resolve.
        val backgroundColor = ThemeUtils.resolveColor(R.attr.dr, activity) ?: 0
        val previewHeight = getPreviewHeight()
        PreviewSizeAdjuster.prepare()
        val config = PreviewLayoutConfigs.forExit(backgroundColor, topOffset, bottomOffset, previewHeight)
        config.keepRatio = true
        config.duration = timeoutMillis
        config.interpolator = EaseInOutInterpolator()
        config.withAnimation = withAnimation
        editStickerApi?.restoreStickerLayer()
        if (ExitAnimationCallbackSetting.enabled()) {
            // With this setting on, a closing exit also fires the dismiss event when the animation
            // starts, not only when it ends.
            config.onAnimationStart = { if (closeAfterExit) notifyDismiss() }
        }
        // Runs after the exit animation, in this order: close, then hide, then dismiss, each only
        // if requested.
        config.onAnimationEnd = {
            if (closeAfterExit) notifyClose()
            if (hideAfterExit) notifyHide()
            if (dismissAfterExit) notifyDismiss()
        }
        AVExternalServices.getCommerceService()
        CommerceState.check()
        config.previewMode = PreviewModes.of(model)
        editPreviewApi.applyPreviewConfig(config)
        loadingFlow.setValue(false)
        // isLoaded becomes false only when the adapter invokes this callback, not immediately.
        editorProAdapterApi?.onExit(getTopOffset()) { isLoaded = false }
        mixEditingDataApi?.onEditorProExit()
        autoCutPreloadApi?.onEditorProExit()
        cancelAITasksIfMaterialsChanged()
    }

    override fun getSaveResultEvent(): LiveEvent<Unit> {
        return saveResultEvent
    }

    override fun getCloseEvent(): LiveEvent<Unit> {
        return progressEvent
    }

    /**
     * The observer is bound to the scene's lifecycle, not to this component's.
     */
    fun doOnFirstFrame(action: () -> Unit) {
        editPreviewApi.getFirstFrameLiveData().observe(sceneGroup()) { action() }
    }

    /**
     * The animated path uses the same Nows offset adjustment as exit and sets isLoaded when the
     * animation ends. The non-animated path always uses the plain offsets and never touches
     * isLoaded. The sticker layer is shown before the config is applied.
     */
    override fun updatePreviewLayout(withAnimation: Boolean, immediate: Boolean) {
        val backgroundAttr = EditorProTheme.backgroundAttr()
        val config: PreviewLayoutConfig
        if (withAnimation) {
            val nowsNotFullScreen: Boolean
            val bottomOffset: Int
            if (NowsModeUtils.isNowsMode(model)) {
                val nowsExtra = model.creativeModel.nowsShootModel?.nowsExtra
                if (nowsExtra != null && nowsExtra.is9To16Ratio) {
                    nowsNotFullScreen = false
                    bottomOffset = getBottomOffset()
                } else {
                    nowsNotFullScreen = true
                    bottomOffset = getBottomOffset() - NowsLayout.getTopMargin(activity) + getTopOffset()
                }
            } else {
                nowsNotFullScreen = false
                bottomOffset = getBottomOffset()
            }
            val topOffset = if (nowsNotFullScreen) NowsLayout.getTopMargin(activity) else getTopOffset()
            val backgroundColor = ThemeUtils.resolveColor(backgroundAttr, activity) ?: 0
            val previewHeight = getPreviewHeight()
            PreviewSizeAdjuster.prepare()
            config = PreviewLayoutConfigs.create(backgroundColor, topOffset, bottomOffset, previewHeight, false, false)
            config.duration = timeoutMillis
            config.interpolator = EaseInOutInterpolator()
            config.onAnimationEnd = { isLoaded = true }
        } else {
            val backgroundColor = ThemeUtils.resolveColor(backgroundAttr, activity) ?: 0
            val topOffset = getTopOffset()
            val bottomOffset = getBottomOffset()
            val previewHeight = getPreviewHeight()
            PreviewSizeAdjuster.prepare()
            config = PreviewLayoutConfigs.create(backgroundColor, topOffset, bottomOffset, previewHeight, false, false)
        }
        config.withAnimation = withAnimation
        AVExternalServices.getCommerceService()
        CommerceState.check()
        config.previewMode = PreviewModes.of(model)
        config.immediate = immediate
        // In the legacy path the injected sticker API is used directly. Otherwise it is looked up
        // in the lazy registry.
        if (!isNewLoadEnabled && !StickerApiLazyLoadSetting.enabled()) {
            editStickerApi?.showStickerLayer()
        } else {
            val stickerApi = getDiContainer().get(LazyApiRegistry::class.java, null).find(EditStickerApi::class.java)
            if (stickerApi != null) {
                stickerApi.showStickerLayer()
            } else {
                // If the sticker API is not registered yet, showing the layer is deferred until
                // registration.
                getDiContainer().get(LazyApiRegistry::class.java, null).doOnRegistered(EditStickerApi::class.java) { it.showStickerLayer() }
            }
        }
        editPreviewApi.applyPreviewConfig(config)
    }

    override fun getSaveFlagEvent(): MutableLiveEvent<Boolean> {
        return saveFlagEvent
    }

    /**
     * In Nows mode the top is the Nows margin, otherwise the top offset. The height is always
     * getPreviewHeight.
     */
    override fun getPreviewArea(): PreviewArea {
        if (NowsModeUtils.isNowsMode(model)) {
            getBottomOffset()
            NowsLayout.getTopMargin(activity)
            getTopOffset()
        } else {
            getBottomOffset()
        }
        val top = if (NowsModeUtils.isNowsMode(model)) NowsLayout.getTopMargin(activity) else getTopOffset()
        val height = getPreviewHeight()
        PreviewSizeAdjuster.prepare()
        return PreviewArea(top, height)
    }

    /**
     * True only after the enter animation has finished and while the scene is attached to
     * parentScene.
     */
    override fun isSceneAdded(): Boolean {
        return isLoaded && parentScene.isAdded(sceneGroup())
    }

    override fun showTitleBar() {
        setState { copy(titleBarVisible = true) }
    }

    /**
     * Uses the same legacy-or-lazy-registry choice as showing the layer. In the lazy case nothing
     * is hidden if the API is not registered yet. The corner radius is re-applied when the corner
     * setting is on.
     */
    fun hideStickerLayerForEditorPro() {
        if (!isNewLoadEnabled && !StickerApiLazyLoadSetting.enabled()) {
            editStickerApi?.hideStickerLayer()
        } else {
            getDiContainer().get(LazyApiRegistry::class.java, null).find(EditStickerApi::class.java)?.hideStickerLayer()
        }
        if (PreviewCornerSetting.enabled) {
            applyPreviewCornerRadius()
        }
    }

    /**
     * Syncs the control height first so that the animated layout below uses the recorded height.
     */
    fun onEnterEditorPro() {
        syncControlHeight()
        updatePreviewLayout(true, false)
        editorProAdapterApi?.onEnter(getTopOffset())
    }

    /**
     * A registered scheduler takes priority, and a preload task is submitted on every call while
     * the scene is not added. Without a scheduler, a one-shot idle handler is used instead: it
     * runs prepareScene and returns false, which removes it after one run.
     */
    fun runPreloadTaskIfNeeded() {
        EditorLog.log("EditorProComponent runPreloadTaskIfNeeded: ${idleHandler == null}  isAdded${isSceneAdded()}")
        if (taskScheduler != null && !isSceneAdded()) {
            taskScheduler?.submit(EditorProPreloadTask(getDiContainer()))
            return
        }
        if (idleHandler == null && !isSceneAdded()) {
            val handler = MessageQueue.IdleHandler {
                prepareScene()
                false
            }
            addIdleHandler(Looper.myQueue(), handler)
            idleHandler = handler
        }
    }

    override fun getPanelState(): LiveState<PanelState> {
        return selectState(EditorStateContract2::panelState)
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    /**
     * Falls back to DIRECT when the scene has no save API.
     */
    override fun getSaveType(): SaveType {
        val saveApi = SceneDiContainers.of(scene)?.findOrNull(null, EditorProSaveApi::class.java)
        return saveApi?.getSaveType() ?: SaveType.DIRECT
    }

    override fun isPanelShown(): Boolean {
        return getState().isPanelShown
    }

    /**
     * Cleans the template params before the back event, matching requestFinish.
     */
    fun requestBack() {
        clearTemplateMobParamsIfNeeded()
        backEvent.setValue(Unit)
    }

    override fun setToolbarEnabled(enabled: Boolean) {
        setState { copy(toolbarEnabled = enabled) }
    }

    override fun getPreviewHandler(): PreviewHandler {
        return previewHandler
    }

    /**
     * False before the enter animation has finished; after that it follows parentScene's
     * visibility of the scene.
     */
    override fun isShowing(): Boolean {
        if (!isLoaded) {
            return false
        }
        return parentScene.isShowing(sceneGroup())
    }

    override fun getBackEvent(): LiveEvent<Unit> {
        return backEvent
    }

    override fun getFinishEvent(): LiveEvent<Boolean> {
        return finishEvent
    }

    /**
     * Unlike the other state updates in this class, this one goes through setStateNow.
     */
    override fun refreshState() {
        setStateNow { copy(isPanelShown = true) }
    }

    override fun isEditorProBusy(): Boolean {
        return editorProScene?.isBusy() ?: false
    }

    /**
     * Marks the panel hidden, shows the sticker layer (legacy or lazy lookup), enables auto-play,
     * and starts playback if a player exists.
     */
    override fun resumePreview() {
        setState { copy(isPanelShown = false) }
        if (!isNewLoadEnabled && !StickerApiLazyLoadSetting.enabled()) {
            editStickerApi?.showStickerLayer()
        } else {
            getDiContainer().get(LazyApiRegistry::class.java, null).find(EditStickerApi::class.java)?.showStickerLayer()
        }
        editPreviewApi.setAutoPlay(true)
        (editPreviewApi.getPlayerLiveData().value as EditPreviewPlayer?)?.play()
    }

    /**
     * False until initEnterParams has stored params.
     */
    override fun isEffectMultiTrackMode(): Boolean {
        return cachedParams?.effectMultiTrackMode == true
    }

    override fun getPreviewStateEvent(): MutableLiveEvent<Pair<EditPreviewState, Float>> {
        return resumeLiveEvent
    }

    /**
     * The adapter is told first, then the exit event is posted.
     */
    fun onCancel(data: EditorProCancelData) {
        editorProAdapterApi?.onCancel(data, false)
        exitEvent.postValue(Unit)
    }

    override fun showToolbar() {
        setState { copy(toolbarVisible = true) }
    }

    /**
     * Registers this host with the edit adapter, clears pending perf events, and installs a
     * preview provider only if none is set. It then decides from the model and launch flags
     * whether the editor opens on creation. Whatever that decision, the preview-ready observers at
     * the end of the method are always registered, except when the early return below is taken.
     */
    override fun onCreate() {
        super.onCreate()
        enterTimeMillis = System.currentTimeMillis()
        editAdapterApi.setEditorProComponent(this)
        EditorProPerfStore.pendingEvents.clear()
        var photo9To16: Boolean? = null
        val effectVideoModel = SceneViewModelProviders.of(parentScene).get(EditEffectVideoModel::class.java)
        if (effectVideoModel.previewProvider == null) {
            effectVideoModel.previewProvider = EditorProPreviewProvider(this)
        }
        val anchorType = EditorProSchemeParser.getAnchorType(model.creativeModel.editorProSchemeModel)
        val fromSchemeLaunch = EditorProEntryUtils.isFromSchemeLaunch(model)
        val fromAlbumEntrance = model.editorProModel.fromEditorProEntranceInAlbum
        val isFromCreateTemplate = model.creativeModel.pugcTemplateData.isFromCreateTemplate
        val hasInitData = editorProAdapterApi?.getInitBundle()?.containsKey("editor_pro_init_data") == true
        val restoreFromDraft = EditorProDraftUtils.isRestoreFromEditorProDraft(model)
        val shouldOpen = EditorProGlobalState.shouldOpenOnCreate(model)
        val changeBanMusic = model.mShootWay == "change_ban_music_ep"
        val stripMusicPreview = model.mShootWay == "strip_music_preview"
        if (NowsModeUtils.isFromDraftRestore(model)) {
            model.editorProModel.hasDraftAgain = false
        }
        // Any one of these conditions opens the editor on creation. If the scene is already
        // attached the method returns, and that also skips the preview-ready observers registered
        // at the end.
        if (fromSchemeLaunch || hasInitData || fromAlbumEntrance || restoreFromDraft || isFromCreateTemplate || shouldOpen || changeBanMusic
            || model.creativeModel.editorProAIGCInfoModel.taskInfoInCreativeModel.needBlockLeaveEditorPro
            || EditorProEntryUtils.needAutoOpen(model) || AsyncMagicUtils.isAutoOpenFromAsyncMagic(model)
        ) {
            if (parentScene.isAdded(sceneGroup())) {
                return
            }
            // The flag is consumed: it is read once and then reset, so later entries do not see
            // it.
            val fromSystemRestore = model.editorProModel.isFromSystemRestore
            model.editorProModel.isFromSystemRestore = false
            EditorProTimings.enterStartTime = System.currentTimeMillis()
            val nowEditEnterFrom = "enter_from_now_edit"
            val params: EditSessionInfo
            // Restores from the keys that onSaveInstanceState writes. A missing or wrongly typed
            // payload becomes a fresh EditSessionInfo. The edit model and creative model are
            // stored separately and are joined back together here.
            if (hasInitData) {
                val initBundle = editorProAdapterApi?.getInitBundle()
                val serializable = initBundle?.getSerializable("editor_pro_init_data")
                params = serializable as? EditSessionInfo ?: EditSessionInfo(false, false)
                params.editModel = initBundle?.getParcelable<VideoPublishEditModel>("editor_pro_edit_model")
                params.editModel?.creativeModel = initBundle?.getParcelable<CreativeModel>("editor_pro_creative_model")
                params.isRestoreData = true
                params.enterFrom = if (!NowsModeUtils.isNowsMode(model)) "enter_from_edit_root_adjust_clips" else nowEditEnterFrom
                val nowsExtra = model.creativeModel.nowsShootModel?.nowsExtra
                if (nowsExtra != null) {
                    photo9To16 = nowsExtra.is9To16Ratio
                }
                params.photo9To16 = photo9To16
                params.effectMultiTrackMode = EditorProGlobalState.effectMultiTrackMode
                params.retouchMultiTrackMode = EditorProGlobalState.retouchMultiTrackMode
                val nleData = cachedParams?.editModel?.editorProDraftModel?.nleData
                if (nleData != null && nleData.length != 0) {
                    params.editModel?.nleData = nleData
                }
            } else if (restoreFromDraft) {
                // Restores global photo-to-video and canvas state from the draft and marks the
                // draft as landing with 1.
                val editorProDraftModel = model.editorProDraftModel
                PhotoToVideoState.isPhotoToVideo = editorProDraftModel.isPhotoToVideo
                PhotoToVideoState.mvCreateVideoData = editorProDraftModel.mvCreateVideoData
                CanvasEntryState.isCanvasToEditorPro = editorProDraftModel.isCanvasToEditorPro
                editorProDraftModel.isLandingEditorPro = 1
                params = EditSessionInfo(false, false)
                // Only the legacy path copies the model. The copy takes the draft's NLE data, plus
                // the AIGC and magic info restored from the draft, or empty defaults when none
                // were saved.
                if (!isNewLoadEnabled) {
                    val editModelCopy = VideoPublishEditModel.makeCopy(model)
                    if (editModelCopy.infoStickerModel == null) {
                        editModelCopy.infoStickerModel = InfoStickerModel(editModelCopy.draftDir())
                    }
                    editModelCopy.nleData = model.editorProDraftModel.nleData
                    val editorProAIGCInfoForRestore = model.editorProDraftModel.editorProAIGCInfoForRestore
                    editModelCopy.creativeModel.editorProAIGCInfoModel = if (editorProAIGCInfoForRestore != null) {
                        EditorProAIGCInfoModel.copyOf(editorProAIGCInfoForRestore)
                    } else {
                        EditorProAIGCInfoModel(
                            ArrayList<EditorProAIGCMediaItemModel>(),
                            TaskInfoInCreativeModel(false, true, 0),
                            HashMap<String, AIGCGenerationParam>(),
                            HashMap<String, MagicI2InfoModel>(),
                            EditorTabAlbumAICreate("", "", ""),
                            AiPlaygroundCameraModel(
                                "", "", false, false, false, false, false, false, false,
                                AIPlaygroundSchemaModel(0, 0, ""), false,
                            ),
                        )
                    }
                    val editorProMagicInfoForRestore = model.editorProDraftModel.editorProMagicInfoForRestore
                    editModelCopy.creativeModel.magicCombineEffectModel = if (editorProMagicInfoForRestore != null) {
                        MagicCombineEffectModel(
                            editorProMagicInfoForRestore.magicCombineEffectModelList,
                            editorProMagicInfoForRestore.taskInfoInCreativeModel,
                        )
                    } else {
                        MagicCombineEffectModel(ArrayList(), TaskInfoInCreativeModel(false, true, 0))
                    }
                    params.editModel = editModelCopy
                }
                params.isRestoreData = true
                params.isRestoreFromDraft = true
                params.isRestoreFromSystem = fromSystemRestore
                params.enterFrom = if (!NowsModeUtils.isNowsMode(model)) "enter_from_edit_root_adjust_clips" else nowEditEnterFrom
                params.photo9To16 = model.creativeModel.nowsShootModel?.nowsExtra?.is9To16Ratio
            } else {
                // A fresh entry. Album and template entries set their own enterFrom; other entries
                // leave it unset here.
                params = EditSessionInfo(false, false)
                if (!isNewLoadEnabled) {
                    val editModelCopy = VideoPublishEditModel.makeCopy(model)
                    if (editModelCopy.infoStickerModel == null) {
                        editModelCopy.infoStickerModel = InfoStickerModel(editModelCopy.draftDir())
                    }
                    params.editModel = editModelCopy
                }
                params.editorProAnchorType = anchorType
                params.isFromSchemeLaunched = fromSchemeLaunch
                if (fromAlbumEntrance || isFromCreateTemplate) {
                    params.enterFrom = "enter_from_album_editor_pro_entrance"
                }
            }
            // Tells showEditorPro to skip its own initEnterParams and load, since both happen in
            // this method.
            params.needStartEditorProImmediately = true
            params.isTemplateCreate = isFromCreateTemplate
            params.isAutoOpenEPFromAsyncMagic = AsyncMagicUtils.isAutoOpenFromAsyncMagic(model)
            params.isAutoOpenEPFromAIGC = model.creativeModel.editorProAIGCInfoModel.taskInfoInCreativeModel.needBlockLeaveEditorPro
            params.changeBanMusicMode = if (changeBanMusic) {
                ChangeBanMusicMode.FROM_ADD_MUSIC
            } else if (stripMusicPreview) {
                ChangeBanMusicMode.FROM_STRIP_MUSIC_PREVIEW
            } else {
                null
            }
            params.isFromAIPlaygroundLoadingPage = model.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.loadingPageToEditPage
            initEnterParams(params)
            // Opening directly is never allowed for a Nows draft restore, even when one of the
            // three triggers holds.
            val openDirectly = (shouldOpen || fromAlbumEntrance || fromSchemeLaunch) && !NowsModeUtils.isFromDraftRestore(model)
            val loadArgs: EditorProLoadArgs
            if (isNewLoadEnabled) {
                val editModel = if (ReuseMainEditorSetting.enabled()) model else params.editModel ?: model
                // When the draft has no NLE data, a deep clone of the live editor's model node is
                // loaded. Otherwise the model is null and the NLE data string is used. That string
                // falls back to the main model's NLE data when the draft has none.
                val nleModel: NLEModel? = if (editModel.editorProDraftModel.nleData == null) {
                    val nleNode = editPreviewApi.getEditorHolder()
                        ?.let { NLESessionHelper.modelNodeOf(it.getVEEditorWrapper()) }
                        ?.deepClone(false)
                    NLEModel.dynamicCast(nleNode)
                } else {
                    null
                }
                val nleData = editModel.editorProDraftModel.nleData ?: model.nleData
                loadArgs = EditorProLoadArgs(nleModel, nleData, editModel, params, true, EditorProLoadOptions(openDirectly))
            } else {
                val editModel = if (ReuseMainEditorSetting.enabled()) model else params.editModel ?: model
                loadArgs = EditorProLoadArgs(null, params.editModel?.nleData, editModel, params, true, EditorProLoadOptions(openDirectly))
            }
            // Preparation gets empty preview arguments; showEditorPro later supplies the surface
            // and editor.
            epLoaderApi?.prepare(loadArgs, EditorProPreviewArgs(null, null, null, null))
            // The legacy path seeks to the start only for restore, template, album, scheme, or
            // should-open entries.
            attachAndObserve(params, params.isRestoreData || isFromCreateTemplate || fromAlbumEntrance || fromSchemeLaunch || shouldOpen)
            editPreviewApi.getPreviewReadyLiveData().observe(this, EditorProEnterObserver(openDirectly, this, restoreFromDraft, params))
        }
        editPreviewApi.getPreviewReadyLiveData().observe(this) { runPreloadTaskIfNeeded() }
        if (PreviewReadyMonitorSetting.enabled()) {
            editPreviewApi.getPreviewReadyLiveData().observe(this) { EditorProPerfMonitor.onPreviewReady() }
        }
    }

    /**
     * Resets the surface corner radius to 20 dp, unregisters this host from the adapter, and
     * removes the idle handler from the current thread's queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        val view = editPreviewApi.getSurfaceLiveData().value as View?
        if (view != null) {
            ViewCornerUtils.setCornerRadius(view, UIUtils.dp2px(20.0f))
        }
        editAdapterApi.setEditorProComponent(null)
        val handler = idleHandler
        if (handler != null) {
            Looper.myQueue().removeIdleHandler(handler)
        }
        getHostContext()?.getLoadTracker()?.release()
    }

    /**
     * Writes state only while the editor is showing and params exist. When draft restore is on,
     * the main model's draft NLE data is copied into the saved edit model first. The keys written
     * here match those read in onCreate.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        if (isShowing()) {
            val params = cachedParams ?: return
            if (EditorProDraftRestoreSetting.enabled()) {
                params.editModel?.editorProDraftModel?.nleData = model.editorProDraftModel.nleData
            }
            SafeBundle.putSerializable(bundle, "editor_pro_init_data", params)
            bundle.putBoolean("editor_pro_restore", true)
            SafeBundle.putParcelable(bundle, "editor_pro_edit_model", params.editModel)
            val creativeModel = params.editModel?.creativeModel
            if (creativeModel != null) {
                SafeBundle.putParcelable(bundle, "editor_pro_creative_model", creativeModel)
            }
        }
    }

    override fun getHideEvent(): LiveEvent<Unit> {
        return hideEvent
    }

    override fun createEditorProDelegate(): EditorProDelegate {
        return EditorProDelegateImpl(this)
    }

    override fun getStateFactory(): () -> EditorStateContract2 {
        return stateFactory
    }

    fun notifyStripPreviewExit() {
        stripPreviewApi?.onEditorProClosed()
    }

    /**
     * Restores the editor holder from the main model's NLE data, then loads from that string
     * rather than a model object. It returns silently if there is no host context or editor.
     */
    override fun reloadFromNleData() {
        val nleData = model.nleData
        editPreviewApi.getEditorHolder()?.restore(nleData, true)
        val hostContext = getHostContext() ?: return
        val editor = hostContext.getEditor() ?: return
        startEditorProLoad(null, nleData, editor, editor.getPlaybackModel().duration)
    }

    override fun hideToolbar() {
        setState { copy(toolbarVisible = false) }
    }

    /**
     * The mix-editing state is reset unless the caller asks to keep it and the experiment flag is
     * on. The draft is persisted only for draft saves, but the flag is posted in both cases.
     */
    fun onSave(data: EditorProSaveData, saveDraft: Boolean, keepMixEditingState: Boolean) {
        if (!keepMixEditingState || !ExperimentManager.getInstance().getBoolean(31744, "studio_mix_editing_dispatch_type_fix", true, true)) {
            mixEditingMaterialApi?.updateState(MixEditingStateUpdate(false))
        }
        if (saveDraft) {
            EditorProDraftPersister.persist(model.editorProDraftModel)
        }
        saveFlagEvent.postValue(saveDraft)
    }

    /**
     * Visibility changes are forwarded to the nested scene only while it is showing.
     */
    override fun dispatchVisibilityChanged(visible: Boolean) {
        if (!isShowing()) {
            return
        }
        try {
            SceneDiContainers.of(scene)?.findOrNull(null, VisibilityAwareApi::class.java)?.dispatchVisibilityChanged(visible)
        } catch (e: Exception) {
            // Failures inside the nested scene must not break the host.
        }
    }

    /**
     * An existing provider is reused. A null editModel keeps its current model, and fromEditorPro
     * is always overwritten. With no provider yet and a null model, null is returned and nothing
     * is cached.
     */
    override fun getEditModelProvider(editModel: VideoPublishEditModel?, fromEditorPro: Boolean): EditModelProvider? {
        val provider = editModelProvider
        if (provider != null) {
            provider.model = editModel ?: provider.model
            provider.fromEditorPro = fromEditorPro
            return provider
        }
        if (editModel == null) {
            return null
        }
        val newProvider = DefaultEditModelProvider(editModel)
        newProvider.fromEditorPro = fromEditorPro
        editModelProvider = newProvider
        return newProvider
    }

    /**
     * Reloads from the live NLE model. Nothing happens without a player, session or model, and
     * startEditorProLoad also needs cachedParams.
     */
    override fun refreshPreview() {
        val player = editPreviewApi.getPlayerLiveData().value as EditPreviewPlayer?
        if (player != null) {
            val session = NLESessionHelper.sessionOf(player)
            if (session != null) {
                val nleModel = session.nleEditor.getNLEModel() ?: return
                val editor = session.editor
                startEditorProLoad(nleModel, null, editor, editor.getPlaybackModel().duration)
            }
        }
    }

    fun notifyHide() {
        hideEvent.setValue(Unit)
    }

    /**
     * Resizes the surface to the video size only outside Nows mode and only when both dimensions
     * are positive. Looping and gesture disabling are applied whenever a host context exists.
     */
    fun restorePreviewSize() {
        val sizeProvider = videoSizeProvider
        if (sizeProvider != null && !NowsModeUtils.isNowsMode(model) && sizeProvider.getVideoHeight() > 0 && sizeProvider.getVideoWidth() > 0) {
            val view = editPreviewApi.getSurfaceLiveData().value as View?
            PreviewSizeAdjuster.resize(sizeProvider.getVideoWidth(), sizeProvider.getVideoHeight(), view)
        }
        getHostContext()?.getPlayer()?.setLoop(true)
        getHostContext()?.getEditor()?.getGestureController()?.setEnabled(false)
    }
}
