/*
 * Holds the shared generation flow for AI theater screens. onCreate subscribes to the input
 * scene's live data, and each emitted GenerationData goes through precheckGeneration. A passing
 * value goes to the subclass's submitGeneration; a failing one goes to reportPrecheckFailure.
 * Precheck checks input, network, quota and button state in turn, then claims an atomic generating
 * flag that blocks repeat submissions until onResume or handleGenerationFailure clears it. At
 * creation, a failure entry or an existing failed generation triggers handleGenerationFailure at
 * once, and launchCreation restarts the creation flow with copies of the model and enter params.
 */
package app.ui

import com.bytedance.aigc.proto.Level
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.create.AIQuotaService
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.theater.model.AITheaterModel
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.atomic.AtomicBoolean

/**
 * AI 短剧生成的基础组件。
 * 封装了生成前校验、失败处理与重新发起创作等通用逻辑。
 */
abstract class AiTheaterGenerationComponent(
    val host: BaseScene,
    override val diContainer: DiContainer
) : BaseComponent<ApiComponent>(), ApiComponent, DiContainerOwner {

    companion object
    override val apiComponent: ApiComponent get() = this

    val creationSlotHolder by diContainer.provide<CreationSceneHolder>()
    /**
     * Optional; every call on it is null-safe, so the flow runs without it.
     */
    private val mobApi: AigcCameoView? by diContainer.provideOptional()

    private val aiTheaterModel by diContainer.provide<AITheaterModel>()
    private val creativeModel by diContainer.provide<CreativeModel>()
    private val enterParams by diContainer.provide<IAITheaterCreationLauncher.EnterParams>()

    /** 是否正在生成中，防止重复触发 */
    private val isGenerating = AtomicBoolean(false)

    /**
     * Default trace event, tagged with an event name on each call in sendGenerationEvent.
     */
    private val eventParams: AIKitTraceEvent by lazyFast { AIKitTraceEvent.getDefault() }
    private val sceneConfig: AIConfigKey by lazyFast { AIConfigKey.DEFAULT }

    /**
     * Traces only when the resolved config supplies an event name provider and that provider
     * returns a name for the creative model; the eventParams parameter fills the content map,
     * while this.eventParams carries the tagged default event.
     */
    private fun sendGenerationEvent(eventName: String, eventParams: (MutableMap<String, String>) -> Unit, level: Level) {
        val provider = BusinessResolver.resolveConfig(sceneConfig)?.theaterGateway?.eventNameProvider
        provider?.invoke(creativeModel)?.let {
            AeaTracer.trace(
                level = level,
                eventName = it,
                businessId = BusinessResolver.resolveBusinessKey(sceneConfig),
                eventParams = AIKitTraceEvent.withEventName(this.eventParams, eventName),
                content = eventParams
            )
        }
    }

    /**
     * Resolved on every access.
     */
    val aiQuotaService: AIQuotaService get() = provideAIQuotaService()

    /**
     * 校验输入内容：未通过时展示提示并返回对应的状态，全部通过时返回 null。
     */
    private fun validateInput(v: GenerationData): ToggleOption? {
        // Without a view no toast can be shown, so this returns DisabledStateEight before any
        // check.
        val currentView = host.mView ?: return DisabledStateEight

        // 校验文本输入
        if (!v.isFollow) {
            // Non-follow input needs at least one block that carries a user item.
            if (v.inputBlocks.none { it.userItem != null }) {
                ViewToast(currentView).apply { setMessageRes(R.string.d2q) }.show()
                return DisabledStateFour
            }
        }
        // Follow input fails only when it has neither blocks nor mention pairs.
        if (v.isFollow && v.inputBlocks.isEmpty() && v.mentionPairs.isNullOrEmpty()) {
            ViewToast(currentView).apply { setMessageRes(R.string.d2a) }.show()
            return DisabledStateFive
        }

        // 校验无效 mention item
        v.mentionItems?.forEach { item ->
            if (!MentionDataItemUtils.isValidMention(item)) {
                // Returns from validateInput at the first invalid mention, so later mentions are
                // not checked.
                ViewToast(currentView).apply { setMessageRes(R.string.d1f) }.show()
                return DisabledStateSeven
            }
        }

        return null
    }

    /**
     * An enabled result is logged as an error and traced at ERROR; any other result is logged as a
     * warning and traced at INFO. The reason embeds the result's string form.
     */
    fun reportPrecheckFailure(result: ToggleOption) {
        val reason = "generationPrecheck failed: $result"
        if (result.enabled) {
            ConfigPairs.DEFAULT_PAIR.logError("generationPrecheck", reason, null)
        } else {
            ConfigPairs.DEFAULT_PAIR.logWarn("generationPrecheck", reason)
        }

        sendGenerationEvent("precheck_failed", { map -> map["failReason"] = reason }, if (result.enabled) Level.ERROR else Level.INFO)
    }

    /**
     * Returns null when generation may proceed, otherwise the first failing state in this order:
     * no view, invalid input, no network, no quota, disabled button, already generating.
     */
    open fun precheckGeneration(v: GenerationData): ToggleOption? {
        val currentView = host.mView ?: return DisabledStateEight

        // 记录本次生成提交（无论是否成功）
        val info = AITheaterCreationUtils.buildCreationInput(v)
        mobApi?.submitCreation(
            info = info,
        )

        // step 1: 校验生成数据
        validateInput(v)?.let {
            return it
        }

        // step 2: 检查网络
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ViewToast(currentView).apply {
                setMessage(ResourceTextHelper.getResourceText(R.string.d2x))
            }.show()
            mobApi?.onComplete()
            return DisabledStateThree
        }

        // step 3: 检查额度
        if (!aiQuotaService.hasQuota(Source.AI_THEATER)) {
            ResourceTextHelper.formatResourceText(R.string.d2y)?.let {
                ViewToast(currentView).apply {
                    setMessage(it)
                }.show()
            }
            // On missing quota the recorder gets showLoading, and the toast appears only if
            // formatting the text yields a value.
            mobApi?.showLoading()
            return DisabledStateSix
        }

        // step 4: 检查生成按钮是否可用
        if (!v.btnEnable) {
            return DisabledStateOne
        }

        // step 5: 设置 generating 标志，防止重复触发
        if (isGenerating.getAndSet(true)) {
            return DisabledStateTwo
        }

        ConfigPairs.DEFAULT_PAIR.logWarn("generationPrecheck", "generationPrecheck passed all checks")

        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Quota state for AI theater is cleared before any emission is prechecked.
        aiQuotaService.clearQuota(Source.AI_THEATER)
        // Observation is tied to this component's lifecycle; if the input provider is missing,
        // nothing is ever submitted from here.
        creationSlotHolder.scene.findApiProvider<MentionInputApi>("input")?.api?.userLevelLive?.observe(this) { data ->
            val precheckResult = precheckGeneration(data)
            if (precheckResult == null) {
                submitGeneration(data)
            } else {
                reportPrecheckFailure(precheckResult)
            }
        }

        // 非“生成失败”入口（或跟拍变更）时，仅当已有生成任务失败才走失败处理
        val entranceInfo = enterParams.entranceInfo
        // Holds the same value as entranceInfo, read a second time.
        val entranceInfo1 = enterParams.entranceInfo

        // A failure entry that is not a follow change skips this block and handles the failure
        // directly. Any other entry, such as a follow change, handles it only if the creation and
        // generation models exist and are marked failed; a missing part returns.
        if (entranceInfo?.isFollowChange == true || entranceInfo1?.fromGenerateFailure != true) {
            val simple = creativeModel.aigcBusinessModel.aiTheaterModel?.creationModel ?: return
            val simple2 = simple.generationModel ?: return
            if (!simple2.isFailed()) {
                return
            }
        }
        handleGenerationFailure()
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag on every resume, so an earlier attempt cannot block a later submission.
        isGenerating.set(false)
    }

    open fun launchCreation(model: CreativeModel) {
        // The copy supplies creativeInfo and the model for the new enter params, while
        // beforeRelaunch acts on the original's session model.
        val modelCopy = model.copy()
        model.aigcBusinessModel.aiTheaterModel?.creationModel?.let {
            SessionModelHandlers.beforeRelaunch(it.sessionModel)
        }
        val socialParamsCopy
            = enterParams.copy(modelCopy.creativeInfo, modelCopy)
        // Does nothing when the feature service or its launcher is absent.
        IAITheaterFeatureService.get()?.creationLauncher?.startCreation(
            socialParamsCopy,
            diContainer.get(HostActivity::class.java, null),
        )
    }

    /**
     * 统一的生成失败处理：显示错误弹窗。
     */
    open fun handleGenerationFailure() {
        isGenerating.set(false)

        // Error details come from the injected theater model, not from the CreativeModel.
        val model = aiTheaterModel.creationModel.generationModel
        val code = model.errorCode
        val step = model.step
        val reasonMsg = model.failReasonMsg

        AIKitServices.getAlertService()?.showAlertWithCode(
            8011,
            AITheaterGenerationUtils.getErrorMessage(code, step, reasonMsg),
            false
        )

        mobApi?.onCancel()

        // showError fires only when consumeFirstResult reports true for this task id and event
        // anchor.
        val isFirstResult = AIGCMobKeva.consumeFirstResult(model.clientTaskId, model.eventAnchor)
        if (isFirstResult) {
            mobApi?.showError()
        }
    }

    abstract fun submitGeneration(v: GenerationData)

}
