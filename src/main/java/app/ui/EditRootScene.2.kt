/*
 * Moves the edit screen into the publish screen and drives the effect and sticker panels around
 * it. startPublish is the main path. It blocks a second run with isCompiling, then gathers launch
 * arguments, challenges, HDR codec type, audio fade-out and location metadata from editModel into
 * one Intent. It hands a copy of the model to the publish stage and then opens the page, either at
 * once or through a PendingPublishTask queued on currentState3. openPublishPage picks between the
 * paid-content series route and an ActivityIntentTask dispatch. openEffectPanel, updateEffectPanel
 * and getToolBarComponent share editorViewModel, effectApi, stickerApi and the lazily resolved
 * toolbar API.
 */
package app.ui

import android.content.Intent
import android.os.Parcelable
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.creative.model.MediaLocationMetaDataModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.videopublish.IPoiVideoPublishService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEEditor
import java.util.concurrent.LinkedBlockingQueue
import publish.PublishPrepareManager

@FeatureRoute(featureKey = "tiktok_creation_edit")
class EditRootScene : BaseEditFragment(), StickerPanelChainholder, ApiComponentOwner {
    /**
     * The companion's editor is a single static slot shared by every instance, and reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    companion object {
        @JvmStatic
        lateinit var editor: EditorCompanion
    }

    var timestamp = 0L

    var smartTextStickerApi: SmartTextStickerApi? = null

    /**
     * Both lazy components are read through value and cast at the call site: ApiComponent3 for
     * fade-out length and PreviewCallback for preview readiness.
     */
    lateinit var apiComponentLazy: ApiComponentImpl9
    lateinit var previewCallbackLazy: ApiComponentImpl9
    lateinit var chainholders: List<PanelChainholder>
    var aiLabel: AiLabel? = null
    lateinit var editModel: VideoPublishEditModel
    var clipState: ClipState? = null
    var previewCallback: PreviewCallback? = null
    lateinit var challengeManager: ChallengeManager
    lateinit var musicChooserView: MusicChooserView
    lateinit var effectHelper: EditEffectHelper3

    var autoEnhanceChecked: Boolean = false
    /**
     * Set to true by startPublish before any other work. While it is true, every later call only
     * logs, shows a toast and returns.
     */
    var isCompiling: Boolean = false
    lateinit var taskQueue: LinkedBlockingQueue<Runnable>

    lateinit var dispatcherB: SceneDispatcher

    lateinit var bannerLiveData: ApiComponentImpl9

    lateinit var activeController: ActiveController

    lateinit var routeDelegate: ChorusEnabler

    lateinit var dialogFactory: DialogFactory

    lateinit var actionGate: EditActionGate

    lateinit var extraParams: Map<String, String>

