package app.ui

import Y.ACallableS1S1112000_15
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.commerce.tools.mission.service.ICommerceToolsMissionService
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.performance.OpenEditMusicPanelPerformanceMonitor
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS157S1100000_15
import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15

/**
 * The scene implements PreviewCallbacks itself and returns itself as apiComponent, so the
 * container resolves this same instance as its API.
 */
class EditMusicScene(override val diContainer: DiContainer) : BaseComponent2(), PreviewCallbacks, DiContainerOwner {
    override val apiComponent: ComponentMarker
        get() = this

    /**
     * The non-null delegates are dereferenced directly. The nullable ones from lazyInjectOrNull
     * are only reached through safe calls or null checks, so if one is not registered, that step
     * is skipped.
     */
    val editGlobalLoadingApi: ProgressListener4 by DiProvider.lazyInject(diContainer, ProgressListener4::class.java, null)
    val editPreviewApi: VideoPublishEditView by DiProvider.lazyInject(diContainer, VideoPublishEditView::class.java, null)
    val editCutMusicApi: AudioState? by DiProvider.lazyInjectOrNull(diContainer, AudioState::class.java, null)
    private val editMusicApi: MusicPanelApi? by DiProvider.lazyInjectOrNull(diContainer, MusicPanelApi::class.java, null)
    private val editAdapterApi: EditorComponentsHolder by DiProvider.lazyInject(diContainer, EditorComponentsHolder::class.java, null)
    private val editEffectApi: EditEffectApi? by DiProvider.lazyInjectOrNull(diContainer, EditEffectApi::class.java, null)
    val editToolbarApi: CreativeViewModel? by DiProvider.lazyInjectOrNull(diContainer, CreativeViewModel::class.java, null)
    private val editNavApi: VideoRecordController by DiProvider.lazyInject(diContainer, VideoRecordController::class.java, null)
    private val editPrePublishApi: EditPrePublishApi by DiProvider.lazyInject(diContainer, EditPrePublishApi::class.java, null)
    private val editAudioCopyrightDetectApi: ImageEditCallbacks? by DiProvider.lazyInjectOrNull(diContainer, ImageEditCallbacks::class.java, null)
    private val editStickerApi: EditStickerApi? by DiProvider.lazyInjectOrNull(diContainer, EditStickerApi::class.java, null)
    private val editAdjustClipsApi: AudioTrackEditor? by DiProvider.lazyInjectOrNull(diContainer, AudioTrackEditor::class.java, null)
    val activity: HostActivity by DiProvider.lazyInject(diContainer, HostActivity::class.java, null)
    val model: VideoPublishEditModel by DiProvider.lazyInject(diContainer, VideoPublishEditModel::class.java, null)
    val rootScene: BaseScene3 by DiProvider.lazyInject(diContainer, BaseScene3::class.java, null)
    val musicController: MusicPreviewApi by DiProvider.lazyInject(diContainer, MusicPreviewApi::class.java, null)
    private val editRootScene: BaseEditFragment by DiProvider.lazyInject(diContainer, BaseEditFragment::class.java, null)

    /**
     * Holds this same instance. asMusicEntry hands it out typed only as PreviewCallbacks.
     */
    private val previewCallbacks: PreviewCallbacks = this

    private fun applyMusicPreviewState(preview: Boolean) {
        this.editMusicApi?.setLoadingVisible(preview)
    }

    private fun pauseMusicTrack() {
        this.editMusicApi?.reset()
    }

    /**
     * Looks up IMusicService through pluggableSpi on every call; when no implementation is
     * returned, nothing happens.
     */
    private fun releaseMusicService() {
        val musicService = pluggableSpi(IMusicService::class.java) as IMusicService?
        musicService?.release()
    }

    private fun reportTrimClick() {
        val creationId = this.model.creationId
        val musicBuzModel = this.model.creativeModel.musicBuzModel
        // Reports the panel close with a fixed page name and the reason "trim_click_done". The
        // music id is derived from the model's current musicBuzModel.
        MusicPanelEventHelper.reportCloseMusicPanel("video_shoot_page", creationId, MusicIdUtils2.getMusicId(musicBuzModel), "trim_click_done")
    }

