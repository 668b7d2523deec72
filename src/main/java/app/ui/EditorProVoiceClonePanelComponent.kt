/*
 * Drives the voice clone panel in the editor: it picks which view the panel shows, plays speaker
 * auditions, and applies a cloned voice's text-to-speech effect to a track slot. The current
 * speaker and its effect bean are held as a pair in speakerInfoHolder and cloneBeanHolder.
 * updateSpeaker writes them, and openPanel, playSpeakerAudition and applyTtsEffect read them.
 * Opening goes through onVoiceCloneToggle, which requires a logged-in account before it reaches
 * openPanel. Every way of closing the panel (toggle off, back press, a bottom bar selection,
 * destroy) stops both playback sources through stopAllPlayback.
 */
package app.ui

import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.mammon.audiosdk.enums.SAMICoreVopState
import com.ss.android.ugc.aweme.services.audio.IVopInstantCloneCameraService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.TTSSpeakerInfo
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.VoiceCloneReadTextEffectBean
import com.ss.android.ugc.gamora.editorpro.tts.EditRepeatMusicPlayer
import com.ss.android.ugc.gamora.editorpro.tts.EditorProTTSHelper
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Presenter for the panel; the base class builds its state, actions and UI from the three
 * providers declared below.
 */
class EditorProVoiceClonePanelComponent(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer,
) : EditPresenterBase<
    VoiceClonePanelApi,
    InstantClonePanelFragment,
    PanelState13,
    VoiceClonePanelActions