    /**
     * goPublish becomes the "is_from_sys_share" extra, and isFromRecord is both an extra and an
     * argument to openPublishPage. callback runs after the Intent is complete but before the page
     * opens or is queued.
     */
    fun startPublish(goPublish: Boolean, isFromRecord: Boolean, callback: Runnable, fromTTEPEffectPreview: Boolean) {
        if (isCompiling) {
            ToolsLog.error("DoubleGoPublishActivity VEVideoPublishEditActivity")
            XBusinessModel.showToast("DoubleGoPublishActivity VEVideoPublishEditActivity")
            ToolsLog.error("BlockErrorGoPublish")
            return
        }

        // The flag is raised before the long build-up below, so a repeated tap during it is
        // rejected by the check above.
        isCompiling = true

        val RawUserTextToCachedUserText = editModel
        DraftDeleter.valueToName(RawUserTextToCachedUserText, editorViewModel, currentState3, "go_publish")
        val TranslationParchmentInkToGenre = Intent()
        sceneModel.onGoPublish(null, currentState3, actionGate.currentAction())

        // Only one preview callback fires, chosen by the switch: the lazily held PreviewCallback
        // or the previewCallback field. Either may be null, in which case nothing fires.
        if (NoneBoolSwitchA.isEnabled()) {
            val value = previewCallbackLazy.value as PreviewCallback?
            value?.onPreviewReady()
        } else {
            previewCallback?.onPreviewReady()
        }

        // The fragment arguments are copied into the Intent with fromDraft forced to 0. The
        // translucency extra is removed after putExtras, so the removal acts on the copied keys.
        val bundle = playerViewModel.getArgumentsSafely()
        if (bundle != null) {
            bundle.putInt("fromDraft", 0)
            bundle.putBoolean("fromTTEPEffectPreview", fromTTEPEffectPreview)
            TranslationParchmentInkToGenre.putExtras(bundle)
            // With the config false, the translucency extra is always stripped. With it true, it
            // is stripped only for AIGC creations, so a non-AIGC creation keeps it.
            val createCanvasVideoData = RPocketActivity2.getInstance().getConfigure(31744, "fix_edit_page_jump_publish_page_has_black_screen", true, false)
            if (!createCanvasVideoData) {
                TranslationParchmentInkToGenre.removeExtra("extra_saa_scene_force_disable_translucent")
            } else if (AigcCreationUtilsKt.isAigcCreation(RawUserTextToCachedUserText.creativeModel)) {
                TranslationParchmentInkToGenre.removeExtra("extra_saa_scene_force_disable_translucent")
            }
        }

        // Preparation runs only when the switch is on and PublishPrepareManager also agrees.
        if (PublishPreloadSwitch.isEnabled()) {
            if (PublishPrepareManager.shouldPrepare()) {
                PublishPrepareManager.prepare()
            }
        }

        val commonMobModel = RawUserTextToCachedUserText.creativeModel.commonMobModel
        val clipState = this.clipState
        // hasEdit becomes null, not false, when there is no clipState.
        commonMobModel.hasEdit = clipState?.hasEdit()

        RawUserTextToCachedUserText.setMultiEditStickIds()
        RawUserTextToCachedUserText.setMultiEditBeautyMetadatas()
        RawUserTextToCachedUserText.setMultiEditCameraLensInfo()
        val builder = StringBuilderPool.acquire().append("VECodecDownloadTask -> show HDR video(Go Publish): ")
        val currentState3 = currentState3
        // The builder comes from a pool, and the text returned by release is what gets logged.
        ToolsLog.debug(StringBuilderPool.release(builder.append(currentState3?.getVideoCodecType())))
        val HDRModel = RawUserTextToCachedUserText.creativeModel.hdrModel
        val currentState32 = this.currentState3
        val videoCodecType = currentState32?.getVideoCodecType()
        // The codec type falls back to 0 when currentState3 is null or reports no type.
        HDRModel.videoCodeType = videoCodecType ?: 0
        // This collects the "challenge" extra in this order: manager challenges only if the model
        // has none, then session challenges, then the single audio-effect challenge, then the
        // audio-effect list, then the model's own list. Duplicates are kept.
        val arrayList = ArrayList<Any>()

        if (RawUserTextToCachedUserText.challenges == null) {
            if (!challengeManager.getChallenges().isEmpty()) {
                arrayList.addAll(challengeManager.getChallenges())
            }
        }

        if (AppSession.getInstance().challenges.size > 0) {
            arrayList.addAll(AppSession.getInstance().challenges)
        }

        val veAudioEffectParam = RawUserTextToCachedUserText.veAudioEffectParam
        var challenge: AVChallenge? = null
        if (veAudioEffectParam != null) {
            challenge = veAudioEffectParam.challenge
            if (challenge != null) {
                // In an audio-record scene that lacks its recording, the missing-record handler
                // runs instead of adding the challenge.
                if (PublishEditHelper2.isAudioRecordScene(RawUserTextToCachedUserText)) {
                    if (RawUserTextToCachedUserText.hasNotAudioRecord()) {
                        DraftRecordUtils.handleMissingAudioRecord(RawUserTextToCachedUserText)
                    } else {
                        arrayList.add(challenge)
                    }
                } else {
                    arrayList.add(challenge)
                }
            }
        }

        val veAudioEffectParam2 = RawUserTextToCachedUserText.veAudioEffectParam
        if (veAudioEffectParam2 != null) {
            val challenges = veAudioEffectParam2.challenges
            if (challenges != null) {
                // The same record check is made per element, so with a missing recording the
                // handler runs once for each challenge in the list.
                for (next in challenges) {
                    if (PublishEditHelper2.isAudioRecordScene(RawUserTextToCachedUserText)) {
                        if (RawUserTextToCachedUserText.hasNotAudioRecord()) {
                            DraftRecordUtils.handleMissingAudioRecord(RawUserTextToCachedUserText)
                        } else {
                            arrayList.add(next)
                        }
                    } else {
                        arrayList.add(next)
                    }
                }
            }
        }

        // The manager is left with the model challenges whose name differs from the single
        // audio-effect challenge. For example, model [A, B] with audio challenge B leaves
        // updateChallenges([A]). With no audio challenge, names are compared to an empty fallback.
        if (RawUserTextToCachedUserText.challenges != null) {
            arrayList.addAll(RawUserTextToCachedUserText.challenges)
            val IIIRawTextEditableHookToMentionEditText = challengeManager
            val challenges = RawUserTextToCachedUserText.challenges
            val IIIRemoveSpansToHookTextWatchers = ArrayList<AVChallenge>()
            for (next2 in challenges) {
                val challengeName = next2.challengeName
                val challengeName2 = challenge?.challengeName
                var orEmpty = challengeName2
                if (orEmpty == null) {
                    orEmpty = ""
                }
                if (challengeName != orEmpty) {
                    IIIRemoveSpansToHookTextWatchers.add(next2)
                }
            }
            IIIRawTextEditableHookToMentionEditText.updateChallenges(IIIRemoveSpansToHookTextWatchers)
        }

        RawUserTextToCachedUserText.setStickerChallenge(challengeManager.getStickerChallenge())

        val xwb = editorViewModel
        // The model is synced to the editor view model before it is copied below, so the copy
        // carries the synced state.
        EditorCompanion.syncEditModel(RawUserTextToCachedUserText, xwb)

        // The audio fade-out is skipped while a cover is required and playback has not started.
        run {
            // Fade-out is only considered for non-MV videos without canvas data, and only for a
            // logged-in account that is not restricted. The return@run leaves this block only, and
            // the rest of startPublish still runs.
            if (!RawUserTextToCachedUserText.isMvThemeVideoType()) {
                val canvasVideoData = RawUserTextToCachedUserText.canvasVideoData

                if (!CanvasChecker.hasCanvas(canvasVideoData) && !ServiceLocator30.getInstance().getAccountService().isRestricted() && ServiceLocator30.getInstance().getAccountService().isLogin()) {

                    if (CoverTypeCheck.isCoverRequired(RawUserTextToCachedUserText, false)) {
                        val value2 = editorViewModel.editorState().value as EditorState3?
                        if (value2?.state != VEEditor.VEState.STARTED) {
                            return@run
                        }
                    }

                    // With both gates on, only the Footer branch runs and sets the length through
                    // the lazy component. With only Header on, the controller applies the fade-out
                    // directly.
                    if (HeaderFeatureGate.isEnabled() && !FooterFeatureGate.isEnabled()) {
                        editorViewModel.fadeoutController().apply()
                    }

                    if (FooterFeatureGate.isEnabled()) {
                        val value3 = apiComponentLazy.value as ApiComponent3?
                        value3?.setFadeoutLength(EditAudioFadeoutLength.getValue())
                    }
                }
            }
        }

        // The extra is added only for types above -1, but postPageModel always receives the value,
        // including -1.
        val i = recommendHelper.getMusicRecType()
        if (i > -1) {
            TranslationParchmentInkToGenre.putExtra("music_rec_type", i)
        }
        RawUserTextToCachedUserText.creativeModel.postPageModel.musicRecType = i

        val service = ServiceManager.get().getService(IPoiService::class.java) as IPoiVideoPublishService
        if (service.enableReadLocationMetaData()) {
            val importInfoList = RawUserTextToCachedUserText.importInfoList
            val mediaLocationMetaDataList = RawUserTextToCachedUserText.creativeModel.mediaLocationMetaDataList
            // This rebuilds the location list in import order, keeping only entries matched by
            // originPath. Imports [a, b] with metadata [b, c] give [placeholder(a), meta(b)],
            // where the placeholder holds only the path; c is dropped.
            if (importInfoList != null && importInfoList.isNotEmpty() && mediaLocationMetaDataList != null && mediaLocationMetaDataList.isNotEmpty()) {
                val insertEventPagePathList = ArrayList<MediaLocationMetaDataModel>()
                for (next3 in importInfoList) {
                    val finalIndex = mediaLocationMetaDataList.firstOrNull {
                        it.originPath == next3.originImportPath
                    }
                    if (finalIndex != null) {
                        insertEventPagePathList.add(finalIndex)
                    } else {
                        insertEventPagePathList.add(MediaLocationMetaDataModel(next3.originImportPath, null, null, null))
                    }
                }
                RawUserTextToCachedUserText.creativeModel.mediaLocationMetaDataList = insertEventPagePathList
            }
        }

        System.currentTimeMillis()
        // From here on, the result of makeCopy goes to the stage switch, the Intent and the cache,
        // while editModel stays with this scene. Only that result is flagged isCopiedModel.
        var makeCopy = VideoPublishEditModel.makeCopy(RawUserTextToCachedUserText)
        val createShortVideoContext = ShortVideoFactory.createContext(makeCopy)
        EditorRouter.switchStage(createShortVideoContext, PublishRequestCallback(makeCopy), EditStage.EDIT, EditStage.PUBLISH)
        makeCopy.creativeModel.isCopiedModel = true
        PublishEditHelper3.putModelIntoIntent(TranslationParchmentInkToGenre, makeCopy)
        EditModelCache.cacheModel(makeCopy)
        TranslationParchmentInkToGenre.putExtra("is_from_sys_share", goPublish)
        TranslationParchmentInkToGenre.putExtra("challenge", arrayList)
        TranslationParchmentInkToGenre.putExtra("enter_record_from_other_platform", isFromRecord)
        // Both flags are read again from the arguments and default to false when the arguments or
        // keys are absent.
        val extraEnterFromLive = playerViewModel.getArgumentsSafely()?.getBoolean("extra_enter_from_live", false) ?: false
        TranslationParchmentInkToGenre.putExtra("extra_enter_from_live", extraEnterFromLive)
        TranslationParchmentInkToGenre.putExtra("edit_publish_session_end_together", playerViewModel.getArgumentsSafely()?.getBoolean("edit_publish_session_end_together", false) ?: false)

        // STANDARD launch mode and the save-editing flag apply for direct publish or the
        // new-experiment direct path. openPublishPage uses the same rule for its third flag.
        if (!PublishEligibility.isDirectPublish(RawUserTextToCachedUserText)) {
            if (RawUserTextToCachedUserText.isDirectToPublishByNewExp()) {
                TranslationParchmentInkToGenre.putExtra("extra_saa_scene_launch_mode", "STANDARD")
                TranslationParchmentInkToGenre.putExtra("publish_page_edit_btn_save_editing", 1)
            }
        } else {
            TranslationParchmentInkToGenre.putExtra("extra_saa_scene_launch_mode", "STANDARD")
            TranslationParchmentInkToGenre.putExtra("publish_page_edit_btn_save_editing", 1)
        }

        callback.run()
        PerfTracer2.INSTANCE.step("av_video_publish", "begin_start_publish")

        // Publishing is deferred only when the switch is on and currentState3 exists. Otherwise
        // the page opens synchronously with the fully built Intent.
        if (!DeferredPublishSwitch.isEnabled() || this.currentState3 == null) {
            openPublishPage(TranslationParchmentInkToGenre, isFromRecord, extraEnterFromLive)
        } else {
            val currentState33 = this.currentState3
            currentState33?.postWhenReady(PendingPublishTask(this, isFromRecord, extraEnterFromLive, TranslationParchmentInkToGenre))
        }
    }

