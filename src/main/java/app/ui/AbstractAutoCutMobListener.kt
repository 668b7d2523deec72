/*
 * Turns the callbacks of one AutoCut session into analytics events and log lines. The constructor
 * fixes the session's identity and flags, and mutable fields collect state as callbacks arrive.
 * Start hooks (onGenerateStart, onTemplateSelected, onExportStart, onPreviewStart,
 * markRecommendStart, onStageStart) stamp times that the finishing callbacks pass to
 * AutoCutLauncher.elapsedSince, so a finish that arrives before its start reports from -1 or from
 * a stale stamp. onFailed reuses the cached session and algorithm fields and routes the error code
 * to a recommend, generate or export failure report. Two async render methods read the NLEModel
 * through JNI and store resource counts in an AutoCutModel.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.VecString
import com.bytedance.ies.smartmovie.jni.SmartMovieErrorCode
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.effectmanager.effect.model.AssetFrom

/**
 * A base class for handling analytics reporting and callbacks from the AutoCut flow.
 *
 * 用于处理 AutoCut 流程的数据上报和回调的抽象基类。
 *
 * @param enterFrom The entry point into the AutoCut flow. - 进入 AutoCut 流程的入口。
 * @param shootWay The mode of shooting. - 拍摄方式。
 * @param creationId The unique identifier for this creative session. - 本次创作的唯一标识符。
 * @param mediaList The list of source media used for generation. - 用于生成的源媒体列表。
 * @param reuseMusicType The type of music reuse configuration. - 音乐复用的类型。
 * @param contentSource The source of the content, 0 is reported as upload, others as shoot. - 内容来源，0 上报为 upload，其他上报为 shoot。
 * @param autoCutModel The data model holding the state for the AutoCut flow. - 保存 AutoCut 流程状态的数据模型。
 * @param musicId The ID of the selected music track. - 选定音乐的ID。
 * @param isReuseMusic Whether music reuse is enabled. - 是否启用了音乐复用。
 * @param isFromSpecialPage Whether the flow originated from the multi-photo special page. - 流程是否始于多图特殊页面。
 * @param extraParamsBuilder A function to add extra analytics parameters. - 一个用于添加额外上报参数的函数。
 */
