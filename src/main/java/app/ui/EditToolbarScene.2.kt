package app.ui

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.callbacks.IntValueObserver
import app.callbacks.ModeObserver
import app.callbacks.ObjectObserver
import app.callbacks.ToolbarRunnable
import app.ui.ValueObserver
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.keva.Keva
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.videolength.IVideoLengthChecker
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import com.ss.android.ugc.gamora.editorpro.guide.EditorProGuide
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS11S0002000_15
import kotlin.jvm.internal.AwS128S0110000_15
import kotlin.jvm.internal.AwS157S1100000_15
import kotlin.jvm.internal.AwS26S0001000_15
import kotlin.jvm.internal.AwS28S0010000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.AwS577S0100000_15
import kotlin.jvm.internal.AwS93S0110000_7
import kotlin.jvm.internal.Ref
import toolbar.ToolbarListView
import app.event.ToolbarItemConfig

class EditToolbarScene(override val diContainer: DiContainer) : SceneHost6(), JediViewHost, DiContainerOwner {
    private var toolbarInit = false
    lateinit var toolbarView: ToolbarListView
    var presenter: MixMaterialPresenter? = null
    private var titleBarInit = false
    private var countDownTimer: TimeoutCountDownTimer? = null

    private val editorProApi: EditorProApi? by DiDelegates.optional(diContainer, EditorProApi::class.java, null)
    private val gestureService: GestureInteractCallback by DiDelegates.required(diContainer, GestureInteractCallback::class.java, null)
    val editToolbarApi: EditToolbarView by DiDelegates.required(diContainer, EditToolbarView::class.java, null)
    val model: VideoPublishEditModel by DiDelegates.required(diContainer, VideoPublishEditModel::class.java, null)
    private val editPreviewViewModel = SceneViewModelProvider.lazyOf(this, SceneViewModel2::class.java)
    private val editVolumeV2Api: EditVolumeV2Api? by DiDelegates.optional(diContainer, EditVolumeV2Api::class.java, null)
    private val editAdapterApi: EditComponentsHolder? by DiDelegates.optional(diContainer, EditComponentsHolder::class.java, null)
    private val imageEditPreviewApi: ImageEditPreviewApi? by DiDelegates.optional(diContainer, ImageEditPreviewApi::class.java, null)
    private val aiLivePhotoApi: AILivePhotoApi? by DiDelegates.optional(diContainer, AILivePhotoApi::class.java, null)
    private val templateAutoCutAIApi: AutoCutView? by DiDelegates.optional(diContainer, AutoCutView::class.java, null)
    private val editAutoCutApi: EditAutoCutApi? by DiDelegates.optional(diContainer, EditAutoCutApi::class.java, null)
    private val pendingKeys: MutableSet<String> = LinkedHashSet()
    private val itemProvider: Lazy<Any?> = lazy(AwS542S0100000_15(this, 791))
    private val holderFactory: Lazy<Any?> = lazy(AwS542S0100000_15(this, 790))
    private val tipManagerHolder: Lazy<Any?> = lazy(AwS542S0100000_15(this, 792))

    val sceneViewModel: SceneViewModel2
        get() = editPreviewViewModel.value as SceneViewModel2

    val listStore: ToolbarItemHolderFactory
        get() = holderFactory.value as ToolbarItemHolderFactory

    val tipManager: ViewHolderFactory
        get() = tipManagerHolder.value as ViewHolderFactory

    fun showAiLiveFailTip() {
        val failReasonMsg = model.getAILivePhotoModel().getFailInfo().failReasonMsg
        val text = if (failReasonMsg == null || failReasonMsg.length == 0)
            StudioStrings.get(StudioStringKey.POST_TOAST_TRY_RESTORED)
        else
            failReasonMsg
        val retryText = StudioStrings.get(StudioStringKey.POST_TOAST_CTA_RETRY)
        showTipForType(
            1800,
            PromoteConfig2(
                TipType3.TUX_TIP_AI_LIVE_FAIL_RETRY, text, "", false, -1L, null,
                GuideIconPosition.BELOW_ICON, AFwS191S0000000_15.`get$arr$`(301),
                AwS542S0100000_15(this, 787), GuideBadge.TUX_TIP, null, null, retryText, 3104
            )
        )
    }

    fun showAiLiveProgressTip(progressState: ProgressState) {
        showTipForType(
            1800,
            PromoteConfig2(
                TipType3.TUX_TIP_AI_LIVE_PROGRESS, getPeopleDisclaimerText(progressState.remainingTime), "", false,
                -1L, null, GuideIconPosition.BELOW_ICON, AwS542S0100000_15(this, 788),
                AwS542S0100000_15(this, 789), GuideBadge.TUX_TIP, null, null, null, 7200
            )
        )
    }