    /**
     * Besides showing the panel, this reports the entrance with the presenter's selection state,
     * hides other panels and the toolbar, and marks the "effect" guide used. The report is skipped
     * when lazyPresenter is null.
     */
    fun openEffectPanel() {
        logEvent("click_edit_effect_entrance")
        editModel.creativeModel.effectEntrancePosition = "edit_page_panel"

        val xga = lazyPresenter
        if (xga != null) {
            val z = xga.isEffectSelected()
            DraftDeleter.reportEffectEntrance(editModel, z, false)
        }

        val xxr = effectApi
        xxr?.show()

        editorViewModel.updatePanelState(false, false, false, false)
        editorViewModel.setToolbarVisible(false)
        GuideFlagHolder.markUsed("effect")

        lazyPresenter?.onEffectPanelShown()

        // It raises the playback target only when the video is slower than QualitySetting. For
        // example, 24 fps against a setting of 30 calls setTargetFps(30, true).
        if (CachedBoolSwitchD.isEnabled()) {
            val videoFps = editModel.videoFps(true)
            if (videoFps < QualitySetting.getValue()) {
                val value2 = editorViewModel.editorState().value as EditorState3?
                value2?.setTargetFps(QualitySetting.getValue(), true)
            }
        }
    }

    /**
     * z and z2 are forwarded unchanged to ActivityIntentTask. MethodIDManager.exit is called only
     * when enter returned true, on both return paths.
     */
    fun openPublishPage(intent: Intent, z: Boolean, z2: Boolean) {

        val overrideShortVideoContext = MethodIDManager.enter(71960)
        // A valid collection id sends the user to the paid-content series post route instead. The
        // prepared publish Intent is then not used.
        if (PlaceholderCheck.isValid(editModel.creativeModel.paidContentModel.getCollectionId())) {
            val c = SmartRouter.buildRoute(mActivity, "aweme://paidcontent/series/post")
            c.withParam("edit_model", editModel as? Parcelable)
            c.withParam("creative_model", editModel.creativeModel)
            c.withParam("is_from_publish", false)
            c.withParam("collection_id", editModel.creativeModel.paidContentModel.getCollectionId())
            c.withParam(
                "collection_cover_url",
                editModel.creativeModel.paidContentModel.getCollectionCoverUrl()
            )
            c.withParam(
                "collection_name",
                editModel.creativeModel.paidContentModel.getCollectionName()
            )
            val entryPoint = editModel.creativeModel.paidContentModel.getEntryPoint()
            val entryPoint2: String?
            entryPoint2 = if (entryPoint != null && entryPoint.length != 0) {
                editModel.creativeModel.paidContentModel.getEntryPoint()
            } else {
                "feed"
            }
            c.withParam("entry_point", entryPoint2)
            c.withParam("enter_from", editModel.getEnterFrom())
            c.open()
            if (overrideShortVideoContext) {
                MethodIDManager.exit()
            }
            return
        }
        // This mirrors the launch-mode rule in startPublish: true for direct publish, otherwise
        // the new-experiment result.
        val z3: Boolean = if (!PublishEligibility.isDirectPublish(editModel)) {
            editModel.isDirectToPublishByNewExp()
        } else {
            true
        }

        val activity = requireActivity()
        val hf = ActivityIntentTask(activity, intent, z, z2, z3)
        VideoPublishEditRouter.dispatchAction(hf)
        if (overrideShortVideoContext) {
            MethodIDManager.exit()
        }
    }

