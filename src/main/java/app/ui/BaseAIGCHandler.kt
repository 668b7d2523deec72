/*
 * Base for AIGC feature handlers: subclasses supply the entry source, panel, scene and tab names,
 * and this class turns a task input into a template model with a placeholder cover for the
 * callback, and also queries quota for one scene or for several models. launchTask runs submitTask
 * on the lifecycle scope and keeps the Job in job. The quota checks run on a new IO scope, report
 * a tracking event, then pass their result to the lambda given by the caller. The callback, the
 * lazily resolved task manager and the job are shared across calls.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.creative.model.editorpro.AlgoRaw
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tools.utils.FileIdentifierModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * AIGC 任务通用能力基类。
 * 负责查询权益、构造模板参数并回调给业务方，
 * 不同 AIGC 功能只需要实现自己的场景参数即可。
 */
abstract class BaseAIGCHandler(
    protected val scope: LifecycleCoroutineScope,
    protected val model: VideoPublishEditModel,
) {

    /**
     * 异步任务管理器懒加载实例
     */
    protected val taskManagerLazy: Lazy<ICreationAsyncTaskManager?> =
        lazy { CreationAsyncTaskManagerProvider.getManager() }
    /**
     * The manager is resolved on first read only; the default lazy mode is synchronized, so
     * concurrent first reads from IO coroutines get the same instance. If the provider returns
     * null, every quota query below gets null results.
     */
    protected val taskManager: ICreationAsyncTaskManager? get() = taskManagerLazy.value

    /**
     * 业务方回调，模板参数就绪后通知
     */
    var callback: AigcTaskCallback? = null

    /**
     * 当前任务 ID
     */
    protected var taskId: String? = null

    /**
     * 当前任务协程 Job
     */
    protected var job: Job? = null

    protected var pendingJob: Job? = null

    /**
     * 在生命周期协程中提交任务
     */
    protected fun launchTask(
        scene: String,
        width: Int,
        height: Int,
        requestKey: String,
        input: CommonParentTaskInput
    ) {
        // The source is read on the caller's thread before launching, so it reflects the subclass
        // state at call time, not when the coroutine runs.
        val source = getSource()
        // Each call replaces the stored Job. A job launched earlier keeps running but is no longer
        // referenced here, and the lifecycle scope cancels either one when its lifecycle ends.
        job = scope.launch {
            submitTask(
                scene = scene,
                width = width,
                height = height,
                requestKey = requestKey,
                input = input,
                source = source
            )
        }
    }

    /**
     * 查询任务信息，准备占位图并构造模板参数，回调给业务方。
     */
    protected suspend fun submitTask(
        scene: String,
        width: Int,
        height: Int,
        requestKey: String,
        input: CommonParentTaskInput,
        source: Source
    ) {
        // The provider is asked again here instead of using taskManager. A null manager or no task
        // info for the scene leaves progress at 0 and the server task id empty.
        val manager = CreationAsyncTaskManagerProvider.getManager()
        val statusBeforeSubmit = manager?.getTaskInfo(scene)
        val creativeInfo = model.creativeInfo
        val pathService = CreativeServiceProvider.get().getCreationService().pathService
        // The placeholder is looked up first and only created when absent. Once the file exists it
        // is reused as is, so the width and height of later calls do not change it.
        var placeholderPath: String? =
            pathService.getPath(creativeInfo, CreativeFileScene.EDITOR_PRO_AIGC, "grey_bg.png", false)
        // 占位图不存在时按宽高生成一张纯色图
        if (!AigcFileUtils.isFileExist(placeholderPath)) {
            placeholderPath = AigcImageHelper.saveBitmap(
                AigcImageHelper.createSolidBitmap(width = width, height = height),
                CreativeServiceProvider.get().getCreationService().pathService
                    .createPath(creativeInfo, CreativeFileScene.EDITOR_PRO_AIGC, "grey_bg.png", true)
            )
        }
        // This is an empty string when no task info exists, and it is what the callback receives
        // as taskId.
        val serverTaskId = statusBeforeSubmit?.serverTaskId.orEmpty()
        // 构造模板所需的算法参数。
        val json = JSONObject().apply {
            // style_prompt is only set for the image2image job type. duration comes from
            // getInputDuration, which subclasses may override, and ratio is copied from the input.
            if (input.jobType == "image2image") {
                put("style_prompt", input.effectId)
            }
            put("duration", getInputDuration(input))
            put("ratio", input.aspectRatio)
        }
        // paramsMap carries the JSON above as a string. Each image path is parsed into an
        // identifier and a size, and a path that cannot be parsed yields an empty identifier and
        // 0L.
        val template = EditorProAIGCTemplateModel(
            sceneName = input.businessScene,
            sceneType = input.jobType,
            algoRaw = AlgoRaw(
                algoReq = input.algoReq,
                paramsMap = JsonHelper.toJsonString(json),
            ),
            imagePathInfos = input.getImagePaths().map { path ->
                FileIdentifierModel(FileInfoParser.parseFileInfo(path)?.first.orEmpty(), FileInfoParser.parseFileInfo(path)?.second ?: 0L)
            },
            imagePaths = input.getImagePaths(),
            prompt = input.promptText
        )

        // The result is always reported as success with errorCode 0 and isTemplateReady true;
        // nothing is submitted to the manager here. With no callback set, the result is dropped.
        callback?.onTemplateReady(
            GenerateResult(
                success = true,
                errorCode = 0,
                source = source,
                isTemplateReady = true,
                scene = scene,
                progress = statusBeforeSubmit?.progress ?: 0,
                coverImagePath = placeholderPath.orEmpty(),
                taskId = serverTaskId
            ),
            input.algoReq,
            template,
            requestKey
        )
    }

    /**
     * 子类返回当前入口来源
     */
    protected abstract fun getSource(): Source

    /**
     * 子类返回面板名称，用于埋点上报
     */
    protected abstract fun getPanelName(): String

    /**
     * 子类返回权益接口使用的场景名
     */
    protected abstract fun getSceneName(): String

    /**
     * 子类返回权益接口使用的 Tab 名
     */
    protected abstract fun getTabName(): String

    /**
     * 子类返回场景类型
     */
    protected abstract fun getSceneType(): Int

    /**
     * 构造模板参数时使用的 duration，默认读取业务输入中的 duration
     */
    protected open fun getInputDuration(input: CommonParentTaskInput): Int =
        input.duration

    /**
     * 查询权益剩余次数，上报 ai_create_quota_status 后回调结果
     */
    protected fun checkQuotaLimit(
        params: EditorContext,
        taskName: AIGCGenerationSubType,
        source: Source,
        callback: (GenerateResult) -> Unit
    ) {

            // A new IO scope is used rather than the lifecycle scope, so the query outlives the
            // screen, and the callback runs on an IO thread; callers must switch threads
            // themselves for UI work.
            CoroutineScope(Dispatchers.IO).launch {
                val startMillis = System.currentTimeMillis()
                // AI 玩法入口使用固定的场景名和 Tab 名，其余场景由子类提供。
                val scene = when {
                    source == Source.EDIT_AI_PLAYGROUND -> "ai_video"
                    taskName == AIGCGenerationSubType.AI_TRANSITION -> "ai_transition"
                    else -> getSceneName()
                }
                val tabName = when (source) {
                    Source.EDIT_AI_PLAYGROUND -> "create_tab_video"
                    else -> getTabName()
                }
                val quotaResult = taskManager?.getQuotaLimit(
                    requestKey = null,
                    scene = scene,
                    tabName = tabName
                )
                val quotaRemain = quotaResult?.quotaRemain
                val quota = quotaResult?.quota
                // When both counts are present, remain 3 of quota 10 gives 0, and remain 0 of
                // quota 10 gives 5. Otherwise the manager's own errorCode is used, or the fixed
                // fallback when there is no result at all.
                val errorCode = if (quotaRemain != null && quota != null) {
                    if (quotaRemain > 0) 0 else 5
                } else {
                    quotaResult?.errorCode ?: -47368
                }
                val isSuccess = errorCode == 0
                // 配额查询耗时
                val duration = (System.currentTimeMillis() - startMillis).toInt()
                val panelName = getPanelName()
                val eventParams =
                    AigcEventReporter.buildParams(model, params)
                        .also { event ->
                            event.appendInt(duration, "duration")
                            event.appendString("panel_name", panelName)
                            event.appendInt(if (isSuccess) 0 else 1, "error")
                            // The remaining count is only reported on success; failures report 0.
                            event.appendInt(if (isSuccess) (quotaRemain ?: 0) else 0, "left_generate_times")
                        }.params
                EventTracker.trackEventAll("ai_create_quota_status", eventParams)
                // A zero remaining count with both values present still reports success=true but
                // errorCode 5, so callers must check errorCode, not just success. A manager
                // errorCode of 0 with a missing count lands in the inner else and reports
                // success=false with errorCode 0.
                if (!isSuccess || quotaRemain == null || quota == null) {
                    if (quotaRemain != null && quota != null) {
                        callback(
                            GenerateResult(
                                success = true,
                                errorCode = errorCode,
                                source = source,
                                quotaRemain = quotaRemain,
                                quota = quota
                            )
                        )
                    } else {
                        callback(
                            GenerateResult(
                                success = false,
                                errorCode = errorCode,
                                source = source
                            )
                        )
                    }
                } else if (quotaRemain != null && quota != null) {
                    // Reached only when errorCode is 0 and both counts are non-null, so this
                    // condition always holds here.
                    callback(
                        GenerateResult(
                            success = true,
                            errorCode = errorCode,
                            source = source,
                            quotaRemain = quotaRemain,
                            quota = quota
                        )
                    )
                }

        }
    }

    /**
     * 批量拉取多个模型的权益信息，上报 load_quota_list 后回调结果。
     */
    protected fun checkQuotaList(
        source: AigcSource,
        requestKeys: List<String>,
        requestKey: String,
        fromScene: String,
        callback: (List<ModelQuotaItem>) -> Unit
    ) {

            // Like checkQuotaLimit, this runs on a new IO scope, and the callback arrives on an IO
            // thread.
            CoroutineScope(Dispatchers.IO).launch {
                val startMillis = System.currentTimeMillis()
                // The list is fetched twice with the same arguments. errorCode and errorDomain are
                // read from this first result, and the items are read from the second.
                val quotaResult = taskManager?.getQuotaList(
                    source = source,
                    requestKeyList = requestKeys
                )
                val result = taskManager?.getQuotaList(
                    source = source,
                    requestKeyList = requestKeys
                )
                val quotaItems = result?.quotaModelResult
                // An empty item list counts as failure just like a null one, so the error fields
                // are then taken from the first fetch.
                val isSuccess = !quotaItems.isNullOrEmpty()
                val errorCode = if (isSuccess) null else quotaResult?.errorCode
                val errorDomain = if (isSuccess) {
                    ""
                } else {
                    quotaResult?.errorDomain.orEmpty()
                }
                // Kept as Long milliseconds here, unlike the Int duration in checkQuotaLimit.
                val duration = System.currentTimeMillis() - startMillis

                // current_quota 取传入 requestKey 对应模型的剩余次数：requestKey 为空记 -1，查不到记 -2。
                val currentQuota = if (requestKey.isEmpty()) {
                    -1
                } else if (quotaItems != null) {
                    // With items [{reqKey "a", remain 3}], requestKey "a" gives 3 and "b" gives
                    // -2. A matching item whose quota info is null also gives -2.
                    quotaItems.firstOrNull { it.reqKey == requestKey }
                        ?.quotaResult
                        ?.quotaRemain
                        ?: -2
                } else {
                    -2
                }

                // The event is sent only when the switch is on. A null errorCode is sent as an
                // empty string.
                if (AigcSwitchConfig.isEnableLoadQuotaListEvent) {
                    val status = if (isSuccess) 0 else 1
                    EventTracker.trackEventAll(
                        "load_quota_list",
                        ParamsBuilder()
                            .putSanitized("status", status.toString())
                            .putSanitized("error_code", errorCode?.toString().orEmpty())
                            .putSanitized("error_domain", errorDomain)
                            .putSanitized("duration", duration.toString())
                            .putSanitized("scene", fromScene)
                            .putSanitized(
                                "request_key_list",
                                if (requestKeys.isNotEmpty()) {
                                    requestKeys.joinToString(",")
                                } else {
                                    ""
                                }
                            )
                            .putSanitized("current_quota", currentQuota.toString())
                            .params
                    )
                }

                // A failed or empty fetch reaches the callback as an empty list, so callers cannot
                // tell these cases apart. Missing per-item fields default to 0 or an empty string.
                val mappedResult = if (quotaItems == null) {
                     emptyList()
                } else {
                    // The lambda parameter shadows the outer quotaResult from the first fetch;
                    // inside the map, the name refers to each item of the second fetch.
                    quotaItems.map { quotaResult ->
                        val quotaInfo = quotaResult.quotaResult
                        ModelQuotaItem(
                            requestKey = quotaResult.reqKey.orEmpty(),
                            quotaRemain = quotaInfo?.quotaRemain ?: 0,
                            errorCode = quotaInfo?.errorCode ?: 0,
                            errorMsg = quotaInfo?.errorMsg.orEmpty(),
                            extra = quotaResult.extra.orEmpty(),
                            quota = quotaInfo?.quota ?: 0
                        )
                    }
                }

                // The callback is always invoked, including on failure.
                callback(mappedResult)

        }
    }

}