    fun filterItems(items: List<EditToolbarItemModel>): List<EditToolbarItemModel> {
        if (EditModeUtils.isPhotoEditMode(model)) {
            // The 0x2000 flag is ignored when matching hidden item types
            return items.filter {
                !listOf(17, 1200, 15, 21, 6, 20, 2, 1800, 1100, 16, 25).contains(it.type and 0x2000.inv())
            }
        }
        if (ContentInfoUtils.isSimplifiedToolbar(model)) {
            return items.filter { !listOf(21, 15, 2, 20).contains(it.type) }
        }
        return items
    }

    fun getPeopleDisclaimerText(remainingTime: Long): String {
        if (model.creativeModel.aiLivePhotoModel.pageDataCache.fallbackToOldModel == true
            && SettingsProvider.getPrimaryProvider().getBoolean(31744, "studio_enable_ai_alive_people_disclaimer", true, false)
        ) {
            if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "studio_enable_ai_alive_people_disclaimer_model_visible", true, false)) {
                if (StudioStringsGate.isEnabled()) {
                    return StudioStrings.get(StudioStringKey.EDITING_PAGE_TOOLTIP_PEOPLE_DISCLAIMER1)
                }
                return requireSceneContext().getString(R.string.cjv)
            }
            if (StudioStringsGate.isEnabled()) {
                return StudioStrings.get(StudioStringKey.EDITING_PAGE_TOOLTIP_PEOPLE_DISCLAIMER2)
            }
            return requireSceneContext().getString(R.string.cjw)
        }
        return PluralFormatter.format(R.plurals.m, R.plurals.l, remainingTime, requireSceneContext())
    }

    fun computeTopOffset(): Int {
        val layoutConfig: TopBarLayoutConfig? = AnalyticsHolder.layoutConfig
        val context = requireSceneContext()
        if (FeatureFlags48.isTopBarAdaptive() && layoutConfig != null && sceneContext != null) {
            return layoutConfig.getLayoutParams(context).topMargin + DimenUtils3.roundToPx(DpConverter.dpToPx(12)) +
                (if (layoutConfig.isBelowStatusBar()) ScreenUtils.getStatusBarHeight(context) else 0)
        }
        return BoundsConstants.minSize + ScreenUtils.getStatusBarHeight(context)
    }

    fun getStickPointSwitchOn(): Boolean {
        if (!model.editMusicSyncMode) {
            val session = sceneViewModel.getDraftSession().value as DraftSession?
            val extra = session?.let { EditorResolver.getEditorContext(it) }?.editor
                ?.LJIIIIZZ()?.mainTrack?.getExtra("ep_stick_point_switch")
            if ("true" != extra) {
                return false
            }
        }
        return true
    }

    fun hasValidTrackSlots(): Boolean {
        val session = sceneViewModel.getDraftSession().value as DraftSession?
        val tracks = session?.let { EditorResolver.getModel(it) }?.tracks
        val slots: Collection<NLETrackSlot> = if (tracks != null) {
            val list = ArrayList<NLETrackSlot>()
            for (track in tracks) {
                list.addAll(track.LJIILLIIL())
            }
            list
        } else {
            emptyList()
        }
        for (slot in slots) {
            if (TrackUtils.isMediaSlot(slot) && slot.getExtra("is_from_template") != "true") {
                return true
            }
        }
        return false
    }

    private fun buildItemConfigs(items: List<EditToolbarItemModel>): List<ToolbarItemConfig> {
        return items.filter { it.type != 24 }.map { item ->
            val collapsedMode = toolbarView.isCollapsedMode()
            val visible = editToolbarApi.itemVisible(item.type)?.value ?: true
            val enabled = editToolbarApi.itemEnabled(item.type)?.value ?: true
            val selected = editToolbarApi.itemSelected(item.type)?.value ?: item.defaultSelected
            ToolbarItemConfigFactory.create(item, model, collapsedMode, ToolbarItemState(visible, selected, enabled))
        }
    }

    fun initToolbar() {
        EditOnceFlagStore.log("initTitleBar")
        titleBarInit = true
        EditOnceFlagStore.log("buildToolbarListView isToolbarInit: $toolbarInit")
        if (toolbarInit) {
            val store = listStore
            store.submitList(buildItemConfigs(filterItems((itemProvider.value as ItemProvider3).getItems())), false, null)
        } else {
            toolbarInit = true
            toolbarView.bindAdapter(listStore, AwS542S0100000_15(this, 744))
            val store = listStore
            store.submitList(buildItemConfigs(filterItems((itemProvider.value as ItemProvider3).getItems())), false, null)
            if (!ServiceLocator30.get().getAccountService().isRestricted()) {
                if (!EditorProNleSync.isGuideDisabled(model)) {
                    sceneViewModel.getPreviewState().observe(this, ModeObserver(this, 42))
                }
            }
            if (ToolbarGuideFlag.isEnabled() && !ContentInfoUtils.isImageMode(model) && !OfflineUselessPopupChecker.shouldSkip()) {
                sceneViewModel.getPreviewState().observe(this, ObjectObserver(this, 151))
            }
            CoroutineLauncher6.launch(
                lifecycleScope, CoroutineDispatchers.background, null,
                NewEditDmGroupChatPromoteTask(this, null), 2
            )
        }
        if (model.isAutoEnhanceEnable) {
            if (EditorProNleSync.autoEnhanceGuide == null) {
                val activity = mActivity
                if (activity is HostActivity) {
                    EditorProNleSync.autoEnhanceGuide = EditorProGuide(activity, model, AwS542S0100000_15(this, 756))
                    val currentUserID = ServiceLocator30.get().getAccountService().getCurrentUserID()
                    EditorProNleSync.autoEnhanceGuide?.shouldShow = !ExperimentHelper2.isGuideShown(currentUserID)
                }
            }
            val shouldShow = EditorProNleSync.autoEnhanceGuide?.shouldShow ?: false
            EditorProNleSync.autoEnhanceGuide?.show(AwS93S0110000_7(this, shouldShow, 17))
        }
        val value = sceneViewModel.getDraftSession().value as DraftSession?
        if (model.isStickPointMode) {
            editToolbarApi.setItemVisible(8, false)
            editToolbarApi.setItemVisible(7, false)
            editToolbarApi.setItemEnabled(7, false)
        }
        val volumeApi = diContainer.get(CameraEventBus::class.java, null).findComponent(EditVolumeV2Api::class.java)
        if (volumeApi == null || !volumeApi.isAvailable()) {
            editToolbarApi.setItemVisible(7, false)
            editToolbarApi.setItemEnabled(7, false)
        }
        if (DraftCheck.isMultiClip(model)) {
            if (DraftCheck.canEditClips(model)) {
                editToolbarApi.setItemEnabled(6, true)
            } else {
                editToolbarApi.setItemEnabled(6, false)
            }
        }
        if (DraftCheck.isRecordedVideo(model) && model.origin == 2) {
            editToolbarApi.setItemEnabled(6, true)
        }
        if (PublishEditUtils2.isSupported(model, EditHandlerKey.current())) {
            editToolbarApi.setItemEnabled(25, true)
        } else {
            editToolbarApi.setItemEnabled(25, true)
        }
        if (ContentInfoUtils.isNoAudioMode(model)) {
            editToolbarApi.setItemVisible(11, false)
            editToolbarApi.setItemActive(11, true)
        } else if (!VideoEditPageUtils.isVoiceDisabled(model) && !ListRemover.isTemplateMode(value, model)
            || TemplateMusicIdResolver.canOverrideVoice(model)
        ) {
            val canvasVideoData = model.canvasVideoData
            if (canvasVideoData != null && CanvasChecks.isSolidBackground(canvasVideoData)) {
                editToolbarApi.setItemVisible(11, false)
                editToolbarApi.setItemActive(11, false)
            } else if (VideoEditPageUtils.isVoiceVolumeSupported(model) && model.voiceVolume > 0.0f || model.hasRecord()
                || CaptionEligibility.hasVoiceContent(model, null)
            ) {
                editToolbarApi.setItemVisible(11, true)
                editToolbarApi.setItemActive(11, true)
            } else if (VideoEditPageUtils.isInlineCaptionSupported(model) && model.creativeModel.inlineCaptionModel != null) {
                editToolbarApi.setItemVisible(11, true)
                editToolbarApi.setItemActive(11, true)
            } else {
                editToolbarApi.setItemVisible(11, false)
                if (ContentInfoUtils.isSlideshowMode(model)) {
                    editToolbarApi.setItemActive(11, false)
                }
            }
        } else {
            editToolbarApi.setItemVisible(11, false)
            editToolbarApi.setItemActive(11, true)
        }
        if (model.isCurrentAutoCutMode) {
            editToolbarApi.setItemEnabled(26, false)
            editToolbarApi.setItemSelected(26, false)
        } else {
            editToolbarApi.setItemEnabled(26, true)
        }
        val musicFlag = Ref.BooleanRef()
        musicFlag.element = if (FeatureFlagE.isEnabled())
            !model.isDuet && model.getMMusicPath() != null && !model.isStickPointMode
        else
            !model.isDuet && model.getMMusicPath() != null && !model.isStickPointMode
                && !ContentInfoUtils.isMusicLocked(model)
        val music = extractAVMusic(model.creativeModel.musicBuzModel)
        if (model.isMvThemeVideoType && music != null) {
            val mvCreateVideoData = model.mvCreateVideoData
            if (!PortalGuard.isNullOrEmpty(mvCreateVideoData?.musicIds)) {
                val musicIds: List<String> = model.mvCreateVideoData?.musicIds ?: emptyList()
                if (musicIds.contains(music.musicId)) {
                    musicFlag.element = false
                }
            }
        }
        if (FeatureFlagF.isEnabled()) {
            val container = diContainer
            if (ServiceHelper.isEditorHost(model)) {
                container.get(CameraEventBus::class.java, null)
                    .whenAvailable(MusicPanelApi::class.java, AwS577S0100000_15(musicFlag, 505))
            } else {
                val musicPanelApi = container.getOrNull(null, MusicPanelApi::class.java) as MusicPanelApi?
                musicPanelApi?.setMusicEnabled(musicFlag.element)
            }
        } else {
            editToolbarApi.setItemEnabled(8, musicFlag.element)
            sceneViewModel.getDraftSession().observe(SceneNavigationUtils.viewLifecycleOwner(this), ValueObserver(this, 151))
        }
        val musicFeatureEnabled = FeatureFlagF.isEnabled()
        if ((ContentInfoUtils.isImageMode(model) || ContentInfoUtils.isSlideshowMode(model)) && musicFeatureEnabled) {
            editToolbarApi.setItemEnabled(8, false)
            editToolbarApi.setItemVisible(8, false)
        }
        if (ContentInfoUtils.isImageMode(model)) {
            val imageAlbumData = model.imageAlbumData
            if (imageAlbumData != null) {
                val imageList = imageAlbumData.imageList
                if (imageList != null && imageList.size == 1) {
                    val previewMode: LivePhotoPreviewMode? = model.imageAlbumData?.imageList
                        ?.getOrNull(0)?.srcLiveInfo?.livePhotoPreviewMode
                    startLivePhotoCountdown(previewMode)
                }
            }
        }
        val audioEnhanceParam = if (AudioEnhanceSwitch.isEnabled()) model.audioEnhanceParam else null
        if (audioEnhanceParam != null && AudioEnhanceGate.isApplicable(audioEnhanceParam, model)) {
            editToolbarApi.setItemActive(14, true)
            val toolbar = editToolbarApi
            val param = model.audioEnhanceParam
            toolbar.setItemSelected(14, if (param != null) AudioEnhanceState.isOn(param) else false)
        } else {
            editToolbarApi.setItemActive(14, false)
        }
        if (editToolbarApi.itemEnabled(20)?.value == false) {
            editToolbarApi.setItemEnabled(20, false)
        } else {
            editToolbarApi.setItemEnabled(20, true)
        }
        if (VideoEditPageUtils.isVoiceDisabled(model) || ListRemover.isTemplateMode(value, model)
            || ContentInfoUtils.isNoAudioMode(model) || ListRemover.isKaraokeMode(value, model)
        ) {
            editToolbarApi.setItemEnabled(20, false)
        }
        if (TemplateUsage.supportsEditorPro(value, model)) {
            if (hasValidTrackSlots()) {
                editToolbarApi.setItemSelected(2, true)
            } else {
                editToolbarApi.setItemSelected(2, false)
            }
        }
        val activeData = editToolbarApi.itemActive(1105)
        if (activeData != null && activeData.value == false) {
            editToolbarApi.setItemActive(1105, false)
        }
        if (MixEditingFeatureSwitch.isEnabled(model) || AutoCaptionSwitch.isEnabled(model) || CaptionEntry.isAvailable(model)) {
            val useTemplate = model.isCurrentAutoCutMode || TemplateUsage.isTemplateDraft(value, model)
                || TemplateUsage.isFromTemplate(model, null, value)
            StudioLog.i("NewEditToolbarScene -> useTemplate = $useTemplate")
            val captionVisible = (!model.creativeModel.stickerModel.isAiCaptionAdded
                || model.creativeModel.stickerModel.memeSoundMusicParam == null || !MemeSoundSwitch.isEnabled())
                && (!useTemplate || ListRemover.allowsCaption(model))
            editToolbarApi.setItemVisible(15, captionVisible)
            if (useTemplate && !getStickPointSwitchOn()) {
                if (!TemplateStickPoint.isLocked(model)) {
                    editToolbarApi.setItemSelected(21, true)
                }
            } else {
                editToolbarApi.setItemSelected(21, false)
            }
        }
        if (ContentInfoUtils.isTextItemToggleable(model)) {
            editToolbarApi.setItemEnabled(23, model.hasTextSticker())
        }
        if (model.creativeModel.pugcTemplateData.featureCodes.contains(FeatureCode.UGC_I2V_FRAME.value)) {
            editToolbarApi.setItemVisible(15, false)
            editToolbarApi.setItemVisible(11, false)
            editToolbarApi.setItemEnabled(11, false)
        }
        updateAiLivePhotoItems()
        if (!DraftCheck.isRecordedVideo(model)) {
            GuideFlagHolder.setGuide(-1, "voice")
        } else {
            GuideFlagHolder.setGuide(GuideFlagHolder.VOICE, "voice")
        }
        if (CanvasChecks.isCanvasMode(model.canvasVideoData) && !CanvasChecks.isGestureDisabled(model.canvasVideoData)
            && !ContentInfoUtils.isCanvasDisabled(model) && model.creativeModel.aiCreateModel == null
        ) {
            GuideFlagHolder.setGuide(GuideFlagHolder.CANVAS_GESTURE, "canvas_gesture")
        }
        if (ContentInfoUtils.isCutOptimizedEnabled(model) && VideoEditPageUtils.isCutSupported(model)) {
            GuideFlagHolder.setGuide(GuideFlagHolder.CUT_OPTIMIZED, "cut_optimized")
        }
    }

    fun showPhotoTemplateTip() {
        if (PhotoTemplateEntranceHelper.isEnabled(model, false) && !EditModeUtils.isPhotoEditMode(model)) {
            if (DeviceCapabilityUtils.isLowEnd(model)) {
                return
            }
            val string = getString(R.string.frl)
            val key = "keva_repo_photo_template" + ServiceLocator30.get().getAccountService().getCurrentUserID()
            EditOnceFlagStore.showOnce(key, "keva_repo_photo_template", AwS157S1100000_15(this, string, 6))
        }
    }

    fun setAiLiveItemsVisible(visible: Boolean) {
        editToolbarApi.setItemVisible(8000, visible)
        editToolbarApi.setItemVisible(8001, visible)
        editToolbarApi.setItemEnabled(8000, visible)
        editToolbarApi.setItemEnabled(8001, visible)
    }

    fun showProgressTipOrDelay(progressState: ProgressState) {
        val value = editToolbarApi.getToolbarVisibility().value as Pair<Boolean, Boolean>?
        if (value != null && !value.first) {
            return
        }
        if (toolbarView.isExpanded()) {
            toolbarView.collapse()
            SceneHandler.postDelayed(this, ToolbarRunnable(this, progressState, 36), 500L)
            return
        }
        showAiLiveProgressTip(progressState)
    }

    fun showTipForType(type: Int, tipConfig: PromoteConfig2): Boolean {
        val listView = toolbarView
        val itemConfig = listView.getCurrentDisplayListData().firstOrNull { it.itemModel.type == type }
        if (itemConfig != null) {
            val holder = listView.getItemMap()[itemConfig.key] as ItemViewHolder25?
            if (holder != null) {
                val anchor = holder.getAnchor()
                if (anchor != null) {
                    val parent = toolbarView.parent
                    if (parent is ViewGroup) {
                        tipManager.show(parent, anchor, tipConfig)
                        return true
                    }
                }
            }
        }
        return false
    }

    fun setItemEnabledFlag(type: Int, enabled: Boolean) {
        listStore.updateItem(type, AwS28S0010000_15(enabled, 51))
    }

    fun startLivePhotoCountdown(previewMode: LivePhotoPreviewMode?) {
        if (!toolbarInit) {
            return
        }
        if (previewMode == null) {
            return
        }
        val (firstIcon, secondIcon) = LivePhotoIcons.iconsFor(previewMode)
        if (ContentInfoUtils.isImageMode(model)) {
            listStore.updateItem(1105, AwS26S0001000_15(firstIcon, 18))
            return
        }
        countDownTimer?.cancel()
        countDownTimer = TimeoutCountDownTimer(this, 0)
        listStore.updateItem(1105, AwS11S0002000_15(firstIcon, secondIcon, 4))
        countDownTimer?.start()
    }

    fun updateCaptionBarState() {
        val api = sceneViewModel
        val enabled = if (api is VideoPublishEditView) {
            api.isEditorProEnabled() && hasValidTrackSlots()
        } else {
            false
        }
        ViewHolderConfig.runOnMain(AwS128S0110000_15(this, enabled, 9))
    }

    fun updateAiLivePhotoItems() {
        if (!AiLiveEntryChecks.isAiLiveEnabled(model)) {
            return
        }
        if (model.getAILivePhotoModel().isGenerating()) {
            editToolbarApi.setItemVisible(15, false)
            editToolbarApi.setItemVisible(11, false)
            editToolbarApi.setItemVisible(16, false)
            editToolbarApi.setItemVisible(26, false)
            editToolbarApi.setItemVisible(1104, false)
            editToolbarApi.setItemVisible(1105, false)
            if (!MixEditingConditions.isMixEditing(model)) {
                editToolbarApi.setItemVisible(21, false)
            }
            if (StudioAiAliveMixFilterFeature.isEnabled()) {
                val visible = !DraftCheck.isAiLiveMixEnabled()
                editToolbarApi.setItemVisible(8000, visible)
                editToolbarApi.setItemVisible(8001, visible)
            }
            return
        }
        if (model.getAILivePhotoModel().isGenerated()) {
            editToolbarApi.setItemVisible(15, false)
            editToolbarApi.setItemVisible(11, false)
            editToolbarApi.setItemVisible(1104, false)
            editToolbarApi.setItemVisible(26, !model.isCurrentAutoCutMode)
            editToolbarApi.setItemVisible(16, true)
            editToolbarApi.setItemVisible(1105, model.isLivePhotoEdit)
            setAiLiveItemsVisible(false)
            if (!MixEditingConditions.isMixEditing(model)) {
                editToolbarApi.setItemVisible(21, false)
            }
            return
        }
        editToolbarApi.setItemVisible(1800, !PromptUtils.hidesAiLiveEntry(model))
        val captionToolbar = editToolbarApi
        val captionVisible: Boolean
        if (!model.creativeModel.stickerModel.isAiCaptionAdded
            || model.creativeModel.stickerModel.memeSoundMusicParam == null || !MemeSoundSwitch.isEnabled()
        ) {
            val value = sceneViewModel.getDraftSession().value as DraftSession?
            val captionTemplate = ListRemover.isCaptionTemplate(value, model)
            captionVisible = (if (captionTemplate) ListRemover.allowsCaption(model) else !TemplateUsage.isTemplateDraft(value, model))
                && !model.creativeModel.pugcTemplateData.featureCodes.contains(FeatureCode.UGC_I2V_FRAME.value)
        } else {
            captionVisible = false
        }
        captionToolbar.setItemVisible(15, captionVisible)
        val voiceToolbar = editToolbarApi
        val value = sceneViewModel.getDraftSession().value as DraftSession?
        voiceToolbar.setItemVisible(
            11,
            !(ListRemover.isVoiceTemplate(value, model) && VoiceoverEligibility.hasVoiceover(model)
                || ListRemover.isTemplateMode(value, model)
                || ListRemover.isKaraokeMode(value, model) || ContentInfoUtils.isNoAudioMode(model)
                || (VideoEditPageUtils.isVoiceDisabled(model) || ListRemover.isTemplateMode(value, model))
                && !TemplateMusicIdResolver.canOverrideVoice(model)
                || (!VideoEditPageUtils.isVoiceVolumeSupported(model) || !(model.voiceVolume > 0.0f)) && !model.hasRecord()
                && !CaptionEligibility.hasVoiceContent(model, null)
                && (!VideoEditPageUtils.isInlineCaptionSupported(model) || model.creativeModel.inlineCaptionModel == null))
        )
        editToolbarApi.setItemVisible(1104, !model.isCurrentAutoCutMode)
        editToolbarApi.setItemVisible(16, true)
        editToolbarApi.setItemVisible(26, !model.isCurrentAutoCutMode)
        editToolbarApi.setItemVisible(21, true)
        editToolbarApi.setItemVisible(1105, model.isLivePhotoEdit)
        if (!MixEditingConditions.isMixEditing(model)) {
            editToolbarApi.setItemVisible(21, true)
        }
        if (DraftCheck.isAiLiveMixEnabled() && StudioAiAliveMixFilterFeature.isEnabled()) {
            setAiLiveItemsVisible(ListRemover.allowsCaption(model))
        }
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder3
        get() = this

    override val receiver: Receiver
        get() = this

    override val receiverHolder: ReceiverHolder2<SubscriberScope>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toolbarView.setMaxCollapseSlideCnt(
            if (VideoEditPageUtils.isCompactToolbar(model)) (if (IntOneSwitchG.isEnabled()) 4 else 3) else 7
        )
        if (ToolbarOptimizeHelper.getFixedCollapseCount() != -1 && !VideoEditPageUtils.isFixedCollapseDisabled(model)
            && !model.isEnterFromDM
        ) {
            toolbarView.setMaxCollapseSlideFixTotalCnt(ToolbarOptimizeHelper.getFixedCollapseCount())
        }
        toolbarView.setAlwaysHideSaveLocal(
            SettingsProvider.getPrimaryProvider().getBoolean(31744, "studio_put_save_local_to_bottom", true, false)
        )
        toolbarView.addToolbarListener(EditToolbarSheetCallback(this))
        gestureService.addInteractItem(GestureInteractItem(0, SingleTapHandler(this)))
        if (ServiceHelper.isEditorHost(model)) {
            val view: View = toolbarView
            val visibility = view.visibility
            view.visibility = View.GONE
            AttachInfoRecomputeHelper.onVisibilityChanged(visibility, View.GONE, view)
        }
        editToolbarApi.observeItemClick(this, AwS577S0100000_15(this, 554))
        editToolbarApi.getToolbarVisibility().observe(SceneNavigationUtils.viewLifecycleOwner(this), ObjectObserver(this, 156))
        val container = diContainer
        if (ServiceHelper.isEditorHost(model)) {
            container.get(CameraEventBus::class.java, null).whenAvailable(ComponentBase::class.java, AwS577S0100000_15(this, 509))
        } else {
            val componentBase = container.getOrNull(null, ComponentBase::class.java) as ComponentBase?
            componentBase?.observeChanges(this, AwS577S0100000_15(this, 516))
        }
        editToolbarApi.observeItemsReset(this, AwS577S0100000_15(this, 525))
        sceneViewModel.getPreviewState().observe(this, ValueObserver(this, 155))
        sceneViewModel.getPlayState().observe(this, ValueObserver(this, 158))
        editToolbarApi.getToolbarVisibility().observe(this, ValueObserver(this, 159))
        editToolbarApi.getItemClickEvent().LIZ(this, ObjectObserver(this, 161))
        editToolbarApi.observeItemTitle(this, AwS569S0100000_7(this, 476))
        editToolbarApi.observeItemAdded(this, AwS577S0100000_15(this, 519))
        editToolbarApi.observeItemRemoved(this, AwS577S0100000_15(this, 523))
        editToolbarApi.observeItemReplaced(this, AwS577S0100000_15(this, 527))
        if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "studio_guide_save_local_new_entrance_show", true, false)) {
            ServiceLocator30.get().getApplicationService()
            val repoName = "keva_repo_send_to_dm" +
                AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId()
            if (!Keva.getRepo(repoName).getBoolean("keva_repo_send_to_dm", false)) {
                editToolbarApi.getSaveLocalGuideEvent().observe(this, ValueObserver(this, 157))
            }
        }
        val container2 = diContainer
        if (ServiceHelper.isEditorHost(model)) {
            container2.get(CameraEventBus::class.java, null).whenAvailable(MusicPanelApi::class.java, AwS577S0100000_15(this, 512))
        } else {
            val musicPanelApi = container2.getOrNull(null, MusicPanelApi::class.java) as MusicPanelApi?
            if (musicPanelApi != null) {
                musicPanelApi.getPanelEvent()?.LIZ(this, ObjectObserver(this, 160))
            }
        }
        editToolbarApi.observeMoreClick(this, AwS577S0100000_15(this, 536))
        editToolbarApi.getItemsRefresh().observe(this, ValueObserver(this, 160))
        editToolbarApi.itemMessageTip(4)?.observe(this, ValueObserver(this, 162))
        editToolbarApi.itemMessageTip(15)?.observe(this, ValueObserver(this, 164))
        editToolbarApi.itemMessageTip(17)?.observe(this, ValueObserver(this, 165))
        editAdapterApi?.getItemsChangedEvent()?.LJII(this, Lifecycle.State.CREATED, ObjectObserver(this, 149))
        if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "studio_mix_material_update_toolbar_update_count", true, false)) {
            CoroutineLauncher6.launch(lifecycleScope, null, null, NewEditInitObserverCollector(this, null), 3)
        } else {
            val session = sceneViewModel.getDraftSession().value as DraftSession?
            if (session != null) {
                val editor = EditorResolver.getEditorContext(session)?.editor
                if (editor != null) {
                    NleEditorBinder.observe(editor, "NewEditToolbarScene#initObserver", this, ResetTask(this))
                }
            }
        }
        editToolbarApi.getCollapseState().observe(this, ValueObserver(this, 145))
        if (AiLiveEntryChecks.isAiLiveEntryVisible(model)) {
            editToolbarApi.observeAiLiveClick(this, AwS577S0100000_15(this, 496))
            editToolbarApi.getAiLiveProgress().observe(this, ValueObserver(this, 148))
            editToolbarApi.getSaveLocalGuideEvent().observe(this, ValueObserver(this, 149))
            editToolbarApi.getAiLiveResult().observe(this, ValueObserver(this, 150))
        }
        editToolbarApi.observeItemBadge(this, AwS569S0100000_7(this, 473))
        editToolbarApi.observeItemHighlight(this, AwS577S0100000_15(this, 510))
        editToolbarApi.observeItemOrder(this, AwS577S0100000_15(this, 520))
        editToolbarApi.observeItemGuide(this, AwS577S0100000_15(this, 522))
        editToolbarApi.getExpandState().observe(this, ValueObserver(this, 154))
        diContainer.get(CameraEventBus::class.java, null).whenAvailable(AutoCutView::class.java, AwS577S0100000_15(this, 517))
        val toolbar = editToolbarApi
        for (number in EditToolbarItemModel.observedTypes) {
            val itemType = number.toInt()
            toolbar.itemActive(itemType)?.observe(this, IntValueObserver(this, itemType, 7))
            toolbar.itemIcon(itemType)?.observe(this, IntValueObserver(this, itemType, 8))
            toolbar.itemEnabled(itemType)?.observe(this, IntValueObserver(this, itemType, 9))
            toolbar.itemVisible(itemType)?.observe(this, IntValueObserver(this, itemType, 0))
            toolbar.itemSelected(itemType)?.observe(this, IntValueObserver(this, itemType, 1))
        }
        ServiceManager.get().getService(IVideoLengthChecker::class.java).bind(model, sceneViewModel, this)
        if (ToolbarInitConfig.initOnActivityCreated || ContentInfoUtils.isImageMode(model)
            || model.creativeModel.editModel.isFromEditAutoCut || model.isPhotoSwap
        ) {
            initToolbar()
        }
        diContainer.get(CameraEventBus::class.java, null).whenAvailable(MixMaterialPresenter::class.java, AwS577S0100000_15(this, 504))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val photoSwap = model.isPhotoSwap
        if (photoSwap) {
            val view = ToolbarListView(requireSceneContext())
            toolbarView = view
            view.setMinimumWidth(DimenUtils3.roundToPx(DpConverter.dpToPx(150)))
            view.setOrientation(LinearLayout.VERTICAL)
            val topMargin = StatusBarUtils.getHeight(ViewUtils5.findActivity(view.getContext()))
            val screenWidth = ScreenUtils.getScreenWidth(view.getContext())
            val layoutParams = FrameLayout.LayoutParams(-2, screenWidth)
            layoutParams.gravity = Gravity.END
            layoutParams.topMargin = topMargin
            ViewUtils5.applyLayoutParams(view, layoutParams)
            view.setGravity(Gravity.CENTER_VERTICAL)
            return view
        }
        val view = ToolbarListView(requireSceneContext())
        toolbarView = view
        view.setMinimumWidth(DimenUtils3.roundToPx(DpConverter.dpToPx(150)))
        RtlUtils4.updatePadding(
            view, null, computeTopOffset(), null,
            DimenUtils3.roundToPx(DpConverter.dpToPx(if (ContentInfoUtils.hasLargeBottomPadding(model)) 200 else 100)),
            21
        )
        view.setOrientation(LinearLayout.VERTICAL)
        val layoutParams = FrameLayout.LayoutParams(-2, -1)
        layoutParams.gravity = Gravity.END
        ViewUtils5.applyLayoutParams(view, layoutParams)
        view.setMaxHeight(
            ScreenUtils.getFullScreenHeight(requireSceneContext())
                - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(requireSceneContext())
                - view.getPaddingTop() - view.getPaddingBottom()
        )
        if (ToolbarActionSwitch.isEnabled(model)) {
            view.actionsEnabled = true
            if (ContentInfoUtils.isImageMode(model)) {
                view.registerAction("text_sticker", AwS542S0100000_15(this, 742))
                view.registerAction("info_sticker", AwS542S0100000_15(this, 745))
                view.registerAction("image_crop", AwS542S0100000_15(this, 749))
                view.registerAction("edit_filter", AwS542S0100000_15(this, 751))
                view.registerAction("photo_template", AwS542S0100000_15(this, 753))
                view.registerAction("edit_add_yours", AwS542S0100000_15(this, 757))
                view.registerAction("templates", AwS542S0100000_15(this, 759))
                view.registerAction("image_adjust", AwS542S0100000_15(this, 761))
                view.registerAction("auto_enhance", AwS542S0100000_15(this, 764))
                view.registerAction("privacy_setting", AwS542S0100000_15(this, 806))
                view.registerAction("send_dm", AwS542S0100000_15(this, 809))
                view.registerAction("save_local_top_in_image", AwS542S0100000_15(this, 724))
                view.registerAction("save_local", AwS542S0100000_15(this, 728))
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ServiceLocator30.get().getPublishService().unbindLifecycle(lifecycle)
        PreloadReporter.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        if (titleBarInit && ContentInfoUtils.needsRefreshOnResume(model)) {
            val enterFromImagePublishPreview = model.creativeModel.imageEditModel.enterFromImagePublishPreview
            val restored = model.isFromRestoreRecover && diContainer.getOrNull(null, RestoreRecoverApi::class.java) == null
            if (enterFromImagePublishPreview || restored) {
                val onItemsChanged = AwS542S0100000_15(this, 773)
                val items = filterItems(DefaultItemProvider(this, diContainer, onItemsChanged).getItems())
                val store = listStore
                store.submitList(buildItemConfigs(items), false, null)
            }
        }
        showPhotoTemplateTip()
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(viewModel: VM1, function: (S1) -> R): R {
        return function(viewModel.bG2())
    }
}