    private fun applyMusicChange(preview: Boolean) {
        // In stick-point mode no change is applied. A toast appears only when the edit was not
        // opened from a draft, and the method returns either way.
        if (this.model.isStickPointMode) {
            if (!this.model.mIsFromDraft) {
                val host = this.activity
                ToastHelper7.show(host, 2051, CreativeToastBuilder().apply { messageRes(R.string.szh); isTuxToastLegacy(true) })
            }
            return
        }
        val editToolbar = this.editToolbarApi
        // Toolbar item 1 is unlocked only when the toolbar is an EditToolbarView; other toolbar
        // types are left untouched.
        if (editToolbar is EditToolbarView) {
            (editToolbar as? EditToolbarView)?.setItemLocked(1, false)
        }
        // Playback is paused before the panel state changes and is only resumed by the setPlaying
        // call at the end.
        MusicServiceHolder.musicService.pause()

        var shouldTransitionToComplete: Boolean
        // With the switch off, the panel always takes the hide path. With it on, the result of
        // isMusicServiceActive decides: a service that is present but disabled gives false, which
        // leads to the report, reset and release path.
        if (CachedBoolSwitchL.isEnabled()) {
            shouldTransitionToComplete = isMusicServiceActive()
        } else {
            shouldTransitionToComplete = true
        }
        if (shouldTransitionToComplete) {
            applyMusicPreviewState(preview)
            this.editPreviewApi.updatePanelVisibility(false, false, false, false)
        } else {
            reportTrimClick()
            pauseMusicTrack()
            releaseMusicService()
        }
        val extractedMusic = extractAVMusic(this.model.creativeModel.musicBuzModel)
        // A null extracted music counts as not MV theme music. Playback then depends only on
        // DraftMusicUtils.shouldPlayMusic.
        val isMvThemeMusic = extractedMusic?.isMvThemeMusic() == true
        this.musicController.setPlaying(DraftMusicUtils.shouldPlayMusic(this.model) && !isMvThemeMusic)
    }

    /**
     * Returns true unless a service exists and its isEnabled() is false. So no service gives true,
     * an enabled service gives true, and a disabled one gives false.
     */
    private fun isMusicServiceActive(): Boolean {
        val musicService = pluggableSpi(IMusicService::class.java) as IMusicService?

        return (musicService != null && musicService.isEnabled() == false) == false
    }

    /**
     * Builds the tracking parameters that showAudioClearPopup sends with its event. new_draft_id
     * is added only when it is non-empty.
     */
    fun buildEditTrackParams(): EventParams7 {
        val params = EventParams7()
        params.putString("enter_from", "video_edit_page")
        params.putString("creation_id", this.model.creationId)
        if (!TextUtils.isEmpty(this.model.newDraftId)) {
            params.putString("new_draft_id", this.model.newDraftId)
        }
        return params
    }

    private fun resetEditState() {
        // Uses the same stick-point guard as applyMusicChange. Past it, the steps run in order:
        // refresh the text stickers, reset the toolbar, install a fresh collage state, mute, hide
        // the music panel, and report.
        if (this.model.isStickPointMode) {
            if (!this.model.mIsFromDraft) {
                val host = this.activity
                ToastHelper7.show(host, 2051, CreativeToastBuilder().apply { messageRes(R.string.szh); isTuxToastLegacy(true) })
            }
            return
        }
        this.getEditPanelController()?.refreshTextStickers()
        editToolbarApi?.reset()
        editPreviewApi.getCollageStateLiveData().setValue(CollageStateFactory.create())
        editNavApi.setMuted(true)
        musicController.hideMusicPanel()
        AiPanelReporter.reportMusicPanelOpened(model)
    }

    private fun finishMusicSelection(musicId: String) {
        // Skips the commit when the lifecycle is below CREATED, so the committer is not used on a
        // scene that has not been created or has been destroyed.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }
        val adjustClipApi = this.editStickerApi
        if (adjustClipApi != null) {
            // Commits the given music id in DONE mode through the sticker API's committer; a
            // missing API or committer turns this into a no-op.
            adjustClipApi.getCommitter()?.commit(musicId, CommitMode.DONE)
        }
    }