    /**
     * Throws IllegalArgumentException when the experiment is off. The API is resolved from the DI
     * container on first call and cached, so the destroyed-view check applies only to that first
     * resolution.
     */
    fun getToolBarComponent(): SmartTextStickerApi {
        require(EditComponentsToolBarExp.isEnabled()) { "EditComponentsToolBarExp should be enabled" }
        if (smartTextStickerApi == null) {
            check(!mViewDestroyed) { "EditRootScene is destroyed" }
            // Missing containers or a null lookup result surface as IllegalStateException, here or
            // from requireNotNull below.
            val diContainer = (AlsContainerProvider.getContainer(this) as FeatureAlsLogicContainer).diContainer
                ?: throw IllegalStateException("diContainer is null")
            smartTextStickerApi = diContainer.get(SmartTextStickerApi::class.java, null)
        }
        return requireNotNull(smartTextStickerApi)
    }

    /**
     * i is used as the effect item index, the end of the sticker time range and the seek target. z
     * decides whether the sticker seek happens.
     */
    override fun updateEffectPanel(i: Int, z: Boolean) {

        val xxr = effectApi
        if (xxr != null) {
            xxr.selectItem(i)
            xxr.refreshList()
            xxr.setExpanded(true)
            xxr.scrollToItem(i)
        }

        // Sticker updates need currentState3 because the range starts at its current index, for
        // example Pair(2, i) when that index is 2. aiLabel refreshes regardless.
        val currentState3 = currentState3
        if (currentState3 != null) {
            val xxh = stickerApi
            if (xxh != null) {
                xxh.updateTimeRange(Pair(currentState3.getCurrentIndex(), i))
            }
            if (z) {
                stickerApi?.seekTo(i, true)
            }
            stickerApi?.refresh()
        }

        aiLabel?.refresh()
    }
}
