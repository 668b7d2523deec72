/*
 * Decides automatic background music through an ordered chain of checks, and turns voice detection
 * scores and server auto-apply responses into callbacks and reports. getAutoLoadDecision reads the
 * VideoPublishEditModel, feature flags and edit services. It returns one of the three AUTO_LOAD
 * constants at the first check that matches, logging the reason under the "choose-music" tag.
 * registerVoiceDetectionListener attaches an AutoMusicAedListener to the voice detector service.
 * handleAedResult and handleAedFail map detection scores to a MusicTaskState for the caller's
 * callback, and reportAutoApplyResult packs a server response and timings into one
 * VoiceDetectionResultForServer. The object has no fields of its own besides the three constants.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.audio.IVoiceDetectorService
import com.ss.android.ugc.aweme.services.audio.VoiceDetectionResultForServer
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.aweme.shortvideo.model.AutoApplyMusicResponse
import com.ss.android.ugc.aweme.tools.music.utils.IEditMusicServiceApi
import org.json.JSONException
import org.json.JSONObject

// Decides whether the editor applies recommended background music automatically,
// and handles and reports the voice detection (AED) results used for it.
object AutoMusicLoader {

    /**
     * Decision value 1, returned by every branch of getAutoLoadDecision that accepts automatic
     * music.
     */
    const val AUTO_LOAD_ACCEPT = 1

    /**
     * Decision value 0, returned by every rejecting branch and also as the final fallback when no
     * check matches.
     */
    const val AUTO_LOAD_REJECT = 0

    /**
     * Decision value 2, returned only by the auto-recommend, On This Day, shoot-way and
     * highlight-video branches near the end of getAutoLoadDecision.
     */
    const val AUTO_LOAD_CHECK = 2

    @JvmStatic
    fun getMusicEditService(): IEditMusicServiceApi {
        // Reads the holder on each call, so nothing is cached in this object.
        return StaticImageAutoMusicLoader.editMusicServiceApi.value
    }

    @JvmStatic
    fun registerVoiceDetectionListener(model: VideoPublishEditModel?, processCallback: ((MusicTaskState) -> Unit)?) {
        // The listener receives the same model and callback, so detection outcomes reach the
        // caller through processCallback.
        val listener = AutoMusicAedListener(model, processCallback)
        val iVoiceDetectorService = ServiceManager.get().getService(IVoiceDetectorService::class.java)
        // Registered with a first argument of 1 on the detector service obtained from
        // ServiceManager.
        iVoiceDetectorService.setVoiceDetectionTaskListener(1, listener)
    }

    @JvmStatic
    fun handleAedFail(model: VideoPublishEditModel?, processCallback: ((MusicTaskState) -> Unit)?) {
        logger.info("choose-music", "processAedFail")
        processCallback?.invoke(MusicTaskState.TAKING)
        // Only the callback fires for a null model; with a model, the capsule result is reported
        // as false using the duration last stored in MusicCapsuleTracker.
        model?.let {
            MusicCapsuleTracker.reportCapsuleResult(MusicCapsuleTracker.lastDuration, it, false)
        }
    }

    /**
     * A score equal to the threshold fails, since every comparison is strict. For example, with
     * dynamicCheckConf 0.5, the scores 0.2, 0.3 and 0.4 give SUCCESS, but 0.2, 0.5 and 0.4 go to
     * handleAedFail.
     */
    @JvmStatic
    fun handleAedResult(
        model: VideoPublishEditModel?,
        musicConfidentScore: Float,
        abcClassScore: Float,
        audioTaggingScore: Float,
        dynamicCheckConf: Double,
        processCallback: ((MusicTaskState) -> Unit)?
    ) {
        // All scores below the threshold count as a local success.
        val matched = abcClassScore < dynamicCheckConf
                && musicConfidentScore < dynamicCheckConf
                && audioTaggingScore < dynamicCheckConf
        // A single score at or above the threshold is enough to take the fail path, which sends
        // TAKING and reports the capsule result.
        if (!matched) {
            handleAedFail(model, processCallback)
        } else {
            logger.info("choose-music", "suc not by server , local")
            // Unlike the fail path, local success sends no capsule report.
            processCallback?.invoke(MusicTaskState.SUCCESS)
        }
    }

    /**
     * startTime must be in System.currentTimeMillis units, because the elapsed time is measured
     * against the current clock at report time.
     */
    @JvmStatic
    fun reportAutoApplyResult(
        startTime: Long,
        musicConfidentScore: Double,
        abcClassScore: Double,
        autoApplyResponse: AutoApplyMusicResponse,
        isReuseRecordBGM: Boolean
    ) {
        // A nonzero status_code gives -1 before needAutoApplyMusic is looked at. Status 0 with
        // needAutoApplyMusic true gives 0, and status 0 with it false or null keeps 1.
        var resultCode = 1
        if (autoApplyResponse.status_code != 0) {
            resultCode = -1
        } else if (autoApplyResponse.needAutoApplyMusic == true) {
            resultCode = 0
        }
        val statusCode = autoApplyResponse.status_code
        val elapsedTime = System.currentTimeMillis() - startTime
        // When the recorded BGM is reused, both scores and both costs are reported as zero,
        // whatever was passed in.
        val musicConScore = if (isReuseRecordBGM) 0.0 else musicConfidentScore
        val abcScore = if (isReuseRecordBGM) 0.0 else abcClassScore
        val costPair: Pair<Long, Long> = if (isReuseRecordBGM) {
            Pair(0L, 0L)
        } else {
            // extraParams is parsed as a JSON object, and a missing key defaults to "0". Any null
            // result from NumberParser also becomes 0, so {"music_server_cost":"120"} gives the
            // pair (120, 0).
            val extraParams = autoApplyResponse.extraParams
            if (extraParams == null) {
                Pair(0L, 0L)
            } else {
                try {
                    val jsonObject = JSONObject(extraParams)
                    val musicServerCost = NumberParser.parseLongOrNull(jsonObject.optString("music_server_cost", "0")) ?: 0L
                    val recommendCost = NumberParser.parseLongOrNull(jsonObject.optString("recommend_cost", "0")) ?: 0L
                    Pair(musicServerCost, recommendCost)
                } catch (e: JSONException) {
                    ExceptionLogger.logException(e)
                    Pair(0L, 0L)
                }
            }
        }
        // The first argument is fixed at 0. The costs go last, server cost before recommend cost.
        val serverResult = VoiceDetectionResultForServer(
            0, resultCode, statusCode, elapsedTime,
            musicConScore, abcScore, costPair.first, costPair.second
        )

        MusicRecommendReporter.reportServerResult(serverResult)
    }

    /**
     * The first check that matches wins, so reordering checks changes results. For example, an
     * image-to-video switch rejects even when an AI playground camera asks for music, because that
     * check runs first. A null model always gets AUTO_LOAD_REJECT, since every accepting branch
     * before the current-music check needs a non-null model.
     */
    @JvmStatic
    fun getAutoLoadDecision(model: VideoPublishEditModel?): Int {
        val isSwitchFromImageToVideo = (model?.enterFromImageSwitch == true) || (model?.creativeModel?.imageEditModel?.isVideoChildPageFromImage == true)
        if (isSwitchFromImageToVideo) {
            logger.info("choose-music", "return AUTO_LOAD_REJECT, isSwitchFromImageToVideo")
            return AUTO_LOAD_REJECT
        }
        // The AI playground branch only runs when this flag is false or null.
        if (StudioEntranceIsRemoveTextureFlag.flag.value != true) {
            if (model?.creativeModel?.editorProAIGCInfoModel?.aiPlaygroundCameraModel?.needAddRecommendMusic == true) {
                val cameraModel = model.creativeModel?.editorProAIGCInfoModel?.aiPlaygroundCameraModel
                if (cameraModel != null) {
                    // The request is cleared as it is consumed, so a second call for the same
                    // model skips this branch and goes on to the later checks.
                    cameraModel.needAddRecommendMusic = false
                }
                logger.info("choose-music", "return AUTO_LOAD_ACCEPT, aiPlayground needAddRecommendMusic")
                return AUTO_LOAD_ACCEPT
            }
        }
        if (model != null && MusicEditUtil.isStickPointLazyLoadMode(model)) {
            logger.info("choose-music", "return AUTO_LOAD_ACCEPT, isStickPointLazyLoadMode")
            return AUTO_LOAD_ACCEPT
        }
        // Both creation ids being null also counts as a match here. Rejection then needs a
        // non-empty music id and changeMaterial explicitly false.
        if (ReuseRecordMusicSetting.isEnabled()) {
            val creationId = model?.creationId
            val creationId2 = model?.creativeModel?.musicBuzModel?.unSelectMusic?.creationId
            if (creationId == creationId2) {
                val musicId = model?.creativeModel?.musicBuzModel?.unSelectMusic?.musicId
                if (StringParser.isNotEmpty(musicId) && model?.creativeModel?.musicBuzModel?.unSelectMusic?.changeMaterial == false) {
                    logger.info("choose-music", "return AUTO_LOAD_REJECT, reuse bgm from record and unSelectMusic")
                    return AUTO_LOAD_REJECT
                }
            }
        }
        // Rejects only when the flag is true and the share context's app name equals "CapCut"
        // exactly.
        if (CapCutAppFlagHolder.flag.value == true) {
            val mAppName = model?.mainBusinessContext?.shareContext?.mAppName
            if (mAppName == "CapCut") {
                logger.info("choose-music", "return AUTO_LOAD_REJECT, CapCut app")
                return AUTO_LOAD_REJECT
            }
        }
        if (CanvasHelper.isEditorProFromAlbum(model)) {
            logger.info("choose-music", "return AUTO_LOAD_REJECT, EditorProHelperAPI isFromAlbum")
            return AUTO_LOAD_REJECT
        }
        if (StaticImageAutoMusicLoader.musicEditService.value?.forbidsAutoApplyMusic(model) == true) {
            logger.info("choose-music", "return AUTO_LOAD_REJECT, forbidAutoApplyMusicForStory")
            return AUTO_LOAD_REJECT
        }
        if (model?.isEnterFromLinkShare() == true) {
            val linkShareSettings = model.mainBusinessContext?.shareContext?.linkShareSettings
            if (linkShareSettings?.disableRecommendMusic == true) {
                logger.info("choose-music", "return AUTO_LOAD_REJECT, link share disableRecommendMusic")
                return AUTO_LOAD_REJECT
            }
        }
        val onThisDayData = model?.creativeModel?.onThisDayData
        // All three must hold, and disableAutoSelectMusicInEditing must be true rather than null.
        if (onThisDayData?.isFromOnThisDay() == true && onThisDayData.disableAutoSelectMusicInEditing == true
            && ONThisDayUseEditMusicInEditFlag.isEnabled()) {
            logger.info("choose-music", "return AUTO_LOAD_REJECT, onThisDay disableAutoSelectMusicInEditing")
            return AUTO_LOAD_REJECT
        }
        if (AutomaticMusicDeteriorationExperiment.isEnabled()) {
            logger.info("choose-music", "return AUTO_LOAD_REJECT, AutomaticMusicDeteriorationExperiment isEnabled")
            return AUTO_LOAD_REJECT
        }
        var musicBuzModel: MusicBuzModel? = null

        if (model != null) {
            if (model.creativeModel?.changeAvatarModel?.isFromSocialAvatar == true) {
                logger.info("choose-music", "return AUTO_LOAD_REJECT, isChangeSocialAvatar")
                return AUTO_LOAD_REJECT
            }
            // Each clip's sdkExtra is parsed for a "tool_music" string that is itself JSON. A true
            // "not_recommend_music" rejects, and so does any music that
            // EffectMusicUtils.parseRecommendMusic finds in it. Malformed outer JSON leaves
            // toolMusic null, while malformed inner JSON is logged and the recommend-music check
            // still runs.
            for (timeSpeedModelExtension in model.finalVideoList) {
                val effectInfo = timeSpeedModelExtension.effectInfo ?: continue
                val sdkExtra = effectInfo.sdkExtra
                if (sdkExtra.isNullOrEmpty()) continue
                val toolMusic = try {
                    JSONObject(sdkExtra).optString("tool_music")
                } catch (e: JSONException) {
                    null
                }
                if (!toolMusic.isNullOrEmpty()) {
                    try {
                        val jsonObject = JSONObject(toolMusic)
                        if (jsonObject.optBoolean("not_recommend_music", false)) {
                            logger.info("choose-music", "return AUTO_LOAD_REJECT, hasEffectWithNotRecommendMusic")
                            return AUTO_LOAD_REJECT
                        }
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                if (EffectMusicUtils.parseRecommendMusic(toolMusic) != null) {
                    logger.info("choose-music", "return AUTO_LOAD_REJECT, hasEffectWithNotRecommendMusic")
                    return AUTO_LOAD_REJECT
                }
            }
            // Sticker extras get the same two checks, so an effect carrying its own music rules
            // out auto-loading whether it is a clip effect or a sticker.
            for (stickerModel in model.effectList) {
                val extra = stickerModel.extra
                if (TextUtils.isEmpty(extra)) {
                    continue
                } else {
                    val jsonString = if (TextUtils.isEmpty(extra)) {
                        null
                    } else {
                        try {
                            JSONObject(extra).optString("tool_music")
                        } catch (e: JSONException) {
                            null
                        }
                    }

                    if (!jsonString.isNullOrEmpty()) {
                        try {
                            val jsonObject = JSONObject(jsonString)
                            if (jsonObject.optBoolean("not_recommend_music", false)) {
                                logger.info("choose-music", "return AUTO_LOAD_REJECT, hasEffectWithNotRecommendMusic")
                                return AUTO_LOAD_REJECT
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                    if (EffectMusicUtils.parseRecommendMusic(jsonString) != null) {
                        logger.info("choose-music", "return AUTO_LOAD_REJECT, hasEffectWithNotRecommendMusic")
                        return AUTO_LOAD_REJECT
                    }
                }
            }
            // Article posts accept before the current-music check, so they accept even when music
            // is already set.
            if (CreativeModelUtils.isArticlePost(model.creativeModel)) {
                logger.info("choose-music", "return AUTO_LOAD_ACCEPT, isArticleMode")
                return AUTO_LOAD_ACCEPT
            }
            musicBuzModel = model.creativeModel?.musicBuzModel
        }
        // A non-null result from extractAVMusic rejects. This is also where a null model always
        // ends; after this line model is non-null.
        if (extractAVMusic(musicBuzModel) != null || model == null) {
            logger.info("choose-music", "return AUTO_LOAD_REJECT, current music is not null or model is null")
            return AUTO_LOAD_REJECT
        }
        // Drafts reject unless the AI theater generation status is LOADING. A missing creation
        // model gives a null status, which also rejects.
        if (model.mIsFromDraft) {
            val creationModel = model.aigcBusinessModel?.aiTheaterModel?.creationModel
            val status = creationModel?.generationModel?.getUsageStatus()
            if (status != UsageStatus.LOADING) {
                logger.info("choose-music", "return AUTO_LOAD_REJECT, from draft and not loading")
                return AUTO_LOAD_REJECT
            }
        }
        if (PublishEditHelper.isSwitchVideoWithImageByAiALive(model)) {
            logger.info("choose-music", "return AUTO_LOAD_REJECT, switchVideoWithImageByClickAIALive")
            return AUTO_LOAD_REJECT
        }
        val creativeModel = model.creativeModel
        if (creativeModel.imageEditModel.enterFromImageSwitch) {
            val videoImageSeparateSwitchModel = creativeModel.videoImageSeparateSwitchModel
            if (videoImageSeparateSwitchModel != null && videoImageSeparateSwitchModel.hasUserCanceledMusic) {
                logger.info("choose-music", "return AUTO_LOAD_REJECT, separated switch from image mode and no need recommend music")
                return AUTO_LOAD_REJECT
            }
        }
        if (PublishEditHelper.isPhotoCreationMode(model) && PhotoModeAlbumLoadMusicOpt.isEnabled()) {
            logger.info("choose-music", "return AUTO_LOAD_ACCEPT, isImageMode and PhotoModeAlbumLoadMusicOptExperiment isEnabled")
            return AUTO_LOAD_ACCEPT
        }
        if (PublishEditHelper.hasText2ImageText(model)) {
            logger.info("choose-music", "return AUTO_LOAD_ACCEPT, isText2Image")
            return AUTO_LOAD_ACCEPT
        }
        if (LivePhotoEnabledSwitch.isLivePhotoEnabledFlag() && model.isLivePhotoEdit()) {
            logger.info("choose-music", "return AUTO_LOAD_ACCEPT, isLivePhotoEdit")
            return AUTO_LOAD_ACCEPT
        }
        // Now creations decide here unless long press is enabled for types 1 and 2.
        val nowsShootModel = model.creativeModel?.nowsShootModel
        // For example, with long press on, types 1 and 2 skip this block and continue to later
        // checks. With long press off, type 1 rejects, and type 3 or 0 accepts in either case.
        if (nowsShootModel != null
            && (!AutoMusicRecommendGate.configHolder.value.longPressEnabled
                    || (nowsShootModel.type != 1 && nowsShootModel.type != 2))
        ) {
            val nowsShootModel2 = model.creativeModel?.nowsShootModel
            val ret = if (nowsShootModel2 == null || nowsShootModel2.type != 3 && nowsShootModel2.type != 0) {
                AUTO_LOAD_REJECT
            } else {
                AUTO_LOAD_ACCEPT
            }
            logger.info("choose-music", "return \$ret, isFromNowCreation")
            return ret
        }
        // Accepts a silent normal recording: original is nonzero, it is not a duet, stitch or
        // cut-same video, and it has neither original sound nor music.
        if (model.original != 0 && !model.isDuet && !model.isStitchMode && !model.isCutSameVideoType
            && !model.hasOriginalSound() && !model.hasMusic()) {
            logger.info("choose-music", "return AUTO_LOAD_ACCEPT, isSilentNormalRecord")
            return AUTO_LOAD_ACCEPT
        }
        val processAIBusiness = EditServiceProvider.getEditService()?.resolveAutoLoadDecision(model.creativeModel)
        // A non-null decision from the edit service overrides all later checks, while null falls
        // through.
        if (processAIBusiness != null) {
            logger.info("choose-music", "return processAIBusiness \$processAIBusiness")
            return processAIBusiness
        }
        val canvasVideoData = model.canvasVideoData
        // Ordinary canvas videos accept, except backward auto-cut, and two logged-out cases chosen
        // by the flag value. Value 1 rejects story canvases and value 2 rejects any canvas video
        // type.
        if (canvasVideoData != null
            && !CanvasChecker.isSpecialCanvas(model.canvasVideoData)
            && !CanvasChecker.isRestrictedCanvas(model.canvasVideoData)
        ) {
            if (model.creativeModel?.autoCutModel?.backwardAutoCutProcess == true) {
                logger.info("choose-music", "return AUTO_LOAD_REJECT, isCanvasMode and backwardAutoCutProcess")
                return AUTO_LOAD_REJECT
            }
            if (!CreativeServiceLocator.get().accountService.isLoggedIn()
                && StudioCreationCanvasMusicFlag.getStudioCreationCanvasMusicDefaultValue() == 1
                && PublishEditHelper.isStoryWithCanvas(model)
            ) {
                logger.info("choose-music", "return AUTO_LOAD_REJECT, isCanvasMode and disableForStory")
                return AUTO_LOAD_REJECT
            }
            if (!CreativeServiceLocator.get().accountService.isLoggedIn()
                && StudioCreationCanvasMusicFlag.getStudioCreationCanvasMusicDefaultValue() == 2
                && PublishEditHelper.isCanvasVideoType(model)
            ) {
                logger.info("choose-music", "return AUTO_LOAD_REJECT, isCanvasMode and disableForAll")
                return AUTO_LOAD_REJECT
            }
            logger.info("choose-music", "return AUTO_LOAD_ACCEPT, isCanvasMode")
            return AUTO_LOAD_ACCEPT
        }
        val albumAigcList = AlbumAigcListProvider.getAlbumAigcList(model)
        // A null list counts as empty and falls through.
        if (albumAigcList?.isNotEmpty() == true) {
            logger.info("choose-music", "return AUTO_LOAD_ACCEPT, AlbumAIGCList isNotEmpty")
            return AUTO_LOAD_ACCEPT
        }
        var needAutoMusic = false

        // Four branches can set needAutoMusic. One is an original direct shoot under
        // originRecordEnabled; the others, under originUploadEnabled with original 0, are a direct
        // shoot, a streaks story post or a story event sticker.
        if (AutoMusicRecommendGate.configHolder.
              value.originRecordEnabled &&
              model.original == 1 &&
              model.mShootWay == "direct_shoot") {
            needAutoMusic = true
        } else if (AutoMusicRecommendGate.configHolder.value.
                    originUploadEnabled &&
                    model.original == 0 &&
                    model.mShootWay == "direct_shoot") {
            needAutoMusic = true
        } else if (AutoMusicRecommendGate.configHolder.value.
                    originUploadEnabled &&
                    model.original == 0 &&
                    v4.isStreaksStoryPost(model)) {
            needAutoMusic = true
        } else if (AutoMusicRecommendGate.configHolder.value.
                    originUploadEnabled &&
                    model.original == 0 &&
                    PublishEditHelper.isStoryEventSticker(model.creativeModel)) {
            needAutoMusic = true
        }

        // The flag is dropped again when music exists, or for duet, stitch, auto-cut mode or
        // backward auto-cut. resetRetakeMusic runs only for retakes that keep the flag, and
        // requireNotNull throws if the service value is null.
        if (needAutoMusic && !model.hasMusic() && !model.isDuet && !model.isStitchMode && !model.isCurrentAutoCutMode
            && model.creativeModel?.autoCutModel?.backwardAutoCutProcess != true
        ) {
            if (model.isRetakeVideo) {
                requireNotNull(StaticImageAutoMusicLoader.musicEditService.value).resetRetakeMusic()
            }
        } else {
            needAutoMusic = false
        }
        // With the gate open, story or streak posts with the social-avatar flag accept. So does a
        // separate-switch model whose user has not cancelled music, and every other case returns
        // CHECK.
        if (AutoMusicRecommendGate.shouldRecommendAutoMusic() && needAutoMusic) {
            if ((v4.isStreaksStoryPost(model) || PublishEditHelper.isStoryEventSticker(model.creativeModel)) && SocialAvatarFlagHolder.flag.value == true) {
                logger.info("choose-music", "return AUTO_LOAD_ACCEPT, isAutoRecommendMusic and social/separated need recommend music")
                return AUTO_LOAD_ACCEPT
            }
            if (model.creativeModel?.videoImageSeparateSwitchModel != null
                 && !model.creativeModel.videoImageSeparateSwitchModel.hasUserCanceledMusic) {
                logger.info("choose-music", "return AUTO_LOAD_ACCEPT, isAutoRecommendMusic and social/separated need recommend music")
                return AUTO_LOAD_ACCEPT
            }
            logger.info("choose-music", "return AUTO_LOAD_CHECK, isAutoRecommendMusic")
            return AUTO_LOAD_CHECK
        }
        // On This Day creations reach here only if the earlier rejection did not apply, and they
        // give CHECK when the flag is on.
        if (model.creativeModel?.onThisDayData?.isFromOnThisDay() == true && ONThisDayUseEditMusicInEditFlag.isEnabled()) {
            logger.info("choose-music", "return AUTO_LOAD_CHECK, onThisDay and cancel auto select music")
            return AUTO_LOAD_CHECK
        }
        val autoRecommendFlagValue = model.creativeModel?.initialModel?.highLightVideoParametersModel
        // A missing highlight-video model or a null autoAddMusicEnable counts as false.
        val showMusicPanel = autoRecommendFlagValue?.autoAddMusicEnable ?: false
        // Returns CHECK for single-song, prop page or filter-anchor shoots with an empty music id,
        // but only while AutoRecommendFlagHolder is true.
        if (AutoRecommendFlagHolder.flag.value == true
             && (model.mShootWay == "single_song" || model.mShootWay == "prop_page" || AutoMusicFilterCheck.isFilterAnchor(model.mShootWay))
             && MusicIdUtils.getMusicIdOrEmpty(model.creativeModel?.musicBuzModel).isEmpty()) {
            logger.info("choose-music", "return AUTO_LOAD_CHECK, auto recommend music without music")
            return AUTO_LOAD_CHECK
        }
        if (showMusicPanel && MusicIdUtils.getMusicIdOrEmpty(model.creativeModel?.musicBuzModel).isEmpty()) {
            logger.info("choose-music", "return AUTO_LOAD_CHECK, highLightVideo auto add music")
            return AUTO_LOAD_CHECK
        }
        // When no check matches, the method falls back to rejecting.
        logger.info("choose-music", "return AUTO_LOAD_REJECT, default fallback")
        return AUTO_LOAD_REJECT
    }
}
