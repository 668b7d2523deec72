/*
 * Records diagnostics for one music recommendation run on the video edit page and turns them into
 * a single analytics event. The run's state is held in this process-wide singleton: frame upload
 * results, music request and download records, speech detection data, and cancel and timeout
 * stages. Setters such as setUserCancel, updateCancelScene, setTimeoutStage, updateMusicDownload
 * and putMusicRequestData fill that state while the run goes on. reportCapsuleResult then reads
 * it, picks one fatal stage by priority, combines the durations, sends the event on an IO
 * coroutine and clears the state through finishProcess. Only the maps and the two flags use
 * concurrent types; the other fields are plain vars.
 */
package app.ui

import android.util.Pair
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlinx.coroutines.launch

object AedFailHandler {

    private const val TAG = "MusicCapsuleProcessTracker"

    @JvmField
    var capsuleBaseData: CapsuleBaseData? = null

    // 图片、视频上传及AED结果
    @JvmField
    var optFrameData: UploadFrameData? = null
    @JvmField
    var frameData: UploadFrameData? = null
    @JvmField
    var voiceJudgeInfo: SpeechDetectionData? = null
    @JvmField
    var lastDuration: Long = 0L
    // 上报为 wait_aed_duration
    @JvmField
    var frameDataDuration: Long = 0L
    @JvmField
    var musicDurationPair: Pair<String, Long>? = null
    @JvmField
    var preMusicAllowed: Boolean = false

    @JvmField
    val musicRequestDataMap = ConcurrentHashMap<String, MusicRequestData>()
    @JvmField
    val musicDownloadDataMap = ConcurrentHashMap<String, MusicDownloadData>()
    /**
     * Holds at most one id, because setPreMusicId clears the map before each insert.
     */
    @JvmField
    val preMusicIdMap = ConcurrentHashMap<String, Boolean>()
    /**
     * reportCapsuleResult sends nothing while this is false, and resetAll sets it back to false.
     */
    @JvmField
    val tracking = AtomicBoolean(false)
    @JvmField
    val frameDataAllowed = AtomicBoolean(false)

    /**
     * Marks the run as cancelled by the user. USER_CANCEL becomes the fatal stage with top
     * priority in the report, and it also enables user_cancel_scene. With -1 processDuration keeps
     * its old value; otherwise, for example, a start of 1000 at a current time of 4500 gives 3500.
     */
    fun setUserCancel(firstFrameStartTime: Long) {
        if (capsuleBaseData == null) {
            capsuleBaseData = CapsuleBaseData()
        }
        // 若当前为空，打一个默认值作为兜底
        if (capsuleBaseData?.userCancelScene == null) {
            capsuleBaseData?.userCancelScene = CancelScene.DEFAULT.value.toString()
        }
        capsuleBaseData?.fatalErrorStage = ReportStage.USER_CANCEL.value.toString()

        if (firstFrameStartTime != -1L) {
            capsuleBaseData?.processDuration = System.currentTimeMillis() - firstFrameStartTime
        }
    }

    fun updateCancelScene(changeId: Int) {
        // With the flag off the scene is not touched, so a later setUserCancel falls back to
        // DEFAULT.
        if (!CancelSceneReportSetting.isFlagEnabled()) return
        // Any id not listed maps to DEFAULT, for example 1024 gives NEXT_STEP and 7 gives DEFAULT;
        // the last call before the report decides.
        val cancelScene = when (changeId) {
            1 -> CancelScene.MUSIC.value.toString()
            2 -> CancelScene.EFFECT.value.toString()
            11 -> CancelScene.SUBTITLE.value.toString()
            5 -> CancelScene.FILTER.value.toString()
            1024 -> CancelScene.NEXT_STEP.value.toString()
            3 -> CancelScene.TEXT.value.toString()
            4 -> CancelScene.STICKER.value.toString()
            20 -> CancelScene.AUDIO_EDITING.value.toString()
            21 -> CancelScene.AUTO_CUT.value.toString()
            25 -> CancelScene.SAVE_LOCAL.value.toString()
            26 -> CancelScene.AI_CAPTION.value.toString()
            1800 -> CancelScene.AI_ALIVE.value.toString()
            1104 -> CancelScene.PHOTO_TEMPLATE.value.toString()
            8213 -> CancelScene.PHOTO_TEMPLATE_ON_IMAGE.value.toString()
            15 -> CancelScene.CUT_OPTIMIZED.value.toString()
            16 -> CancelScene.IMAGE_CROP.value.toString()
            17 -> CancelScene.PRIVACY_SETTING.value.toString()
            1100 -> CancelScene.ADD_YOURS.value.toString()
            else -> CancelScene.DEFAULT.value.toString()
        }
        if (capsuleBaseData == null) {
            capsuleBaseData = CapsuleBaseData()
        }
        ToolsLog.info("MusicCapsuleProcessTracker", "updateCancelScene:$cancelScene")
        capsuleBaseData?.userCancelScene = cancelScene
    }