abstract class AbstractAutoCutMobListener(
    val enterFrom: String,
    val shootWay: String,
    val creationId: String,
    val mediaList: List<AutoCutMediaModel>?,
    val reuseMusicType: String,
    val contentSource: Int = 0,
    val autoCutModel: AutoCutModel,
    val musicId: String,
    val isReuseMusic: Boolean = false,
    val isMultiPhoto: Boolean = false,
    val isMixEditing: Boolean = false,
    val musicNameProvider: (AVMusic?) -> String?,
    val isSilentMode: Boolean = false,
    val isFromSpecialPage: Boolean = false,
    val extraParamsBuilder: (EventParams) -> Unit = ::buildAwemeAnalyticsParams,
    val clickFromProvider: (AutoCutResult).() -> String? = ::getClickFromForTemplate,
    val isFromAlbum: Boolean = false,
    val assetFromOverride: Int? = null,
) : AutoCutListener {

    /**
     * Algorithm or template type reported by onRecommendTemplates, onStageComplete and onFailed.
     * onGenerateStart resets it to the algorithm-template value, and onTemplateSelected,
     * setStageInfo and setAlgorithmStatus overwrite it; setAlgorithmStatus does so only when music
     * is not reused. onGenerateSuccess reports result.sourceId instead.
     */
    var algorithmType: Int = TemplateType.ALGORITHM_TEMPLATE.value

    /**
     * Session id cached by onTemplateSelected and sent with the success, failure and
     * stage-complete reports; onGenerateStart does not clear it.
     */
    var sessionId: String? = null
    /**
     * Holds the status passed to onTemplateSelected. The extra info fields below are also written
     * by setStageInfo and read back by onFailed.
     */
    var stageDetail: String? = null
    var extraInfo: String? = null
    var extraInfo2: String? = null
    var extraInfo3: String? = null
    /**
     * Only its emptiness is reported, through hasErrorMessage; onGenerateStart clears it.
     */
    var errorMessage: String? = null

    /**
     * Last error code from onFailed, sent as error_type by onRetryClick; it stays -1 if
     * onRetryClick runs before any failure.
     */
    var errorType: Int = -1

    // --- Timekeeping variables ---
    var startTime: Long = -1       // Start of the overall generation process
    /**
     * Set by onTemplateSelected; onGenerateFinished and the generation-failure branch of onFailed
     * measure stage duration from it.
     */
    var stageStartTime: Long = -1
    var exportStartTime: Long = -1   // Start of the export process
    /**
     * Set by onPreviewStart and read only by onLaunchSuccess.
     */
    var generateStartTime: Long = -1
    /**
     * onExportComplete measures its export duration from this stamp.
     */
    var retryStartTime: Long = -1

    // A map to store start times for various stages to calculate their duration
    val stageTimestamps = mutableMapOf<String, Long>()

    // --- State variables ---
    var totalCount: Int = -1
    /**
     * Incremented once per onSingleExportComplete; onExportComplete reports totalCount minus this
     * as the fail count. With totalCount 5 and 3 completions failCount is 2; with totalCount left
     * at -1 and 3 completions it is -4.
     */
    var completedCount: Int = 0

    /**
     * Last status from onExportStart or onPreviewStart, whichever ran most recently; the
     * export-error branch of onFailed sends it as stageInfo.
     */
    var stageName: String? = null
    /**
     * resultCode and renderDuration are written by onGenerateFinished and read by
     * onGenerateSuccess, so a success reported before any finish sends 0 for both.
     */
    var resultCode: Int = 0
    var renderDuration: Long = 0
    /**
     * Assigned from outside. When null, feature codes are sent as null and both async render
     * methods return without doing anything.
     */
    var nleModel: NLEModel? = null
    /**
     * Set by markRecommendStart; both the success and failure recommend reports measure their
     * duration from it.
     */
    var recommendStartTime: Long = -1

    /**
     * 上报 export 成功事件。
     */
    override fun onExportSuccess(stage: String?) {
        // Duration runs from the latest onExportStart; the stage argument is sent as stage info,
        // with the shoot way as value.
        AutoCutLauncher.reportEvent(
            logTag = "source_auto_cut",
            isSuccess = true,
            errorCode = 0,
            errorMessage = null,
            duration = AutoCutLauncher.elapsedSince(exportStartTime),
            stageInfo = stage,
            value = shootWay,
            creationId = creationId,
        )
    }

    /**
     * 上报 click_autocut_retry 事件。
     */
    override fun onRetryClick() {
        // Built by hand, so this event carries no keys from extraParamsBuilder.
        val params = EventParams()
        params.put("enter_from", enterFrom)
        params.put("shoot_way", shootWay)
        // content_source maps 0 to upload and every other value to shoot; the same mapping is
        // repeated in each hand-built event.
        params.put("content_source", if (contentSource == 0) "upload" else "shoot")
        params.put("creation_id", creationId)
        params.putInt(errorType, "error_type")
        EventReporter.onEvent("click_autocut_retry", params.params)
    }

    /**
     * 事件：用户进入编辑页面。
     * 上报 enter_autocut_edit_page 事件。
     */
    override fun onEnterEditPage() {
        // countMediaTypes yields total, picture and video counts in that order. Live highlights
        // are counted separately, and a null mediaList gives 0.
        val (contentCount, picCount, videoCount) = AutoCutLauncher.countMediaTypes(mediaList)
        val liveHighlightCount = mediaList?.count { it.isLiveHighlight } ?: 0
        val params = EventParams()
        params.put("enter_from", enterFrom)
        params.put("shoot_way", shootWay)
        params.put("content_source", if (contentSource == 0) "upload" else "shoot")
        params.put("creation_id", creationId)
        params.putInt(contentCount, "content_cnt")
        params.put("content_form", AutoCutLauncher.getContentForm(mediaList))
        params.putInt(picCount, "pic_cnt")
        params.putInt(videoCount, "video_cnt")
        params.putInt(liveHighlightCount, "highlights_cnt")
        params.putInt(if (isFromSpecialPage) 1 else 0, "is_from_multi_photo_special_page")
        params.put("autocut_click_from", autoCutModel.clickFrom)
        params.put("reuse_music_type", reuseMusicType)
        // The builder runs after the fixed keys are set, so it sees them and can add its own.
        extraParamsBuilder(params)
        EventReporter.onEvent("enter_autocut_edit_page", params.params)
    }

    /**
     * 记录该阶段起始时间。
     */
    override fun onStageStart(stage: String) {
        ToolsLog.i(LogModule.DEFAULT, "msg-log", "AutoCutMobListener: onStageStart stage=$stage, time=${System.currentTimeMillis()}")
        // A repeated start for the same stage overwrites the earlier stamp, so onStageComplete
        // measures from the latest start; onGenerateStart clears the whole map.
        stageTimestamps[stage] = System.currentTimeMillis()
    }

    /**
     * 事件：开始计算推荐模板。
     * 记录推荐模板阶段的开始时间。
     */
    override fun markRecommendStart() {
        recommendStartTime = System.currentTimeMillis()
    }

    /**
     * 事件：算法生成成功。
     */
    override fun onGenerateSuccess(
        result: AutoCutResult
    ) {
        // Determine the correct entrance based on the source of the result
        val clickFrom = when (result.source) {
            // Mix editing and sound sync results are attributed to the edit page entrance, and
            // every other source uses the model's clickFrom. This override feeds the generate and
            // autocut_start reports, not reportFirstGenerate.
            AutoCutSource.MIX_EDITING, AutoCutSource.SOUND_SYNC -> "edit_page_mix_material"
            else -> autoCutModel.clickFrom
        }
        // Total generation time since onGenerateStart; the stageDuration below reuses the
        // renderDuration stored by onGenerateFinished.
        val duration = AutoCutLauncher.elapsedSince(startTime)

        // --- Report generate event ---
        AutoCutLauncher.reportGenerateEvent(
            isSuccess = true, errorCode = 0,
            algorithmSubCode = Int.MIN_VALUE, errorMsg = null,
            duration = duration, stageDuration = renderDuration,
            mediaList = mediaList, shootWay = shootWay,
            creationId = creationId, reuseMusicType = reuseMusicType,
            contentSource = contentSource, enterFrom = enterFrom,
            algorithmType = result.sourceId, clickFrom = clickFrom,
            extraInfo = result.sourcePath, stageDetail = stageDetail,
            category = null, autoCutModel = autoCutModel,
            resultCode = resultCode, hasErrorMessage = hasErrorMessage(),
            extraInfo2 = result.sourceUrl, sessionId = sessionId,
            preloadCount = autoCutModel.templateList.firstOrNull()?.preloadUrsSet?.size,
            extraInfo3 = result.sourceTag, musicId = musicId,
            isSilentMode = isSilentMode,
            feature = nleModel?.let { FeatureCodeParser.getFeatureCodes(it) },
            extraParams = extraParamsBuilder,
        )
        // Records the model's clickFrom, not the source-based override above, as the most recent
        // entrance.
        autoCutModel.clickFromMostRecent = autoCutModel.clickFrom

        // --- Report Start event if not already sent ---
        if (!isMixEditing && !isSilentMode) {
            // Start and first-generate reports are skipped entirely in mix editing and silent
            // mode; the generate event above is sent in every case.
            val (_, picCount, videoCount) = AutoCutLauncher.countMediaTypes(mediaList)

            val liveHighlightCount = mediaList?.count { it.isLiveHighlight } ?: 0

            // The theme list is looked up again below for assetFrom and the auto schematic flag;
            // all three reads take its first entry.
            val firstTheme = AutoCutThemeHelper.getThemeList(autoCutModel).getOrNull(0)
            val firstThemeUuid = firstTheme?.uuid
            // autocut_start is reported once per template uuid
            if (StringUtil.isNotEmpty(firstThemeUuid) && !autoCutModel.hasTryTemplateSet.contains(firstThemeUuid)) {
                // hasTryTemplateSet makes autocut_start fire once per theme uuid for the life of
                // the model, and an empty or null uuid never fires it. Because the uuid is added
                // before reporting, a second success with the same first theme skips straight to
                // the first-generate report.
                autoCutModel.hasTryTemplateSet.add(firstThemeUuid)
                // Category comes from the first template list entry, which may differ from the
                // first theme. A missing entry sends a null category name and id.
                val item = autoCutModel.templateList.getOrNull(0)
                val category = item?.category

                // generateTimes and clickNum are fixed at 1. clickFromOnResult comes from
                // clickFromProvider with the result as receiver, and musicName from
                // musicNameProvider applied to result.music.
                AutoCutLauncher.reportAutoCutStart(
                    clickFrom = clickFrom,
                    generateTimes = 1,
                    sourceId = result.sourceId,
                    sourcePath = result.sourcePath,
                    sourceUrl = result.sourceUrl,
                    sourceTag = result.sourceTag,
                    isReuseMusic = isReuseMusic,
                    creationId = creationId,
                    shootWay = shootWay,
                    enterFrom = enterFrom,
                    contentSource = contentSource,
                    sessionId = sessionId,
                    clickNum = 1,
                    picCount = picCount,
                    videoCount = videoCount,
                    liveHighlightCount = liveHighlightCount,
                    clickFromOnResult = clickFromProvider(result),
                    templateCategoryName = category?.categoryName,
                    templateCategoryId = category?.categoryKey,
                    isMultiPhoto = isMultiPhoto,
                    mobParams = AutoCutMobParams(videoCount, picCount),
                    musicName = musicNameProvider(result.music),
                    assetFrom = if (result.source == AutoCutSource.AUTO_CUT) {
                        // Only results from the AutoCut source take the theme's own assetFrom; mix
                        // editing, sound sync and other sources report the client insert value.
                        AutoCutThemeHelper.getThemeList(autoCutModel).getOrNull(0)?.assetFrom
                    } else {
                        AssetFrom.CLIENT_INSERT.value
                    },
                    isFromSpecialPage = isFromSpecialPage,
                    isFromAlbum = isFromAlbum,
                    extraParams = extraParamsBuilder,
                    assetFromOverride = assetFromOverride,
                    isAutoShematic = AutoCutThemeHelper.getThemeList(autoCutModel).getOrNull(0)
                        ?.let { AutoCutFeatureHelper.isFeatureOn(it.featureBits, it.featureCode) } ?: false,
                )
            }

            // Unlike autocut_start, this report is not gated by hasTryTemplateSet. It is sent on
            // every qualifying success, with the model's clickFrom as both the category name and
            // the click source.
            val modelClickFrom = autoCutModel.clickFrom
            // The last four positional arguments are passed as null.
            AutoCutLauncher.reportFirstGenerate(
                categoryName = modelClickFrom,
                clickFrom = modelClickFrom,
                scence = AutoCutEventType.FIRST_GENERATE_AUTOCUT.value,
                sourceId = result.sourceId,
                sourcePath = result.sourcePath,
                sourceUrl = result.sourceUrl,
                isReuseMusic = isReuseMusic,
                creationId = creationId,
                shootWay = shootWay,
                enterFrom = enterFrom,
                contentSource = contentSource,
                sessionId = sessionId,
                clickNum = "1",
                picCount = picCount,
                videoCount = videoCount,
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * 事件：算法生成结束。
     */
    override fun onGenerateFinished(
        type: Int,
        result: Int,
        subCode: String?,
        categoryName: String?,
        clickFrom: String?,
        status: String?
    ) {
        // Stored for onGenerateSuccess, which sends it as the stage duration of the generate
        // event.
        renderDuration = AutoCutLauncher.elapsedSince(startTime)
        resultCode = result
        // Stage duration here runs from the last onTemplateSelected, while renderDuration above
        // runs from onGenerateStart.
        val duration = AutoCutLauncher.elapsedSince(stageStartTime)
        // The caller's values go into different report slots: subCode is sent as sessionId,
        // categoryName as stageDetail, clickFrom as errorMessage and status as extraInfo2.
        // isSuccess is always true and errorCode is 0.
        AutoCutLauncher.reportGenerateFinished(
            logTag = "source_auto_cut",
            isSuccess = true,
            errorCode = 0,
            algorithmSubCode = Int.MIN_VALUE,
            source = null,
            stageDuration = duration,
            sessionId = subCode,
            stageDetail = categoryName,
            mediaList = mediaList,
            enterFrom = enterFrom,
            shootWay = shootWay,
            creationId = creationId,
            reuseMusicType = reuseMusicType,
            errorMessage = clickFrom,
            algorithmType = type,
            hasErrorMessage = hasErrorMessage(),
            extraInfo2 = status,
            isSilentMode = isSilentMode,
        )
    }

    /**
     * 事件：算法返回推荐模板。
     * 上报推荐模板列表。
     */
    override fun onRecommendTemplates(
        templates: MutableList<AutoCutThemeData>,
        requestId: String?,
        scene: Scene?,
        isRecommend: Boolean
    ) {
        // The recommend report always marks success here; onFailed sends the failure variant for
        // its listed error codes.
        AutoCutLauncher.reportRecommend(
            isSuccess = true,
            errorCode = 0,
            errorMessage = null,
            stageDuration = AutoCutLauncher.elapsedSince(recommendStartTime),
            mediaList = mediaList,
            shootWay = shootWay,
            creationId = creationId,
            algorithmType = algorithmType,
            hasErrorMessage = hasErrorMessage(),
        )

        // typeList and idList stay parallel to templates, with one entry each in the same order.
        val typeList = ArrayList<Int>()
        val idList = ArrayList<String>()
        for (data in templates) {
            // Example: ids a, empty with group g, and empty with a null group give the id list [a,
            // g, 0]; 0 is used only when both ids are empty.
            var templateId = data.templateId
            // Fall back to the group id when the template id is empty
            if (templateId.length == 0) {
                templateId = data.templateGroupId ?: ""
            }
            if (templateId.length > 0) {
                idList.add(templateId)
            } else {
                idList.add("0")
            }
            typeList.add(data.templateType)
        }
        val params = EventParams()
        params.put("click_from", autoCutModel.clickFrom)
        params.put("shoot_way", shootWay)
        params.put("creation_id", creationId)
        params.putInt(if (isReuseMusic) 1 else 0, "is_reuse_music")
        params.put("enter_from", enterFrom)
        params.put("content_source", if (contentSource == 0) "upload" else "shoot")
        // Both lists go out as JSON strings, built with the shared Gson instance through
        // GsonProtectorUtils.
        params.put("template_type_list", GsonProtectorUtils.toJson(GsonProvider.getInstance().gson, typeList))
        params.put("template_id_list", GsonProtectorUtils.toJson(GsonProvider.getInstance().gson, idList))
        extraParamsBuilder(params)
        // The request id is added after extraParamsBuilder runs.
        params.put("recommend_request_id", requestId)
        EventReporter.onEvent("recommend_autocut_template", params.params)
    }

    /**
     * 记录阶段开始时间和算法信息，供后续上报使用。
     */
    override fun onTemplateSelected(
        algorithmRequestId: Int,
        sessionId: String?,
        status: String?,
        extraInfo: String?,
        extraInfo2: String?,
        extraInfo3: String?,
        errorMessage: String?,
    ) {
        // Restarts the stage clock for onGenerateFinished and generation failures; the status is
        // kept as stageDetail.
        this.stageStartTime = System.currentTimeMillis()
        this.sessionId = sessionId
        this.stageDetail = status
        this.extraInfo = extraInfo
        // Replaces algorithmType even when music is reused, unlike setAlgorithmStatus.
        this.algorithmType = algorithmRequestId
        this.errorMessage = errorMessage
        this.extraInfo2 = extraInfo2
        this.extraInfo3 = extraInfo3
    }

    /**
     * 记录算法信息，供后续上报使用。
     */
    override fun setStageInfo(
        requestId: Int,
        param1: String?,
        param2: String?,
        param3: String?,
    ) {
        // Updates only the extra info fields and the algorithm type; sessionId, stageDetail,
        // errorMessage and the stage clock keep their values.
        extraInfo = param1
        algorithmType = requestId
        extraInfo2 = param2
        extraInfo3 = param3
    }

    /**
     * 非复用音乐时记录算法类型和错误信息。
     */
    override fun setAlgorithmStatus(requestId: Int, errorMessage: String?) {
        // With music reuse on, both values are left as they were, so hasErrorMessage and the
        // reported algorithm type keep their earlier values.
        if (!isReuseMusic) {
            this.algorithmType = requestId
            this.errorMessage = errorMessage
        }
    }

    /**
     * 事件：export 结束上报。
     */
    override fun onExportComplete(
        errorCode: Int,
        status: String?,
        categoryName: String?,
        errorMessage: String?
    ) {
        // successCount is sent as totalCount itself, not as completedCount.
        val failCount = totalCount - completedCount
        AutoCutLauncher.reportExportComplete(
            logTag = "source_auto_cut",
            shootWay = shootWay,
            failCount = failCount,
            creationId = creationId,
            successCount = totalCount,
            status = status,
            categoryName = categoryName,
            errorMessage = errorMessage,
            errorCode = errorCode,
            exportDuration = AutoCutLauncher.elapsedSince(retryStartTime),
        )
    }

    /**
     * 事件：export 每个模板切卡执行前标记时间
     */
    override fun onExportStart(status: String?) {
        // Read by onExportSuccess and the export-error branch of onFailed. Each export restamps
        // it, so both measure only the latest export.
        exportStartTime = System.currentTimeMillis()
        stageName = status // status is used as stage name here
    }

    /**
     * 事件：单个模板切卡导出完成。
     */
    override fun onSingleExportComplete() {
        completedCount++
    }

    /**
     * 上报阶段完成耗时。
     */
    override fun onStageComplete(stage: String) {
        // A stage that was never started, or whose stamp onGenerateStart cleared, has no entry,
        // and -1 is passed instead.
        val duration = AutoCutLauncher.elapsedSince(stageTimestamps[stage] ?: -1L)
        // Arguments go by position in the order the report expects; algorithmType is the cached
        // session value, not a per-stage one.
        AutoCutLauncher.reportStageComplete(
            stage,
            duration,
            sessionId,
            stageDetail,
            mediaList,
            enterFrom,
            shootWay,
            creationId,
            reuseMusicType,
            algorithmType,
            hasErrorMessage(),
            nleModel?.let { FeatureCodeParser.getFeatureCodes(it) }
        )
        ToolsLog.i(LogModule.DEFAULT, "msg-log", "AutoCutMobListener: onStageComplete stage=$stage, time=${System.currentTimeMillis()}")
    }

    /**
     * Dismissal sends no event.
     */
    override fun onDismiss() {}

    override fun onLaunchSuccess(durationText: String?) {
        // Measures from the last onPreviewStart; the duration text is sent as the stage detail.
        val duration = AutoCutLauncher.elapsedSince(generateStartTime)
        AutoCutLauncher.reportLaunchSuccess(
            logTag = "source_auto_cut",
            stageDuration = duration,
            stageDetail = durationText,
            shootWay = shootWay,
            creationId = creationId,
        )
    }

    /**
     * 算法失败回调
     */
    override fun onFailed(
        errorCode: Int,
        algorithmSubCode: Int?,
        errorMsg: String?,
        callback: AutoCutResultCallback?
    ) {
        // Kept so that a later onRetryClick reports the same error type.
        errorType = errorCode
        val params = EventParams()
        params.put("enter_from", enterFrom)
        params.put("shoot_way", shootWay)
        params.put("content_source", if (contentSource == 0) "upload" else "shoot")
        params.put("creation_id", creationId)
        params.putInt(errorCode, "error_type")
        // The retry page event is sent for every error code, before the code-specific reports
        // below.
        EventReporter.onEvent("enter_autocut_retry_page", params.params)
        val duration = AutoCutLauncher.elapsedSince(startTime)
        // Both durations run from onGenerateStart, so they differ only by the time between the two
        // calls.
        val stageDuration = AutoCutLauncher.elapsedSince(startTime)

        // Unlike the success path, this report uses the cached algorithmType, the extraInfo fields
        // and the model's clickFrom, because no result object is available.
        AutoCutLauncher.reportGenerateEvent(
            isSuccess = false,
            errorCode = errorCode,
            algorithmSubCode = algorithmSubCode,
            errorMsg = errorMsg,
            duration = duration,
            stageDuration = stageDuration,
            mediaList = mediaList,
            shootWay = shootWay,
            creationId = creationId,
            reuseMusicType = reuseMusicType,
            contentSource = contentSource,
            enterFrom = enterFrom,
            algorithmType = algorithmType,
            clickFrom = autoCutModel.clickFrom,
            extraInfo = extraInfo,
            stageDetail = stageDetail,
            category = null,
            autoCutModel = autoCutModel,
            resultCode = resultCode,
            hasErrorMessage = hasErrorMessage(),
            extraInfo2 = extraInfo2,
            sessionId = sessionId,
            preloadCount = autoCutModel.templateList.firstOrNull()?.preloadUrsSet?.size,
            extraInfo3 = extraInfo3,
            musicId = musicId,
            isSilentMode = isSilentMode,
            feature = nleModel?.let { FeatureCodeParser.getFeatureCodes(it) },
            extraParams = extraParamsBuilder,
        )

        // Codes listed in none of the three groups get only the retry page and generate events
        // above.
        when (errorCode) {
            SmartMovieErrorCode.ZIP_EMPTY.swigValue(),
            SmartMovieErrorCode.UPLOAD_TOS_FAILURE.swigValue(),
            SmartMovieErrorCode.MUSIC_REQUEST_FAILURE.swigValue(),
            1004,
            1005,
            1006 -> {
                // Failures in this group are reported as a failed recommend, timed from
                // markRecommendStart.
                AutoCutLauncher.reportRecommend(
                    isSuccess = false,
                    errorCode = errorCode,
                    errorMessage = errorMsg,
                    stageDuration = AutoCutLauncher.elapsedSince(recommendStartTime),
                    mediaList = mediaList,
                    shootWay = shootWay,
                    creationId = creationId,
                    algorithmType = algorithmType,
                    hasErrorMessage = hasErrorMessage(),
                )
            }

            SmartMovieErrorCode.COMPRESS_FAILURE.swigValue(),
            SmartMovieErrorCode.CONFIG_REQUEST_FAILURE.swigValue(),
            SmartMovieErrorCode.FETCH_NLEMODEL_FAILURE.swigValue(),
            SmartMovieErrorCode.HANDLE_TEMPLATE_FAILURE.swigValue(),
            SmartMovieErrorCode.INPUT_RESOURCE_EXCEPTION.swigValue() -> {
                // The error text goes out as source and the cached extraInfo as errorMessage,
                // timed from the last onTemplateSelected.
                AutoCutLauncher.reportGenerateFinished(
                    logTag = "source_auto_cut",
                    isSuccess = false,
                    errorCode = errorCode,
                    algorithmSubCode = algorithmSubCode,
                    source = errorMsg,
                    stageDuration = AutoCutLauncher.elapsedSince(stageStartTime),
                    sessionId = sessionId,
                    stageDetail = stageDetail,
                    mediaList = mediaList,
                    enterFrom = enterFrom,
                    shootWay = shootWay,
                    creationId = creationId,
                    reuseMusicType = reuseMusicType,
                    errorMessage = extraInfo,
                    algorithmType = algorithmType,
                    hasErrorMessage = hasErrorMessage(),
                    extraInfo2 = extraInfo2,
                    isSilentMode = isSilentMode
                )
            }

            // These codes are reported as an export failure, timed from the last onExportStart and
            // tagged with the last stageName.
            1001, 1003, 1002, 1007 -> {
                val duration = AutoCutLauncher.elapsedSince(exportStartTime)
                AutoCutLauncher.reportEvent(
                    logTag = "source_auto_cut",
                    isSuccess = false,
                    errorCode = errorCode,
                    errorMessage = errorMsg,
                    duration = duration,
                    stageInfo = stageName,
                    value = shootWay,
                    creationId = creationId,
                )
            }
        }
    }

    /**
     * 事件：算法引擎生成启动开始
     */
    override fun onGenerateStart() {
        // Starts a new generation clock, used by the generate, failure, cancel and async render
        // timings.
        startTime = System.currentTimeMillis()
        // Clearing drops every stage stamp, so onStageComplete for a stage started before this
        // call falls back to -1.
        stageTimestamps.clear()
        // Only errorMessage and algorithmType are reset here; sessionId, stageDetail, the extra
        // info fields, the counters and the other stamps keep their earlier values.
        errorMessage = null
        algorithmType = TemplateType.ALGORITHM_TEMPLATE.value
        ToolsLog.i(
            LogModule.DEFAULT,
            "msg-log",
            "tool_performance_generate_autocut start, time=${System.currentTimeMillis()}"
        )
    }

    override fun onPreviewStart(status: String?) {
        // Shares stageName with onExportStart; whichever ran last decides what the export-error
        // branch of onFailed reports.
        generateStartTime = System.currentTimeMillis()
        stageName = status
    }

    /**
     * 提前渲染-无效资源上报
     */
    fun reportUnnecessaryResources(tag: String, autoCutModel: AutoCutModel) {
        // The autoCutModel parameter shadows the property of the same name, so the values below go
        // into the model that is passed in.
        if (nleModel == null) {
            return
        }
        // costDuration is measured from onGenerateStart.
        autoCutModel.asyncRenderModel.costDuration = AutoCutLauncher.elapsedSince(startTime)
        // The native vector from the JNI call is wrapped with the ownership flag set, which in the
        // SWIG convention means the wrapper owns the native memory. It is then copied into a Set,
        // which drops duplicate names.
        val unnecessaryList = VecString(
            NLEMediaPublicJniJNI.NLERenderResourceUtil_getUnpreparedUnnecessaryResources(
                NLEModel.getCPtr(nleModel),
                nleModel
            ), true
        ).toSet()
        autoCutModel.asyncRenderModel.asyncRenderUnnecessaryDownloadSet =
            unnecessaryList
        ToolsLog.i(
            LogModule.DEFAULT, tag, "ASYNC_RENDER: templateType=${autoCutModel.curTemplateType}, " +
                    "Unnecessary Count=${autoCutModel.asyncRenderModel.asyncRenderUnnecessaryDownloadSet?.size}" +
                    ", List=$unnecessaryList"
        )
        // The completed report is sent only when no unprepared unnecessary resources remain; a
        // non-empty set is only logged. The counts come from the totals stored earlier by
        // reportAsyncRenderCounts.
        if (autoCutModel.asyncRenderModel.asyncRenderUnnecessaryDownloadSet?.size == 0) {
            AutoCutLauncher.reportAsyncRender(
                status = "completed",
                duration = nleModel?.duration ?: 0,
                costDuration = autoCutModel.asyncRenderModel.costDuration,
                estimateTime = 0,
                estimateNecessaryTime = 0,
                downloadNecessaryCount = autoCutModel.asyncRenderModel.asyncRenderNecessaryDownloadCount,
                downloadUnnecessaryCount = autoCutModel.asyncRenderModel.asyncRenderNecessaryTotalCount,
                unnecessaryCount = 0,
                necessaryCount = autoCutModel.asyncRenderModel.asyncRenderUnnecessaryTotalCount,
                rebuildCount = 0,
                estimateEffectCount = 0,
                estimateStickerCount = 0,
                retryCount = 0,
                mediaList = mediaList,
                templateType = autoCutModel.curTemplateType
            )
        }
    }

    /**
     * 提前渲染-资源数量上报
     */
    fun reportAsyncRenderCounts(tag: String, autoCutModel: AutoCutModel, templateType: Int) {
        // Does nothing without an NLEModel, so the stored totals stay unchanged.
        if (nleModel == null) {
            return
        }
        val necessarySet = VecString(
            NLEMediaPublicJniJNI.NLERenderResourceUtil_getUnpreparedNecessaryResources(
                NLEModel.getCPtr(nleModel), nleModel
            ), true
        )
        // reportUnnecessaryResources reads these totals, so this method must run first for that
        // report to carry current counts.
        autoCutModel.asyncRenderModel.asyncRenderNecessaryTotalCount =
            necessarySet.size
        // Unlike reportUnnecessaryResources, this vector is not turned into a Set, so its size
        // counts every entry, duplicates included.
        val unnecessarySet = VecString(
            NLEMediaPublicJniJNI.NLERenderResourceUtil_getUnpreparedUnnecessaryResources(
                NLEModel.getCPtr(nleModel), nleModel
            ), true
        )
        autoCutModel.asyncRenderModel.asyncRenderUnnecessaryTotalCount =
            unnecessarySet.size
        ToolsLog.i(
            LogModule.DEFAULT, tag, "ASYNC_RENDER: templateType=$templateType" +
                    ", Count asyncRenderNecessaryTotalCount=${autoCutModel.asyncRenderModel.asyncRenderNecessaryTotalCount}" +
                    ", List=$necessarySet"
        )
        ToolsLog.i(
            LogModule.DEFAULT, tag, "ASYNC_RENDER: templateType=${templateType}" +
                    ", Count asyncRenderUnnecessaryTotalCount=${autoCutModel.asyncRenderModel.asyncRenderUnnecessaryTotalCount}" +
                    ", List=$unnecessarySet"
        )
    }

    /**
     * 是否有错误信息，部分字段上报使用。
     */
    fun hasErrorMessage(): Boolean {
        // False for null and for an empty string. Only this flag is reported, never the message
        // text.
        return errorMessage?.isNotEmpty() == true
    }

    /**
     * 事件：全页取消功能的上报事件。
     */
    override fun onCancel() {
        val clickFrom = autoCutModel.clickFrom
        val params = EventParams()
        params.put("enter_from", enterFrom)
        params.put("shoot_way", shootWay)
        params.put("content_source", if (contentSource == 0) "upload" else "shoot")
        params.put("creation_id", creationId)
        // content_cnt here is the raw list size, 0 when mediaList is null, not the first count
        // from countMediaTypes used in onEnterEditPage.
        params.putInt(mediaList?.size ?: 0, "content_cnt")
        params.put("content_form", AutoCutLauncher.getContentForm(mediaList))
        // Time on the page is measured from onGenerateStart.
        params.putLong(AutoCutLauncher.elapsedSince(startTime), "duration")
        params.put("reuse_music_type", reuseMusicType)
        params.put("autocut_click_from", clickFrom)
        EventReporter.onEvent("exit_autocut_edit_page", params.params)
    }
}