>(parentScene, diContainer), VoiceClonePanelApi {
    companion object {
        /**
         * Chooses between the speaker list and the clone guide. The guide path also reports a
         * panel-show metric.
         */
        @JvmStatic
        fun openPanel(
            component: EditorProVoiceClonePanelComponent,
            entry: VoiceClonePanelEntry?,
            force: Boolean,
        ) {
            // The page source is recorded only for a non-null entry: TTS_PANEL maps to
            // "editor_pro_tts" and any other entry maps to "editor_pro_sound".
            if (entry != null) {
                val targetPage = if (entry == VoiceClonePanelEntry.TTS_PANEL) "editor_pro_tts" else "editor_pro_sound"
                val isFromCreateTemplate = component.getEditModel().creativeModel.pugcTemplateData.isFromCreateTemplate
                StateHolder.panelSource = targetPage
                StateHolder.isFromCreateTemplate = isFromCreateTemplate
            }
            // Assigned even when entry is null, so a null entry clears the previous panel type.
            component.panelType = entry
            val recordStateEntry = component.speakerInfoHolder.getValue()
            // Unless forced, a known speaker decides; otherwise the voice engine state does.
            val recordCompleted = if (!force && recordStateEntry != null) {
                recordStateEntry.isRecordCompleted()
            } else {
                // Reached when force is true or no speaker is loaded; here the panel type depends
                // only on the voice engine's reported state.
                VopStateHolder.engine.getCurrentState() == SAMICoreVopState.COMPLETED.getValue()
            }
            // Example: force is false and a loaded speaker reports isRecordCompleted true, so the
            // speaker list opens and the method returns before any metric is reported.
            if (recordCompleted) {
                component.showPanelState { copy(visibility = PlaybackVisibility.SPEAKER_LIST, entry = entry) }
                return
            }
            component.showPanelState { copy(visibility = PlaybackVisibility.CLONE_GUIDE, entry = entry) }
            val editorProTTSContext = component.getEditorContext()
            val draftModel = component.getEditModel()
            MetricsReporter.report(
                "ai_voice_create_panel_show",
                EditorPanelUtils.buildParams(editorProTTSContext, draftModel, entry).params,
            )
        }
    }

    // The session view model is looked up on the first getEditModel call, not at construction.
    private val editModel: DeferredValue<VideoPublishEditModel> = LazyFactory2.create {
        parentScene.getSessionScope().get(VideoPublishViewModel::class.java)
            .videoPublishEditModel
    }
    // Directory handed to initAudioSDKHandler before each SDK-synthesized audition.
    private val audioCacheDir: DeferredValue<String> = LazyFactory2.create {
        PathUtils.getVoiceCloneCacheDir(ObjectContainerBuilderKt.getContext(this))
    }
    private val audioService: DeferredValue<IVopInstantCloneCameraService> = LazyFactory2.create {
        ServiceLocator30.get().getVopInstantCloneCameraService()
    }
    val textStickerApi: EditorProTextNewApi by DiDelegates.lazyInject(diContainer, EditorProTextNewApi::class.java, null)
    override val stateProvider: Function0<PanelState13> = { PanelState13() }
    override val eventProvider: Function0<VoiceClonePanelActions> = { VoiceClonePanelActions(this) }
    override val uiStateProvider: Function0<InstantClonePanelFragment> = { InstantClonePanelFragment(this) }
    // Each emission is observed in observeLiveData and opens the panel for that entry.
    private val panelTypeSource = MutableEvent<VoiceClonePanelEntry>()
    private val loadingFlag = DistinctLiveData(false)
    // Written only together with cloneBeanHolder by updateSpeaker. It is read as speakerLive to
    // decide the panel view and the bottom bar badge.
    private val speakerInfoHolder = DistinctLiveData<TTSSpeakerInfo?>(null)
    private val cloneBeanHolder = DistinctLiveData<VoiceCloneReadTextEffectBean?>(null)

    override val panelTypeEvent: LiveEvent<VoiceClonePanelEntry> = panelTypeSource
    override val loadingLive: LiveDataSourceAdapter<Boolean> = loadingFlag
    override val speakerLive: LiveDataSourceAdapter<TTSSpeakerInfo?> = speakerInfoHolder
    override val cloneBeanLive: LiveDataSourceAdapter<VoiceCloneReadTextEffectBean?> = cloneBeanHolder
    val bottomBarApi: BottomBarApiComponent by DiDelegates.inject(diContainer, BottomBarApiComponent::class.java, null)
    private val epStateApi: EditorProStateApi by DiDelegates.lazyInject(diContainer, EditorProStateApi::class.java, null)
    val epInitLegacyApi: EPSceneLegacyApi by DiDelegates.lazyInject(diContainer, EPSceneLegacyApi::class.java, null)

    // Filled by getEditStickerApi on the first successful lookup.
    private var cachedEditorApi: EditStickerApi? = null
    // Player for locally cached auditions; the previous one is stopped and replaced on each local
    // play.
    private var repeatMusicPlayer: EditRepeatMusicPlayer? = null
    private var loadingDialog: DialogHelper2? = null
    var panelType: VoiceClonePanelEntry? = null

    fun getEditModel(): VideoPublishEditModel = editModel.value

    fun getAudioCacheDir(): String = audioCacheDir.value

    private fun getVopCloneService(): IVopInstantCloneCameraService = audioService.value

    // Ignored while an SDK audition is loading, so a second synthesis request cannot start on top
    // of the first.
    fun playSpeakerAudition(sourceReason: String) {
        if (getState().playbackStatus == PlaybackStatus.LOADING) {
            return
        }
        val selectedSpeaker = speakerLive.getValue()
        val speakerId = selectedSpeaker?.speakerId
        val textSpeakerModel = TextSpeakerModel(sourceReason, speakerId)
        // Cached paths are keyed by the pair of text and speaker id. A miss, an empty path or a
        // missing file falls through to SDK synthesis.
        val audioCache = AudioPathCache.paths
        var localAudioPath: String? = null
        if (audioCache.containsKey(textSpeakerModel)) {
            localAudioPath = audioCache[textSpeakerModel]
        }
        val activityContext = ActivityResolver2.findActivity(ObjectContainerBuilderKt.getContext(this))
        // A cached audition file is played locally; otherwise the voice SDK synthesizes it.
        if (TextEmptyUtils.hasText(localAudioPath) && activityContext != null && LocalFile(localAudioPath).exists()) {
            // The SDK audition is stopped first so two sources never play at once.
            if (getVopCloneService().isPlayingAudition()) {
                getVopCloneService().stopAudition()
            }
            repeatMusicPlayer?.stop()
            repeatMusicPlayer = EditRepeatMusicPlayer(activityContext, localAudioPath)
            // The status is set to PLAYING before play starts; PanelActionAdapter then receives
            // the player's events.
            showPanelState { copy(playbackStatus = PlaybackStatus.PLAYING) }
            repeatMusicPlayer?.run {
                playListener = PanelActionAdapter(this@EditorProVoiceClonePanelComponent)
                play(0)
            }
        } else {
            getVopCloneService().initAudioSDKHandler(getAudioCacheDir())
            // With no speaker id, no request is made and the status stays as it was.
            if (speakerId != null) {
                showPanelState { copy(playbackStatus = PlaybackStatus.LOADING) }
                getVopCloneService().playAudition(
                    sourceReason,
                    speakerId,
                    speakerId,
                    AudioAuditionCallback(sourceReason, speakerId, this),
                )
            }
        }
        // Runs after either branch, including the case where nothing was played.
        StateHolder.setAuditionPlayed(true)
    }

    // Blocking hint dialog; confirming it triggers a runAsync refresh with no callbacks.
    fun showHintDialog() {
        val dialogContext = ObjectContainerBuilderKt.getContext(this)
        val dialogBuilder = AlertDialogBuilder(dialogContext)
        dialogBuilder.cancelable = false
        dialogBuilder.setMessage(ObjectContainerBuilderKt.getContext(this).getString(R.string.hk))
        DialogUtils.addActions(dialogBuilder) { addConfirmButton { runAsync(null, null) } }
        TuxDialogHelper(dialogBuilder).show()
    }

    // true gives the text-to-speech bottom item a result built by ResultFactory.createResult, and
    // false clears it with an empty result. Nothing happens if the bottom bar has no item updater.
    override fun updateTextToSpeechItem(hasRecordedCount: Boolean) {
        val bottomBar = bottomBarApi.getItemUpdater()
        if (bottomBar != null) {
            val bottomBarResult =
                if (hasRecordedCount) ResultFactory.createResult(null, null, 3) else ResultFactory.emptyResult()
            bottomBar.updateItem("bottom_item_text_edit_text_to_speech", bottomBarResult, true)
        }
    }

    // Blocking confirmation dialog; confirming closes the panel through onVoiceCloneToggle.
    fun showConfirmDialog() {
        val dialogContext = ObjectContainerBuilderKt.getContext(this)
        val dialogBuilder = AlertDialogBuilder(dialogContext)
        dialogBuilder.cancelable = false
        dialogBuilder.setTitle(ObjectContainerBuilderKt.getContext(this).getString(R.string.hn))
        dialogBuilder.setMessage(ObjectContainerBuilderKt.getContext(this).getString(R.string.hm))
        DialogUtils.addActions(dialogBuilder) { addConfirmButton { onVoiceCloneToggle(false, null) } }
        TuxDialogHelper(dialogBuilder).show()
    }

    // Links the two live sources to their effects. A panel-type emission opens the panel through
    // the login gate, and a speaker change refreshes the bottom bar item, where a null speaker
    // counts as not recorded.
    fun observeLiveData() {
        panelTypeEvent.observe(this) { entry -> onVoiceCloneToggle(true, entry) }
        speakerLive.observe(this) { info -> updateTextToSpeechItem(info?.isRecordCompleted() == true) }
    }

    // The first call creates and shows the dialog. Later calls show the same instance again only
    // if it is hidden.
    fun showLoadingDialog() {
        val dialog = loadingDialog
        if (dialog == null) {
            val newDialog = DialogHelper2(ObjectContainerBuilderKt.getContext(this))
            newDialog.setMessage(ObjectContainerBuilderKt.getContext(this).getString(R.string.d8f))
            loadingDialog = newDialog
            DialogShowHook.show(newDialog)
        } else if (!dialog.isShowing) {
            loadingDialog?.let { SafeDialogShower.show(it) }
        }
    }

    // Only a showing dialog is dismissed and released. The reference is kept, so showLoadingDialog
    // reuses it.
    fun dismissLoadingDialog() {
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing) {
            loadingDialog?.run {
                dismiss()
                DialogReleaser.release(this)
            }
        }
    }

    // Needs a clone bean from updateSpeaker; without one only onFailure runs, if it is given. An
    // empty cloneBean string does not call onFailure: it clears loading and skips onSuccess.
    override fun applyTtsEffect(
        context: HostActivity,
        cloneBean: String?,
        target: NLETrackSlot,
        showAlbum: Boolean,
        onSuccess: Function0<Unit>?,
        onFailure: Function0<Unit>?,
    ) {
        val currentBean = cloneBeanHolder.getValue()
        if (currentBean != null) {
            // The slot is prepared before the text is checked, so it is prepared even when
            // applying stops early.
            TextStickerHelper2.prepareSlot(target, getEditorContext())
            val ttsHelper = EditorProTTSHelper(
                context,
                getLifecycle(),
                getEditModel(),
                getEditorContext(),
            )
            // Clears loading for both outcomes, so a loading indicator set by the caller always
            // ends.
            val onResult = { success: Boolean ->
                setLoading(false)
                if (success) {
                    onSuccess?.invoke()
                }
            }
            if (cloneBean.isNullOrEmpty()) {
                onResult.invoke(false)
                return
            }
            val speaker = currentBean.mSpeaker
            // The speaker ids come from the bean's mSpeaker, and the resource id comes from the
            // bean's effect path.
            EditorProTTSHelper.applyTts(
                ttsHelper,
                false,
                cloneBean,
                target,
                speaker.speakreID,
                speaker.streamTTSSpkID,
                EffectPaths.getResourceId(currentBean.effect),
                onResult,
                currentBean,
                showAlbum,
                false,
                512,
            )
        } else if (onFailure != null) {
            onFailure.invoke()
        }
    }

    // Starts a refresh coroutine on the background dispatcher. A result clears loading and then
    // calls onComplete. A failure calls only onError and leaves the loading flag as it was.
    fun runAsync(onComplete: Function0<Unit>?, onError: Function0<Unit>?) {
        val onResult = { _: Any? ->
            setLoading(false)
            onComplete?.invoke()
        }
        val onFailure = { onError?.invoke() }
        CoroutineLauncher4.launch(
            CoroutineScopeFactory.create(Dispatchers2.background),
            null,
            null,
            RefreshCoroutine(null, onFailure, onResult),
            3,
        )
    }

    // Stops only what is actually playing: the local repeat player, the SDK audition, or both.
    fun stopAllPlayback() {
        if (repeatMusicPlayer?.mediaPlayer?.isPlaying() == true) {
            repeatMusicPlayer?.stop()
        }
        if (getVopCloneService().isPlayingAudition()) {
            getVopCloneService().stopAudition()
        }
    }

    // To open, a logged-out user first goes through login, and PostSuccessCallback carries the
    // entry. A logged-in user reaches openPanel with force false. Closing clears panelType and
    // stops playback but keeps playbackStatus, unlike onBackPressed.
    override fun onVoiceCloneToggle(open: Boolean, actionBarType: VoiceClonePanelEntry?) {
        if (open) {
            if (!ServiceLocator30.get().getAccountService().isLogin()) {
                LoginService.login(
                    ObjectContainerBuilderKt.getActivity(this),
                    "video_edit_page",
                    "click_voice_clone",
                    PostSuccessCallback(this, actionBarType),
                )
            } else {
                openPanel(this, actionBarType, false)
            }
        } else {
            panelType = null
            showPanelState { copy(visibility = PlaybackVisibility.HIDE) }
            stopAllPlayback()
        }
    }

    // Consumes the back press only while the panel is visible. It also resets the playback status
    // so the next opening starts from INITIAL.
    override fun onBackPressed(): Boolean {
        if (getState().visibility != PlaybackVisibility.HIDE) {
            stopAllPlayback()
            showPanelState { copy(visibility = PlaybackVisibility.HIDE, playbackStatus = PlaybackStatus.INITIAL) }
            return true
        }
        return false
    }

    override fun onCreate() {
        super.onCreate()
        // Any bottom bar selection closes a visible panel and stops its audio.
        LiveDataObservers.observe(bottomBarApi.getSelectedItem(), this) { _ ->
            if (getState().visibility != PlaybackVisibility.HIDE) {
                stopAllPlayback()
                showPanelState { copy(visibility = PlaybackVisibility.HIDE) }
            }
        }
    }

    override fun onDestroy() {
        stopAllPlayback()
        // The audition path cache is shared through AudioPathCache and is emptied here, so its
        // entries do not outlive this component.
        AudioPathCache.paths.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume. A visible panel then drops a stale PLAYING or LOADING status
        // back to INITIAL.
        runAsync(null, null)
        if (getState().visibility != PlaybackVisibility.HIDE && getState().playbackStatus != PlaybackStatus.INITIAL) {
            showPanelState { copy(playbackStatus = PlaybackStatus.INITIAL) }
        }
    }

    fun getEditStickerApi(): EditStickerApi? {
        val cached = cachedEditorApi
        if (cached != null) {
            return cached
        }
        // The registry is checked before resolving, so an absent API yields null. A null result is
        // not cached, so later calls look again.
        if (diContainer.resolve(ApiRegistry::class.java, null).findApi(EditStickerApi::class.java) == null) {
            return null
        }
        val api = diContainer.resolveWithQualifier(null, EditStickerApi::class.java) as EditStickerApi
        cachedEditorApi = api
        return api
    }

    // Backs loadingLive; runAsync and applyTtsEffect results clear it.
    override fun setLoading(loading: Boolean) {
        loadingFlag.postValue(loading)
    }

    fun updateSpeaker(
        speakerKey: String?,
        speakerId: String?,
        callback: Function1<VoiceCloneReadTextEffectBean, Unit>?,
    ) {
        // Example: the current speaker id is "a" and a bean is held, so a call with "a" returns
        // that bean through the callback without a fetch.
        val currentSpeakerId = speakerInfoHolder.getValue()?.speakerId
        val currentBean = cloneBeanHolder.getValue()
        if (currentSpeakerId == speakerId && currentBean != null) {
            callback?.invoke(currentBean)
            return
        }
        if (!speakerKey.isNullOrEmpty() && !speakerId.isNullOrEmpty()) {
            requireNotNull(speakerKey)
            requireNotNull(speakerId)
            // The fetch uses only speakerKey; speakerId serves for the shortcut comparison and the
            // non-empty check.
            VoiceCloneSpeakerFetcher.fetch(speakerKey, SpeakerInfoCallback(this, callback))
        } else {
            // Without a speaker, publish an empty placeholder speaker.
            val emptyInfo = TTSSpeakerInfo("", null, "", "")
            val bean = VoiceCloneReadTextEffectBean(emptyInfo.effect, emptyInfo.speakerExtra)
            bean.isPrivate = emptyInfo.isPrivateSpeaker() && emptyInfo.stage.length > 0
            bean.succeedCount = emptyInfo.recordStatus?.succeedCount ?: 0
            bean.requiredCount = emptyInfo.recordStatus?.requiredCount ?: 0
            bean.isRecordCompleted = emptyInfo.isRecordCompleted()
            // The bean is published before the speaker info, so speakerLive observers that read
            // cloneBeanLive already see the new bean. The sticker event and the callback follow.
            cloneBeanHolder.setValue(bean)
            speakerInfoHolder.setValue(emptyInfo)
            getEditStickerApi()?.getSpeakerUpdatedEvent()?.post(Unit)
            callback?.invoke(bean)
        }
    }
}