    fun setMusicListStage() {
        if (capsuleBaseData == null) {
            capsuleBaseData = CapsuleBaseData()
        }
        capsuleBaseData?.musicListStage = MusicListType.MUSIC_LIST.value.toString()
    }
    // 记录超时阶段
    fun setTimeoutStage(timeoutValue:Long) {
        if (frameData == null) {
            frameData = UploadFrameData()
            frameData?.run {
                this.status = false
                this.isFrameTimeout = true
                this.frameUploadDuration = timeoutValue
                this.normalErrorStage = ErrorStage.TIME_OUT.value.toString()
            }
        }
    }

    // 设置请求音乐超时
    fun setRequestMusicTimeout() {
        if (!CloudUnderstandingGate.isEnabled()) {
            return
        }
        // A stage that already exists, such as TIME_OUT from setTimeoutStage, takes precedence; in
        // that case isRequestMusicTimeout also stays unset.
        if (StringParser.isNotEmpty(frameData?.normalErrorStage)) {
            return
        }
        if (frameData == null) {
            frameData = UploadFrameData()
        }
        frameData?.run {
            this.isRequestMusicTimeout = true
            this.normalErrorStage = ErrorStage.REQUEST_MUSIC_TIME_OUT.value
        }

    }

    /**
     * When KeepTimeoutFrameSetting is on and the current frameData records a frame or
     * request-music timeout, that record is kept rather than replaced. Otherwise frameData becomes
     * optFrameData, which turns it to null if optFrameData is null.
     */
    fun updateFrameData() {
        val isAllow = frameDataAllowed.get()
        ToolsLog.info("MusicCapsuleProcessTracker", "updateCurCapsuleFrameDataOpt isAllow:$isAllow")
        if (isAllow) {
            if (!(KeepTimeoutFrameSetting.setting.value && (frameData?.isFrameTimeout == true || frameData?.isRequestMusicTimeout == true))) {
                frameData = optFrameData
            }
        }
    }

    /**
     * optFrameData wins only when it is allowed, has status false and has a non-empty
     * normalErrorStage; a successful optFrameData that updateFrameData has not yet promoted is
     * ignored here, and frameData is returned.
     */
    fun getCurrentFrameData():UploadFrameData?{
        var data: UploadFrameData? = null
        if (frameDataAllowed.get() && optFrameData != null && optFrameData?.status == false
            && optFrameData?.normalErrorStage != null && StringParser.isNotEmpty(optFrameData?.normalErrorStage!!)) {
            data = optFrameData
        } else  {
            data = frameData
        }
        return data
    }

    /**
     * Leaves frameDataDuration and preMusicIdMap as they are; preMusicIdMap changes only through
     * setPreMusicId and the entry removal in reportCapsuleResult.
     */
    fun resetAll() {
        musicRequestDataMap.clear()
        musicDownloadDataMap.clear()
        voiceJudgeInfo = null
        capsuleBaseData = null
        tracking.set(false)

        optFrameData = null
        frameData = null
        frameDataAllowed.set(false)
        lastDuration = 0L
        musicDurationPair = null
        preMusicAllowed = false
    }

    fun finishProcess() {
        ToolsLog.info("MusicCapsuleProcessTracker", "finishProcess")
        resetAll()
    }

    fun getProcessDuration(): Long {
        return capsuleBaseData?.processDuration ?: 0L
    }

