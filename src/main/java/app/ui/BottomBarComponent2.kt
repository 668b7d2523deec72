package app.ui

import android.app.Activity
import android.os.Build

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.CommonMobParamModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService

import tracking.CreationTracker

/**
 * Bottom bar of the story edit page: post, sub-only post, save-local, share and message actions.
 */
class BottomBarComponent2(
    override val diContainer: DiContainer,
    val parentScene: SceneHost3
) : BaseComponent3(), BottomBarApi, ApiComponentOwner {

    /**
     * Checked first by publish(), which returns at once while it is true; it is set before the
     * guarded publish flow starts.
     */
    private var isPublishing = false
    /**
     * One flag per entry point (this one for hideEditPanelAndShow), so each entry calls
     * prepareForPublish at most once; a publish tap then a post tap still prepares twice, because
     * they use different flags.
     */
    private var isBottomBarPrepared = false
    private var isPostPrepared = false
    private var isSubOnlyPrepared = false
    /**
     * Handler behind postOnMain, used to run the story reveal step after publishVideo returns.
     */
    private val handler = SafeHandler(this)
    /**
     * Required dependency: every action reads and mutates this model, so publish options written
     * here reach the later publish job.
     */
    val editModel: VideoPublishEditModel by DiDelegates.required(diContainer, VideoPublishEditModel::class.java, null)
    private val privacySettingApi: ComponentApiC? by DiDelegates.optional(diContainer, ComponentApiC::class.java, null)
    val aiLivePhotoApi: AILivePhotoApi? by DiDelegates.optional(diContainer, AILivePhotoApi::class.java, null)
    private val aiLiveGuideApi: PublishFlagProvider? by DiDelegates.optional(diContainer, PublishFlagProvider::class.java, null)
    private val sendToDMApi: SendToDMApiType? by DiDelegates.optional(diContainer, SendToDMApiType::class.java, null)
    private val editSaveLocalApi: PreviewCallback? by DiDelegates.optional(diContainer, PreviewCallback::class.java, null)
    private val editPreviewApi: EditPreviewController by DiDelegates.required(diContainer, EditPreviewController::class.java, null)
    private val editPrePublishApi: ComponentApiG? by DiDelegates.optional(diContainer, ComponentApiG::class.java, null)
    private val editExitApiComponent: ClipState? by DiDelegates.optional(diContainer, ClipState::class.java, null)
    private val editExitHelper: EditExitHelper? by DiDelegates.optional(diContainer, EditExitHelper::class.java, null)
    /**
     * Resolved from the container on first use and may be null, in which case publish() skips
     * marking the entrance.
     */
    private val publishEntranceTracker = LazyValues.of {
        diContainer.find(null, PublishEntranceTracker::class.java) as PublishEntranceTracker?
    }
    private val changeAvatarApiComponent: ApiComponent4? by DiDelegates.optional(diContainer, ApiComponent4::class.java, null)
    val lighteningPublishApiComponent: ComponentKeyH by DiDelegates.required(diContainer, ComponentKeyH::class.java, null)
    private val storyEditSpeedTestApi: PathChangeListener? by DiDelegates.optional(diContainer, PathChangeListener::class.java, null)
    private val lazyFooter = LazyValues.of {
        FooterComponent()
    }
    /**
     * Backs the public state property; setLoading replaces the whole value with a copy carrying
     * the new loading flag.
     */
    private val mutableState: MutableStateHolder<ButtonState10> = StateHolders.create(ButtonState10())

    private val rootScene: BaseScene2? by DiDelegates.optional(diContainer, BaseScene2::class.java, null)
    private val editRootScene: EditRootScene? by DiDelegates.optional(diContainer, EditRootScene::class.java, null)
    /**
     * Captured once at construction, so the parent scene must already have its activity when this
     * component is built.
     */
    private val activity: Activity = parentScene.requireActivity()

    private val editAudioCopyrightDetectApi: EditAudioCopyrightDetectApi? by DiDelegates.optional(diContainer, EditAudioCopyrightDetectApi::class.java, null)
    /**
     * Refreshes the music panel only when the audio is not editable; called from reportAndPublish
     * only when the cancel-load-music setting is 0.
     */
    private fun hideEditPanel() {
        if (!StickPointLazyLoadChecker.isAudioEditable(editModel)) {
            editRootScene?.musicPanel?.refreshPanel()
        }
    }

    /**
     * Hands the action to the story data manager with this page's model and source name; the
     * callback runs only if that manager invokes it.
     */
    private fun guardStoryAction(action: String, function: Function0<Unit>) {
        StoryServiceProvider.storyDataManager.sendToMessage(activity, action, true, editModel, "story_edit_page", false, function)
    }

    /**
     * Reports a publish click only for single-media edits and returns early otherwise.
     */
    private fun hideVideoForLength(i2: Int) {
        if (!v4.isSingleMediaEdit(editModel)) {
            return
        }
        StoryFeatureFlags2.reportPublishClick()
    }

    /**
     * Syncs the latest preview state into the edit model, then starts UpdateMetaDataWithCheckJob
     * whose completion calls publish(); both branches build the job the same way from the current
     * preview data.
     */
    private fun launchPublishFlow() {
        val currentModel = editModel
        EditModelSync.syncFromPreview(editPreviewApi.previewState().value as EditPreviewData?, currentModel)
        // Stays false when there is no preview data or no NLE model can be resolved from it, so
        // the job is told there is no AIGC slot.
        var hasAigcSlot = false
        if (EditorProHelper.isEnabled(editModel)) {
            val scope = lifecycleScope
            val publishModel = editModel
            val previewData = editPreviewApi.previewState().value as EditPreviewData?
            if (previewData != null) {
                val nleModel: NLEModel? = NleModelResolver.resolve(previewData)
                if (nleModel != null) {
                    hasAigcSlot = AigcSlotChecker.hasAigcSlot(nleModel)
                }
            }
            // Returns here so the Editor Pro path launches the job exactly once and skips the
            // launch below.
            CoroutineLauncher.launch(scope, null, null,
                UpdateMetaDataWithCheckJob({ publish() }, publishModel, hasAigcSlot, null), 3)
            return
        }
        val scope = lifecycleScope
        val publishModel = editModel
        val previewData = editPreviewApi.previewState().value as EditPreviewData?
        if (previewData != null) {
            val nleModel: NLEModel? = NleModelResolver.resolve(previewData)
            if (nleModel != null) {
                hasAigcSlot = AigcSlotChecker.hasAigcSlot(nleModel)
            }
        }
        CoroutineLauncher.launch(scope, null, null,
            UpdateMetaDataWithCheckJob({ publish() }, publishModel, hasAigcSlot, null), 3)
    }

    private fun checkPublishBlockers(function: Function0<Unit>): Boolean {
        if (editModel.aiLivePhotoModel.isEnabled() && aiLivePhotoApi != null) {
            aiLivePhotoApi?.confirmBeforeLeave(true) { function() }
            return false
        }
        if (SettingsProvider.getPrimaryProvider().getInt(31744, 0, "enable_audio_copyright_detect_story", true) == 1) {
            val detectApi = editAudioCopyrightDetectApi
            // The negated continueSelected flag is passed as an argument; a true result means
            // detection took over the flow, so the caller must not run the action now.
            if (detectApi != null && detectApi.detectBeforeNext("video_edit_page", "click_edit_page_next",
                    !editModel.creativeModel.audioCopyrightDetectModel.continueSelected, null, { function() })) {
                return false
            }
        }
        return true
    }

    /**
     * Runs the action directly unless a draft publish conflict is found, in which case the action
     * is deferred to the image request's dismiss callback.
     */
    private fun runGuarded(function: Function0<Unit>) {
        // Fast path: with guard mode 2 and no publish check needed for this model, the conflict
        // lookup is skipped.
        if ((PublishGuardConfig.mode.value as Number).toInt() == 2 && !EditModelHelper.needsPublishCheck(editModel)) {
            function()
            return
        }
        // The result's first value becomes the request's mFrom and its second the mState.
        val result = DraftCheck.findPublishConflict(editModel, extra = null, strict = true)
        if (result != null) {
            val builder = ImageRequestBuilder(editModel)
            builder.params.mCallback = editPreviewApi.previewState().value as EditPreviewData?
            builder.params.mFrom = result.first
            val params = builder.params
            params.mState = result.second
            params.mFailedListener = PublishErrorListener(this)
            // Wraps the original action so it still runs once the conflict request is dismissed.
            params.mImage = DismissCallbackAdapter(function)
            ImageRequestExecutor.execute(params)
            return
        }
        function()
    }

    fun getSelfApi(): BottomBarApi {
        return this
    }

    /**
     * Returns true when the sub-only config is off; otherwise returns false for excluded content
     * while the prepare-size flag is on, and otherwise whatever needsPublishMark reports.
     */
    private fun shouldSkipPublishWarning(): Boolean {
        if (!(SubOnlyConfig.enabled.value as Boolean)) {
            return true
        }
        if (LongBoolConfig.fsCdnPrepareSize()) {
            if (ContentInfoUtils.isExcludedContent(editModel)) {
                return false
            }
        }
        return ContentInfoUtils.needsPublishMark(editModel)
    }

    override fun getApiComponent(): ApiComponent {
        return this
    }

    override val state: StateHolder<ButtonState10>
        get() {
            return this.mutableState
        }

    /**
     * Registers the observers that drive the loading flag; Editor Pro mode only waits for the
     * creative view model with an empty callback instead of observing it.
     */
    override fun onCreate() {
        super.onCreate()
        val diContainer = this.diContainer
        if (EditorProHelper.isEnabled(editModel)) {
            diContainer.get(CameraEventBus::class.java, null).whenReady(CreativeViewModel::class.java) { }
        } else {
            val creativeViewModel = diContainer.find(null, CreativeViewModel::class.java) as CreativeViewModel?
            if (creativeViewModel != null) {
                // Only the first value of the visibility pair sets loading; the second is ignored
                // here.
                creativeViewModel.buttonVisibility()?.observe(this, Observer<Pair<Boolean, Boolean>> { setLoading(it.first) })
            }
            if (!DeviceFlags4.isEnabled() && creativeViewModel != null) {
                creativeViewModel.shareHidden()?.observe(this, Observer<Boolean> { setLoading(it) })
            }
        }
        // Registered in both modes, so privacy changes always update loading when the privacy API
        // is present.
        privacySettingApi?.privacyChanged()?.observe(this, Observer<Boolean> { setLoading(it) })
    }
    companion object {

        @JvmStatic
        fun saveLocalWithPermission(component: BottomBarComponent2) {
            if (Build.VERSION.SDK_INT < 29) {
                val scene = component.rootScene
                if (scene != null) {
                    val hostActivity = scene.requireFragmentActivity()
                    if (hostActivity != null) {
                        CertRequestLauncher.requestStoragePermission(hostActivity, BatchResultListener(component),
                            cert = TokenCert.Companion.with("bpea-tools_request_storage_permission_edit_page_save_local"))
                    }
                }
                return
            }
            publishStory(component)
        }
        @JvmStatic
        fun publishStory(component: BottomBarComponent2) {
            val editModel = component.editModel
            val uploadApi = ServiceLocator13.instance().publishService
            // Clears any earlier save-local state before a new save model is created.
            uploadApi.resetSaveLocalState()
            editModel.saveModel = SaveModelFactory.create(component.editModel, 0, false, CaptureResultCallback(), false)
            component.editModel.saveModel?.saveLocal = true
            // Watermark is on only when the draft needs one and the global watermark config is
            // enabled; both are required, otherwise it is explicitly false.
            if (DraftCheck.isWatermarkNeeded(component.editModel) && ServiceLocator13.instance().watermarkConfig().isEnabled()) {
                component.editModel.saveModel?.waterMark = true
            } else {
                component.editModel.saveModel?.waterMark = false
            }
            component.editModel.saveModel?.isAIWaterMark = AigcCreationUtilsKt.canPublish(component.editModel.creativeModel)
            // Forces the post public (isPrivate = 0) when quick public posting is requested;
            // otherwise the privacy value is left as it is.
            if (component.editModel.creativeModel.editSaveLocalModel.forceQuickPublicPost) {
                component.editModel.isPrivate = 0
            }
            component.publish()
        }
    }

    /**
     * Final publish step after the conflict guard: logs the state, then either uploads
     * change-avatar info first or posts the reveal step to the main thread.
     */
    fun publishVideo() {
        CreationTracker.markPublish(editModel.creationId)
        Logger6.info(
            DebugLogger.release(DebugLogger.obtain().append("SocialEditBottomBarComponent:publishVideo,isPublishing:").append(isPublishing).append(",isMvThemeVideoType:").append(this.editModel.isMvThemeVideoType).append(",isMultiVideoEdit:").append(this.editModel.isMultiVideoEdit).append(",isMixedFastImport:").append(ContentInfoUtils.isMixedFastImport(this.editModel)))
        )
        // Avatar upload applies only to change-avatar flows that are not drafts; for example, a
        // draft with isDraft == true takes the postOnMain path.
        if (this.editModel.creativeModel.changeAvatarModel.isFromChangeAvatar && this.editModel.creativeModel.draftInfoModel.isDraft != true) {
            Logger6.debug("change_avatar_mode: start upload avatar info")
            // The reveal step runs only from the upload success callback; the failure callback
            // does nothing.
            this.changeAvatarApiComponent?.uploadAvatarInfo({ revealStoryIfNeeded() }, {})
            return
        }
        this.postOnMain { revealStoryIfNeeded() }
    }

    private fun showMessagePanel() {
        sendToDMApi?.showPanel(true, "story_edit_page_message_panel", null)
    }

    fun showPreviewDialog() {
        StoryServiceProvider.audienceFooterProvider.show(parentScene.mView, editModel, { }, { })
    }

    fun getLazyFooter(): FooterComponent {
        return this.lazyFooter.value
    }

    /**
     * Keeps all other ButtonState10 fields and changes only the loading value through copy.
     */
    override fun setLoading(loading: Boolean) {
        this.mutableState.update(this.mutableState.value.copy(loading))
    }

    /**
     * Entry point for the publish job callback and for publishStory; runs pre-publish hooks, marks
     * the post entrance, exports draft data, then calls publishVideo through runGuarded.
     */
    fun publish() {
        if (this.isPublishing) {
            return
        }
        val commonMobModel: CommonMobParamModel = this.editModel.creativeModel.commonMobModel
        // Null when the exit API is absent, so hasEdit is cleared rather than defaulted.
        commonMobModel.hasEdit = this.editExitApiComponent?.hasEdited()
        val prePublishApi = this.diContainer.find(null, ComponentApiG::class.java) as ComponentApiG?
        if (prePublishApi != null) {
            val previewData = editPreviewApi.previewState().value as EditPreviewData?
            prePublishApi.prePublish(null, previewData, this.editExitHelper?.canExit() ?: true)
        }
        // Set only after the pre-publish hook, so a second call arriving during the hook is not
        // blocked by this flag.
        isPublishing = true
        publishEntranceTracker.value?.markEntrance(ScreenTapType.STORY_POST.value)
        prepareDraftData()
        runGuarded { publishVideo() }
    }

    /**
     * Resets draft flags and copies duration and NLE data from the preview into the model; without
     * preview data only the music check below runs.
     */
    private fun prepareDraftData() {
        DraftCheck.resetDraftFlags(editModel)
        val value = editPreviewApi.previewState().value as EditPreviewData?
        if (value != null) {
            editModel.previewInfo.previewVideoLength = value.duration
            editModel.nleData = value.exportNleData()
            // The NLE model is exported only behind this flag, and isNleDataChange is cleared so
            // the model counts as in sync with the preview.
            if (NleFeatureFlag.isEnabled()) {
                editModel.nleModel = value.exportNleModel(false)
                editModel.isNleDataChange = false
            }
        }
        // A draft marked as having illegal music is cleared once its music model yields
        // extractable music.
        if (editModel.mIsFromDraft && editModel.isDraftMusicIllegal && extractAVMusic(editModel.creativeModel.musicBuzModel) != null) {
            editModel.isDraftMusicIllegal = false
        }
    }

    /**
     * Sub-only post: marks the post as subscribe-only and sets publish mode 4 before the shared
     * reportAndPublish path.
     */
    override fun onSubOnlyClick() {
        if (this.isSubOnlyPrepared != true) {
            this.editPreviewApi.prepareForPublish()
            this.isSubOnlyPrepared = true
        }
        val params = EventParams()
        params.putInt(if (SubCreatorChecker.isSubCreator()) 1 else 0, "if_key_sub_creator")
        EventReporter.report("sub_only_story_publish_click", params.map)
        // Set before reportAndPublish so the auto-save and publish job see the subscribe-only
        // privacy.
        this.editModel.creativeModel.privacySettingModel.isSubscribeOnly = true
        this.editSaveLocalApi?.onPreviewReady()
        ContentInfoUtils.updatePublishMode(4, this.activity, this.editModel)
        this.reportAndPublish()
    }

    override fun reportSubOnlyPublishShow() {
        val params = EventParams()
        params.putInt(if (SubCreatorChecker.isSubCreator()) 1 else 0, "if_key_sub_creator")
        EventReporter.report("sub_only_story_publish_show", params.map)
    }

    /**
     * Passes hideEditPanelAndShow as the deferred action, so a blocked tap resumes the same path
     * once the blocker calls back.
     */
    override fun onPublishClick() {
        if (!checkPublishBlockers { hideEditPanelAndShow() }) {
            return
        }
        hideEditPanelAndShow()
    }

    override fun reportShareButtonShow() {
        val params = ShareFooterTracker.buildBaseParams(this.editModel)
        if (SubOnlyFeature.isEnabled()) {
            params.putInt(if (SubCreatorChecker.isSubCreator()) 1 else 0, "if_key_sub_creator")
        }
        EventReporter.report("story_edit_page_share_button_show", params.map)
    }

    override fun reportAudienceFooterShow() {
        EventReporter.report("edit_page_audience_footer_show", ShareFooterTracker.buildBaseParams(this.editModel).map)
    }

    /**
     * Opens the message panel and the audience preview dialog without publishing, then reports the
     * click.
     */
    override fun onShareClick() {
        showMessagePanel()
        showPreviewDialog()
        val params = ShareFooterTracker.buildBaseParams(this.editModel)
        if (SubOnlyFeature.isEnabled()) {
            params.putInt(if (SubCreatorChecker.isSubCreator()) 1 else 0, "if_key_sub_creator")
        }
        EventReporter.report("story_edit_page_share_button_click", params.map)
    }

    override fun onSaveLocalClick() {
        // With the permission check enabled, storage permission is requested before saving on older Android versions
        val function: Function0<Unit> =
            if (SettingsProvider.getPrimaryProvider().getInt(31744, 0, "studio_quick_post_storage_permission_check", true) > 0) {
                { saveLocalWithPermission(this) }
            } else {
                { publishStory(this) }
            }
        // With AI live photo enabled, the chosen save action runs only after the user confirms
        // leaving.
        if (editModel.aiLivePhotoModel.isEnabled() && aiLivePhotoApi != null) {
            aiLivePhotoApi?.confirmBeforeLeave(true) { function() }
            return
        }
        function()
    }

    /**
     * Same blocker handling as onPublishClick, but continues into postToStory.
     */
    override fun onPostClick() {
        if (!checkPublishBlockers { postToStory() }) {
            return
        }
        postToStory()
    }

    /**
     * Post path with its own prepare flag; reports with argument 2 where hideEditPanelAndShow uses
     * 0.
     */
    fun postToStory() {
        if (this.isPostPrepared != true) {
            editPreviewApi.prepareForPublish()
            isPostPrepared = true
        }
        editSaveLocalApi?.onPreviewReady()
        hideVideoForLength(2)
        reportAndPublish()
    }

    override fun reportMessageButtonShow() {
        val params = ShareFooterTracker.buildBaseParams(this.editModel)
        params.put("message_button_show_way", "story_edit_page")
        EventReporter.report("story_edit_page_send_message_button_show", params.map)
    }

    /**
     * Shows the message panel, then lets the story data manager decide whether the story is also
     * published; the click event is reported either way.
     */
    override fun onSendMessageClick() {
        showMessagePanel()
        guardStoryAction("") { reportAndPublish() }
        val params = ShareFooterTracker.buildBaseParams(this.editModel)
        params.put("message_button_show_way", "story_edit_page")
        EventReporter.report("story_edit_page_send_message_button_click", params.map)
    }

    /**
     * Both page indices are ignored; any page change just refreshes the AI live guide.
     */
    override fun onEditPageChanged(i2: Int, i3: Int) {
        aiLiveGuideApi?.refreshGuide()
    }

    /**
     * Publish-tap path: records the speed-test path, prepares the preview once, optionally starts
     * the boost, then publishes.
     */
    fun hideEditPanelAndShow() {
        storyEditSpeedTestApi?.onPathChanged("social_bottom_bar")
        if (this.isBottomBarPrepared != true) {
            editPreviewApi.prepareForPublish()
            isBottomBarPrepared = true
        }
        // Boost starts only when this boolean setting is true.
        if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "story_creative_tool_jato_publish_page_settings", true, false)) {
            JatoBooster.startJatoBoost()
        }
        editSaveLocalApi?.onPreviewReady()
        StoryLogger.info(DebugLogger.release(DebugLogger.obtain().append("click story post2StoryClickListener creationId = ").append(this.editModel.creationId)))
        hideVideoForLength(0)
        reportAndPublish()
    }

    fun postOnMain(function: Function0<Unit>) {
        this.handler.post { function() }
    }

    /**
     * Shared tail of every publish entry; ordering matters because the auto-save and the publish
     * job both read the model mutated here.
     */
    fun reportAndPublish() {
        if (shouldSkipPublishWarning() == true) {
            this.editPrePublishApi?.markPublishStart("enter Story publish!")
        }
        val cancelLoadMusic = SettingsProvider.getPrimaryProvider().getInt(31744, 0, "story_publish_cancel_load_music", true)
        if (cancelLoadMusic == 0) {
            hideEditPanel()
        }
        // Collab users are cleared before saving, so neither the auto-saved draft nor the publish
        // carries them.
        this.editModel.creativeModel.collabInfoModel.collabUserList = null
        // Auto-save runs before the job launch, so the draft matches the model being published.
        ServiceLocator13.instance().draftService().autoSaver().save(this.editModel, "postStory")
        this.launchPublishFlow()
    }

    /**
     * Notifies the reveal service only for reveal stories and only when the service exists.
     */
    fun revealStoryIfNeeded() {
        if (StoryRevealUtils.isRevealStory(this.editModel)) {
            val storyRevealService: IStoryRevealService? = StoryServiceProvider.storyRevealService
            if (storyRevealService != null) {
                // The second argument is true only when the page was entered through the
                // reveal-unlock click.
                storyRevealService.onStoryPublished(this.editModel.creationId, this.editModel.shootEnterMethod == MobEvent.CLICK_REVEAL_STORY_UNLOCK.mobValue)
            }
        }
    }
}