    override fun loadMusicAsync(path: String, udur: Int, c: Int, vid: Int, iType: Boolean) {
        // Signals the loading API before the work starts. Both the callable and its
        // MvMusicChangeCallback continuation run on the main executor, and each receives this
        // scene, the path and iType.
        this.editGlobalLoadingApi.onFinish(1115)
        TaskExecutor9.call(ACallableS1S1112000_15(udur, c, this, path, iType, 0), TaskExecutor9.mainExecutor, null).continueWith(MvMusicChangeCallback(vid, udur, this, path, iType), TaskExecutor9.mainExecutor, null)
    }

    override fun onMusicPanelRequested() {
        // Opens the panel with the discard prompt allowed and applyChange true, which only matters
        // on the AI panel route.
        onTogglesChanged(true, true, false)
    }

    fun asMusicEntry(): PreviewCallbacks = this.previewCallbacks

    override fun onCreate() {
        super.onCreate()
        // The draft check only runs for drafts, for logged-out users, outside duet, stitch and
        // stick-point modes, and when DraftMusicUtils does not skip it. It also needs extractable
        // music.
        if (this.model.mIsFromDraft) {
            val enableAutoEnterMusicPage = (!ServiceLocator30.getInstance().accountService.isLoggedIn() && !this.model.isDuet() && !this.model.isStitchMode() && !this.model.isStickPointMode() && !DraftMusicUtils.shouldSkipMusicCheck(this.model))
            val music = extractAVMusic(this.model.creativeModel.musicBuzModel)
            if (music != null && enableAutoEnterMusicPage) {
                DraftMusicUtils.checkMusicList(music.mergedMusicList, AwS374S0200000_15(this, music, 95))
            }
        }
    }

    fun saveMusicSelection(musicPath: String) {
        // In photo creation with the zoom gate on and a temporary image album, any publish or
        // upload in progress is cancelled before the music changes.
        if (ZoomFeatureGate.isEnabled() && PublishEditHelper3.isPhotoCreationMode(this.model)) {
            val imageAlbumData: ImageAlbumData? = this.model.imageAlbumData
            if (imageAlbumData != null && imageAlbumData.isTempImageMode()) {
                val publishApi = ServiceLocator30.getInstance().publishService
                if (publishApi.isPublishing() || publishApi.isUploading()) {
                    publishApi.cancelPublish(this.model, "cancel_no_permission_music")
                }
            }
        }
        // The shared current path is set before applyMusic runs. After that the panel is expanded,
        // the controller gets the same path, and the workspace, if any, is refreshed.
        MusicApplier.currentMusicPath = musicPath
        MusicApplier.applyMusic(null, false, this.model.creativeModel.musicBuzModel)
        this.musicController.setPanelExpanded(true)
        this.musicController.setMusicPath(musicPath)
        this.model.workspace?.refresh()
    }

    fun showAudioClearPopup(musicPath: String) {
        // No popup is shown in duet, stitch or canvas mode.
        if (this.model.isDuet() || this.model.isStitchMode() || CanvasChecker.isCanvasMode(this.model.canvasVideoData)) {
            return
        }
        val value = this.model.creationId
        // The Keva flag is keyed by creationId and defaults to true. Only a stored false shows the
        // dialog; before that, the shown flag is recorded and saved to the draft.
        if (!(KevaRepo.keva.value as Keva).getBoolean(value, true)) {
            PublishDraftFlagStore.setAudioClearShown(this.model, true)
            PublishDraftFlagStore.save(this.model)
            ServiceLocator30.getInstance().getDialogService().showAudioClearDialog(this.activity, AwS157S1100000_15(this, musicPath, 5))
            EventTracker43.onEvent("show_audio_clear_popup", buildEditTrackParams().params)
        } else if (!PublishDraftFlagStore.getDraftFlag(this.model)) {
            PublishDraftFlagStore.setDraftFlag(this.model, true)
            PublishDraftFlagStore.save(this.model)
            this.editToolbarApi?.setTabIndex(1)
        }
    }

    override fun onMusicPanelClose() {
        applyMusicChange(false)
    }