    /**
     * status true is sent as 0 and false as 1. When the flag is off or tracking is false the
     * method returns before the try, so finishProcess does not run and the state stays in place.
     */
    fun reportCapsuleResult(startTime: Long, model: VideoPublishEditModel, status: Boolean) {
        if (!CapsuleResultReportSetting.isFlagEnabled()) {
            return
        }
        if (!tracking.get()) {
            return
        }
        try {
            val musicId = model.musicId
            val creationId = model.creationId
            val baseData = capsuleBaseData
            val frameUploadData = getCurrentFrameData()
            val musicRequestData = getMusicInfo(musicId, creationId)
            val musicDownloadData = getMusicReport(musicId)
            val speechDetectionData = voiceJudgeInfo

            var finalTotalTime = 0L
            val params = EventParams().apply {
                putInt("status", if (status) 0 else 1)
                // The first non-empty stage wins, in this order: base fatal stage, music request
                // error, music download fatal stage, speech error. A successful run always sends
                // an empty string.
                val fatalStage = if (status) ""
                else if (baseData != null && baseData.fatalErrorStage != null && baseData.fatalErrorStage!!.isNotEmpty()) {
                    baseData.fatalErrorStage
                } else if (musicRequestData != null && musicRequestData.requestErrorStage != null && musicRequestData.requestErrorStage!!.isNotEmpty()) {
                    musicRequestData.requestErrorStage
                } else if (musicDownloadData != null && musicDownloadData.fatalErrorStage != null && musicDownloadData.fatalErrorStage!!.isNotEmpty()) {
                    musicDownloadData.fatalErrorStage
                } else if (speechDetectionData != null && speechDetectionData.speechErrorStage != null && speechDetectionData.speechErrorStage!!.isNotEmpty()) {
                    speechDetectionData.speechErrorStage
                } else {
                    ""
                }
                putString("fatal_error_stage", fatalStage.toString())

                // 获取并设置 normal_error_stage
                var normalErrorStage = frameUploadData?.normalErrorStage ?: ""
                // On success a speech error is not fatal; it is sent as SKIP_SPEECH_DETECTION and
                // replaces any frame stage.
                if (status && speechDetectionData != null && speechDetectionData.speechErrorStage != null && speechDetectionData.speechErrorStage!!.isNotEmpty()) {
                    normalErrorStage = ErrorStage.SKIP_SPEECH_DETECTION.value.toString()
                }
                putString(
                    "normal_error_stage",
                    normalErrorStage
                )

                val isFrameTimeout = frameUploadData?.isFrameTimeout ?: false
                putInt(
                    "is_frame_timeout",
                    if (isFrameTimeout) 1 else 0
                )
                val isTotalTimeout = baseData?.isTotalTimeout ?: false
                putInt(
                    "is_total_timeout",
                    if (isTotalTimeout) 1 else 0
                )
                // Joins the non-empty stages with "_" in the order frame, request, download; for
                // example "a", null and "c" give "a_c".
                val cacheStageBuilder = StringBuilder()
                appendStage(frameUploadData?.cacheStage, cacheStageBuilder)
                appendStage(musicRequestData?.cacheStage, cacheStageBuilder)
                appendStage(musicDownloadData?.cacheStage, cacheStageBuilder)

                val cacheStage = cacheStageBuilder.toString()
                // The music list stage is sent only when no cache stage exists at all.
                val musicListStage =
                    if (cacheStage.isEmpty() && baseData?.musicListStage?.isNotEmpty() == true) {
                        baseData.musicListStage
                    } else {
                        null
                    }
                putString("cache_stage", musicListStage ?: cacheStage)

                putString("content_type", PublishEditHelper.getContentTypeStr(model))
                putString("content_source", PublishEditHelper.getContentSourceType(model))
                putString("shoot_way", model.mShootWay)

                val dataUrl = frameUploadData?.zipUrl
                var embCacheUrl = PreEmbTaskManager.getZipUrlCache(creationId)
                val applyFrameEmbForAll = PreEmbTaskManager.understandingSource == UnderstandingSource.TOS_URI
                // The cached embedding url is used only when the understanding source is TOS_URI;
                // otherwise the frame's own zipUrl is used, which can be null.
                val finalZipUrl = if (embCacheUrl != null && applyFrameEmbForAll) embCacheUrl else dataUrl
                val preMleZipUrl = PreEmbTaskManager.getZipUrlType(creationId, false)
                // For "preload_emb" embCacheUrl is replaced with the chosen url, and that value
                // decides later whether pre_emb_meet_num is sent.
                if (preMleZipUrl == "preload_emb") {
                    embCacheUrl = finalZipUrl
                }
                val musicUnderstandingKey = MusicUnderstandingHelper.getMusicUnderstandingKey(musicId) // 云端理解key
                // In the cloud understanding case the understanding key and its duration are sent
                // instead of zip_uri and zipuri_type.
                if (CloudUnderstandingGate.isEnabled() && musicUnderstandingKey == "cloud_understanding_key") {
                    val understandingKey = MusicUnderstandingHelper.pollUnderstandingKey()
                    putLong("cloud_understanding_duration", MusicUnderstandingHelper.getUnderstandingDuration(understandingKey))
                    putString("understanding_key", understandingKey)
                    putString("emb_type", PreEmbTaskManager.getZipUrlType(creationId, false))
                } else {
                    if (finalZipUrl != null) {
                        putString("zip_uri", finalZipUrl)
                        putString("zipuri_type", PreEmbTaskManager.getZipUrlType(creationId, false))
                    }
                }
                var requestMusicDuration = getPreMusicDuration(musicId, creationId)
                var musicDownloadDuration = getMusicDurationById(musicId)
                var frameUploadDuration = getFrameDataDuration()
                // A frame timeout sends 0 upload time even though the record holds the timeout
                // value.
                if (isFrameTimeout) {
                    frameUploadDuration = 0L
                }
                val voiceDetectionDuration = getVoiceJudgeDuration();

                val totalTime = requestMusicDuration + musicDownloadDuration + frameUploadDuration
                val baseTotalTime = getProcessDuration()
                // Example: request 200, download 300 and upload 500 sum to 1000; with voice 1200
                // and process 900 the result is 1200. This value goes only to
                // reportAutoSelectRecommendMusic, while total_duration uses realTotalTime.
                finalTotalTime = max(max(totalTime, voiceDetectionDuration), baseTotalTime)

                val musicMobParams = model.aiLivePhotoModel.musicMobParams
                // Must be read before addAiLiveMobParam further down, because that call sets
                // musicMobParams to null.
                val firstFrameStartTime = musicMobParams?.startTime ?: startTime
                val realTotalTime = System.currentTimeMillis() - firstFrameStartTime
                ToolsLog.info(
                    TAG,
                    "startTime:$startTime totalTime:$totalTime , baseTotalTime:$baseTotalTime,finalTotalTime:$finalTotalTime , realTotalTime:$realTotalTime"
                )
                // 用户实际端到端耗时
                putLong("total_duration", realTotalTime)
                // 上传上报
                putLong("frame_upload_duration", frameUploadDuration)
                // 音乐相关上报
                putLong("request_music_duration", requestMusicDuration)
                putLong("music_download_duration", musicDownloadDuration)
                putLong("first_frame_duration", 0L)
                // 语音识别时长
                putLong("speech_detection_duration", voiceDetectionDuration)

                putString("enter_from", "video_edit_page")
                putString("creation_id", model.creationId)
                putString(
                    "music_selected_from",
                    MusicOriginResolver.getMusicSelectedFrom(model)
                )
                putString("music_id", model.musicId)
                putInt("is_multi_content", isMultiContent(model))
                putInt(
                    "is_stick_point",
                    if (model.cut2EditTransferModel?.musicSyncMode == true) 1 else 0
                )
                putNullableInt("music_duration", model.creativeModel.musicBuzModel.music?.duration)
                putString(
                    "recommend_source_from",
                    getRecommendSourceFrom(model)
                )
                putInt("is_story", if (isStoryModel(model)) 1 else 0)
                putLong("wait_aed_duration", frameDataDuration)
                putLong("first_frame_duration", getPendingDuration(model.musicId))
                if (fatalStage == ReportStage.USER_CANCEL.value.toString()) {
                    baseData?.userCancelScene?.let { putString("user_cancel_scene", it) }
                }
                // Starts from the request record's flag and then tries two fallbacks, each used up
                // when it fires: preMusicAllowed for photo content with no video, and a matching
                // preMusicIdMap entry.
                var isUsedPreMusic = musicRequestData?.isUsedPreMusic ?: 0
                val isEmptyVideo = model.videoCount == 0 && (PublishEditHelper.isPhotoCreationMode(model) || PublishEditHelper.isPhotoCreationNotNows(model) || PublishEditHelper.isCanvasSingleSource(model))
                if (!PhotoModeAlbumLoadMusicOpt.isEnabled()) {
                    if (isUsedPreMusic == 0 && isEmptyVideo && preMusicAllowed && model.musicId != null && StringParser.isNotEmpty(model.musicId)) {
                        isUsedPreMusic = 1
                        preMusicAllowed = false
                    }
                }
                if (ImprovePreloadMusicAfterUseCache.isEnabled() && isUsedPreMusic == 0) {
                    if (musicId != null && preMusicIdMap.containsKey(musicId)) {
                        isUsedPreMusic = 1
                        preMusicIdMap.remove(musicId)
                    }
                }
                putInt("is_used_pre_music", isUsedPreMusic) // 是否使用了预拉音乐
                addAiLiveMobParam(model, this)
                if (speechDetectionData != null ) {
                    speechDetectionData.serverJudgeDuration?.let { duration ->
                        putLong("voice_server_judge_duration", duration)
                        // speech_detection_duration is written again so that it includes the
                        // server judge time, for example 400 plus 600 gives 1000.
                        putLong("speech_detection_duration", duration + voiceDetectionDuration)
                    }
                    speechDetectionData.isVoiceServerJudgeTimeout?.let {
                        putInt("is_voice_server_judge_timeout", if (it) 1 else 0)
                    }
                }
                if (embCacheUrl != null) {
                    putInt("pre_emb_meet_num", PreEmbTaskManager.getIntersectionsSize(creationId))
                }
            }

            // params is complete before launch, so the finishProcess in finally can clear the
            // state without affecting what is sent.
            TrackScope.scope.launch(TrackDispatchers.io) {
                Tracker.track("capsule_ai_recommend_music_result", params)
            }

            reportAutoSelectRecommendMusic(finalTotalTime, model, status)
        } catch (err: NullPointerException) {
            ReportUtils.reportException(err)
            ToolsLog.error(TAG, "happens crash msg:${err.message}")
        } finally {
            finishProcess()
        }
    }

    /**
     * A download is recorded only when a request record exists under the same musicId, and it
     * replaces any earlier download record for that id. A failure sets the MUSIC_DOWNLOAD fatal
     * stage; isUsed true sets the MUSIC_DOWNLOAD cache stage.
     */
    fun updateMusicDownload(musicId:String?, status: Boolean, musicDuration:Long? ,isUsed:Boolean?) {
        if (musicId != null) {
            val musicRequestData = musicRequestDataMap[musicId]
            if (musicRequestData != null) {
                val curMusicDownloadData = MusicDownloadData().apply {
                    this.musicId = musicId
                    this.isSuccess = status
                    if (musicDuration != null) {
                        this.musicDownloadDuration = musicDuration
                    }
                    if (!status) {
                        this.fatalErrorStage = ReportStage.MUSIC_DOWNLOAD.value.toString()
                    } else {
                        this.fatalErrorStage = ""
                    }
                    if (isUsed == true) {
                        this.cacheStage = MusicListType.MUSIC_DOWNLOAD.value.toString()
                    } else  {
                        this.cacheStage = ""
                    }
                }
                musicDownloadDataMap[musicId] = curMusicDownloadData
            }
        }
    }

    /**
     * An empty id becomes null here, and null.toString() stores the record under the key "null".
     */
    fun putMusicRequestData(musicRequestData: MusicRequestData) {
        val creationId = if (StringParser.isNotEmpty(musicRequestData.creationId)) musicRequestData.creationId else null
        val musicId = if (StringParser.isNotEmpty(musicRequestData.musicId)) musicRequestData.musicId else null
        musicRequestDataMap[creationId.toString()] = musicRequestData
        musicRequestDataMap[musicId.toString()] = musicRequestData
    }