    override fun onTogglesChanged(showDiscard: Boolean, applyChange: Boolean, flag: Boolean) {
        this.editPrePublishApi.cancel()
        this.editAdjustClipsApi?.dismiss()
        ShortVideoHolder.helper.start(OpenEditMusicPanelPerformanceMonitor, "start_choose_music")
        val commerceAPI = pluggableSpi(ICommerceToolsMissionService::class.java) as ICommerceToolsMissionService?
        commerceAPI?.onChooseMusic(this.activity, this.model)
        val requireCopyrightCheck: Boolean
        if (this.editAudioCopyrightDetectApi?.isDirty() == true) {
            this.editAudioCopyrightDetectApi?.clearState()
        }
        requireCopyrightCheck = (AudioCopyrightHelper.needsCopyrightCheck(this.model) && !AudioCopyrightDetectDowngrade.isEnabled())
        // The discard prompt needs the UX variant to differ from 1, showDiscard to be true and the
        // downgrade to be off. If confirmDiscard returns true, opening stops here; a null API
        // counts as false.
        if (AudioCopyrightDetectionUx.getAudioCopyrightDetectionUx() != 1 && showDiscard && !AudioCopyrightDetectDowngrade.isEnabled()) {
            if (this.editAudioCopyrightDetectApi?.confirmDiscard("video_edit_page", "click_add_sound", requireCopyrightCheck, null, AwS542S0100000_15(this, 653)) ?: false) {
                return
            }
        }
        if (MusicPanelFlag.isEnabled()) {
            AppSession.getInstance().copyrightInfo = AudioCopyrightHelper2.build(this.model, false, false)
        }
        // On the AI panel route, entry is reported and applyMusicChange runs with applyChange; the
        // readiness branch below is skipped.
        if (CommerceLoginUtils.isAiPanelEnabled()) {
            AiPanelReporter.reportEnterMusicPanel(model, false, "ai_panel", null, null)
            applyMusicChange(applyChange)
            return
        }
        // If the video is ready, only the loading state is cleared. Otherwise entry is reported as
        // "other" and the edit state is reset.
        if (editRootScene.isVideoReady()) {
            editRootScene.setLoading(false)
        } else {
            AiPanelReporter.reportEnterMusicPanel(model, false, "other", null, null)
            resetEditState()
        }
    }

    fun handleBackPressed(): Boolean {
        // Returns true, consuming the back press, when there is a time effect, any effect, info
        // stickers, or the controller reports isEmpty. Before returning, it adds a null sticker,
        // clears the text stickers and clears the effects; any other case returns false.
        if (this.model.timeEffect != null || !CollectionUtils3.isEmpty(this.model.effectList) || this.model.hasInfoStickers() || (getEditPanelController()?.isEmpty() == true)) {
            val panelController = getEditPanelController()
            if (panelController != null) {
                panelController.addTextSticker(null)
            }
            val panelController2 = getEditPanelController()
            if (panelController2 != null) {
                panelController2.clearTextStickers()
            }
            editEffectApi?.clearEffects()
            return true
        }
        return false
    }

    fun showConfirmDialog(musicId: String) {
        val navigationHost2: NavigationHost2? = FragmentManagerProvider.findNavigationHost(this.rootScene)
        // A null navigation host does not block the dialog. Only an existing host whose owner the
        // dialog service refuses makes this return early.
        if (navigationHost2 != null && !ServiceLocator30.getInstance().getDialogService().canShowDialog(navigationHost2.getOwner())) {
            return
        }
        val integer = if (TitleStringHelper.isEnabled()) R.string.srp else R.string.hfq
        val onConfirm = AwS542S0100000_15(this, 654)
        val onCancel = AwS542S0100000_15(this, 655)
        DialogHelper3.showConfirmDialog(activity, R.string.hfr, integer, onConfirm, onCancel)
        // finishMusicSelection runs right after the dialog call returns, with the same musicId.
        finishMusicSelection(musicId)
    }

    /**
     * This is an unchecked cast: a null current value, or one of another type, makes it throw.
     */
    fun getEditAdapterState(): StickerManager2 = this.editAdapterApi.getFilterLiveData().getCurrentValue() as StickerManager2

    /**
     * The controller can be null, so every caller here uses safe calls or null checks.
     */
    private fun getEditPanelController(): TextStickerController2? = this.editRootScene.getTextStickerController()

}