    /**
     * The music id is looked up first; the creation id is used only when the music id is empty or
     * has no entry.
     */
    fun getMusicInfo(musicId: String?, creationId: String?): MusicRequestData? {
        if (musicId != null && musicId.isNotEmpty()) {
            musicRequestDataMap[musicId]?.let {
                return it
            }
        }

        creationId?.let {
            musicRequestDataMap[it]?.let { creationData ->
                return creationData
            }
        }
        return null
    }

    /**
     * Returns 0 when musicId is null or empty, without trying creationId.
     */
    fun getPreMusicDuration(musicId: String?, creationId: String?): Long {
        if (musicId != null && musicId.isNotEmpty()) {
            val musicRequestData = getMusicInfo(musicId, creationId)
            if (musicRequestData != null) {
                return musicRequestData.requestMusicDuration
            }
        }
        return 0
    }

    fun getMusicReport(musicId: String?): MusicDownloadData? {
        if (musicId != null && musicId.isNotEmpty()) {
            musicDownloadDataMap[musicId]?.let {
                return it
            }
        }
        return null
    }

    fun getMusicDurationById(musicId: String?): Long {
        if (musicId != null && musicId.isNotEmpty()) {
            val musicDownloadData = getMusicReport(musicId)
            if (musicDownloadData != null) {
                return musicDownloadData.musicDownloadDuration
            }
        }
        return 0
    }

    /**
     * Reads whichever record getCurrentFrameData picks, so a promoted or failed optFrameData
     * decides the value.
     */
    fun getFrameDataDuration():Long {
        return getCurrentFrameData()?.frameUploadDuration ?: 0
    }

    fun getVoiceJudgeDuration():Long {
        return voiceJudgeInfo?.judgeDuration ?: 0
    }

    /**
     * Skips null or empty stages and puts "_" only between entries, never at the start.
     */
    fun appendStage(stage: String?, stringBuilder: StringBuilder) {
        if (!stage.isNullOrEmpty()) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append("_")
            }
            stringBuilder.append(stage)
        }
    }
    // 设置预处理的音乐id
    fun setPreMusicId(musicId: Long?) {
        if (!ImprovePreloadMusicAfterUseCache.isEnabled()) return
        preMusicIdMap.clear()
        musicId?.let {
            preMusicIdMap[it.toString()] = true
        }
        ToolsLog.info(TAG, "musicId:$musicId")
    }

    /**
     * A story upload model counts as a story even when the shoot way is something else.
     */
    fun isStoryModel(model: VideoPublishEditModel?): Boolean {
        if (model != null) {
            if (model.ttStoryUploadModel != null) {
                return true
            }
        }
        return model?.mShootWay == "story"
    }
    // 获取推荐音乐来源
    fun getRecommendSourceFrom(model: VideoPublishEditModel): String {
        // Falls back to "other_music" when any link in the chain is null.
        return model.creativeModel?.musicBuzModel?.recommendSourceFrom ?: "other_music"
    }
    // 使用图集推荐音乐，是否多个内容
    fun isMultiContent(model: VideoPublishEditModel?): Int {
        if (model == null) {
            return 0
        }
        if (!model.fromCut && !model.fromMultiCut && model.isTemplateMv) {
            return 0
        }
        return if (model.videoCount + model.photoCount > 1) 1 else 0
    }

    // 获取与音乐id匹配的首帧耗时
    fun getPendingDuration(musicId: String?): Long {
        val pair = musicDurationPair
        return if (pair != null && pair.first == musicId) {
            pair.second ?: 0L
        } else {
            0L
        }
    }

    /**
     * Sets musicMobParams to null after tagging the request path, so a second report for the same
     * model does not add it.
     */
    fun addAiLiveMobParam(model: VideoPublishEditModel , eventParams: EventParams) {
        if (model.aiLivePhotoModel.musicMobParams != null) {
            eventParams.putString("music_request_path", "ai_alive_scene")
            model.aiLivePhotoModel.musicMobParams = null
        }
    }

    //统计自动选择推荐音乐完成耗时
    fun reportAutoSelectRecommendMusic(elapsedTime: Long, mModel: VideoPublishEditModel,status: Boolean) {
        if (!PublishEditHelper.isFromAiPlayground(mModel)) return
        if(mModel.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.isEditorPro) return
        val params = EventParams().apply {
            putString("business", "ai_video_tool")
            putLong("duration", elapsedTime)
            putString("status", if (status) "success" else "fail")
            putInt("is_editor_pro", 0)
        }
        TrackScope.scope.launch(TrackDispatchers.io) {
            Tracker.track("creation_auto_select_recommend_music", params)
        }
    }
}
