/*
 * Handles recording while an effect that BlockedEffectChecker flags is applied. As an effect
 * interceptor it claims matching requests. bindResult stores the effect, fills the AIGC metadata
 * and attaches state observers, and clearCachedEffect undoes that work. The start, cancel and
 * delete methods drive RecordControlApi and call the constructor callbacks. recordingState,
 * recordStarted, currentEffect and recordStartTime are shared across these methods. createAigcTask
 * stamps recordStartTime, which reportEffectDuration later reads to compute elapsed time.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.IWorkflowManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.aigc.AigcStateHolder
import com.ss.android.ugc.aweme.shortvideo.aigc.IAigcStateHolder
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import com.ss.android.ugc.effectmanager.effect.model.Effect
import app.effect.panel.EffectPanelView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Drives the recording flow while an AIGC effect is applied.
 */
class AigcStatusHandler(
    val context: ShortVideoContext,
    private val recordControl: RecordControlApi,
    private val lifecycleOwner: LifecycleOwner,
    val effectPanel: EffectPanelView,
    private val effectController: EffectController,
    private val eventChannel: EventChannel<Unit>,
    private val onRecordPending: (Boolean) -> Unit,
    private val onEffectMessage: (EffectMessageHandler) -> Unit,
    private val onCancel: () -> Unit,
    private val onGenerationStart: () -> Unit,
    val onPrepare: () -> Unit,
    val onSetup: () -> Unit,
    val onCleanup: () -> Unit,
    private val onRecordingToggle: (Boolean) -> Unit,
    private val onRecordStateChanged: (Boolean) -> Unit,
    private val onBeforeCancel: () -> Unit,
    private val onEffectSelected: () -> Unit,
    val onDone: () -> Unit,
    private val onCancelFinished: () -> Unit,
    private val onReset: () -> Unit,
    val onDiscard: () -> Unit,
) : AbstractEffectInterceptor() {

    /**
     * cancelRecording sets this to true and deleteLastFragment sets it to false. clearCachedEffect
     * passes the record-start listener to LIZIZ only while it is false.
     */
    private val recordingState = MutableStateFlow(false)
    private val generationTitle = lazy { AigcEventDispatcher() }
    /**
     * Neither the dispatcher nor the state holder is obtained until first use.
     */
    private val cancelTitle: Lazy<IAigcStateHolder> = lazy { AigcStateHolder.getInstance() }
    /**
     * Read once when the handler is built, so later changes to mMaxDuration are not seen here.
     */
    private val maxDurationMillis = context.cameraComponentModel.mMaxDuration
    /**
     * Stays null when the IWorkflowManager class cannot be found, so callers must handle its
     * absence.
     */
    private val workflowManager: IWorkflowManager? = try {
        pluggableSpi(IWorkflowManager::class.java)
    } catch (_: ClassNotFoundException) {
        null
    }

    /**
     * Set by startRecording and cleared by cancelRecording.
     */
    private var recordStarted = false
    private var isRecordPending = false
    private var recordStateListener: Observer<Boolean>? = null
    private var currentEffect: Effect? = null
    /**
     * Wall-clock milliseconds written by createAigcTask and subtracted in reportEffectDuration.
     */
    private var recordStartTime = 0L

    /**
     * Both callbacks are kept as fields so that the same instances reach both the registration
     * calls and the removal calls.
     */
    private val effectStateCallback = Observer<Any?> { reportAigcEffectState(it) }
    private val stateHolderCallback = Observer<Any?> { reportAigcState(it) }

    override fun clearCachedEffect() {
        if (!recordingState.value) {
            recordControl.getRecordStartEvent().LIZIZ(recordStateListener)
        }
        context.creativeModel.aigcMetadataModel.isAigcEffect = false

        // Resets sdkExtra and generationTriggerType to empty strings. Because createAigcTask reads
        // a non-empty trigger type as a story entrance, that entrance ends here.
        if (AIGCEffectPathRedesignExperiment.isEnabled()) {
            context.creativeModel.aigcMetadataModel.apply {
                isAIGCEffectRedesignEnabled = true
                isAigcEffect = false
                currentEffectSdkExtra = ""
                generationTriggerType = ""
            }

            // These calls mirror the observers that bindResult registers.
            recordControl.getSegmentNames().LIZIZ(effectStateCallback)
            cancelTitle.value.stateStore.unobserve(stateHolderCallback)
        }
    }

    override fun matchesRequest(request: ComponentRequest): Boolean =
        BlockedEffectChecker.isBlocked(request.effect)

    /**
     * Marks the preview state, remembers the effect for later logging, tags the metadata and then
     * notifies onEffectSelected. The metadata and observer steps run only under the experiment.
     */
    override fun bindResult(result: StickerHandleResult, request: ComponentRequest) {
        generationTitle.value.reportEvent(PreviewState())
        currentEffect = request.effect

        if (AIGCEffectPathRedesignExperiment.isEnabled()) {
            context.creativeModel.aigcMetadataModel.apply {
                this.isAIGCEffectRedesignEnabled = true
                this.isAigcEffect = true
                this.currentEffectSdkExtra = request.effect.sdkExtra
            }
        }

        onEffectSelected()

        // The callbacks go through LIZIZ and unobserve before they are registered again at
        // STARTED, so binding a second effect does not add a second stateHolderCallback.
        if (AIGCEffectPathRedesignExperiment.isEnabled()) {
            recordControl.getSegmentNames().LIZIZ(effectStateCallback)
            cancelTitle.value.stateStore.unobserve(stateHolderCallback)

            recordControl.getSegmentNames().LJII(lifecycleOwner, Lifecycle.State.STARTED, effectStateCallback)
            cancelTitle.value.stateStore.observe(
                owner = lifecycleOwner,
                state = Lifecycle.State.STARTED,
                observer = stateHolderCallback
            )
        }

    }

    fun deleteLastFragment() {
        recordControl.removeLastSegment(true, true, true)
        SegmentTracker.onSegmentRemoved()
        // The list is read after the removal, so lastOrNull gives the speed model of the new last
        // segment, or null when no segments remain.
        val segments = context.cameraComponentModel.timeSpeedModels()
        // restore the speed model of the segment that is now the last one
        context.updateTimeSpeedModel(segments.lastOrNull())
        recordControl.setStatus(RecordEndRequest("delete last fragment"))
        recordingState.value = false
    }

    /**
     * lifecycleScope cancels the work when the owner is destroyed, so queued actions may never
     * run.
     */
    fun runInLifecycleScope(action: () -> Unit) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { action() }
    }

    fun startRecording() {
        // The cast throws if isRecording holds anything other than a Boolean. The generation
        // transition and the "effect_generation" shoot method apply only when recording is not
        // already running.
        val needsGenerationTransition = !(recordControl.isRecording().value as Boolean)
        if (needsGenerationTransition) {
            onGenerationStart()
            context.shootMethod = "effect_generation"
        }

        // The previous listener, null on the first call, is passed to LIZIZ before it is replaced.
        // The new listener then forwards each record-start value to onRecordStateChanged.
        recordControl.getRecordStartEvent().LIZIZ(recordStateListener)
        recordStateListener = Observer<Boolean> { onRecordStateChanged(it) }
        recordControl.getRecordStartEvent().LJII(
            lifecycleOwner, Lifecycle.State.STARTED, recordStateListener!!
        )

        context.creativeModel.recordEffectModel.enterMethodFromEffect = null
        recordStarted = true
        onRecordingToggle(false)
    }

    fun cancelRecording() {
        recordingState.value = true
        recordStarted = false

        // buildRecordEvent(false) gives "AIGC reset record" with status 0. It is sent only outside
        // the story/photo tab, or whenever the experiment is on.
        if (!context.isStoryOrPhotoTab || AIGCEffectPathRedesignExperiment.isEnabled()
        ) {
            val event = buildRecordEvent(false)
            runInLifecycleScope {
                recordControl.setStatus(event)
            }
        }

        recordControl.release()

        // The cancel is logged from the generation page and "cancelRecord" is sent to the effect
        // only when an effect has been bound.
        currentEffect?.let { safeEffect ->
            val data = AigcLogger.createTaskData(context, safeEffect)
            AigcLogger.logEvent(
                "ai_task_cancel",
                data,
                mapOf("cancel_from" to PageType.GENERATION_PAGE.type)
            )
            try {
                val json = JSONObject().apply { put("name", "cancelRecord") }
                effectController.sendMessage(
                    41,
                    0,
                    0,
                    json.toJsonString()
                )
            } catch (e: JsonException) {
                "Json exception $e"
            }
        }

        // onCancel always runs before onCancelFinished.
        onCancel()
        onCancelFinished()
    }

    fun createAigcTask() {
        if (AIGCEffectPathRedesignExperiment.isEnabled()) {
            // 记录开始生成的时间
            recordStartTime = System.currentTimeMillis()

            currentEffect?.let { safeEffect ->

                val isStoryEntrance = context.creativeModel.aigcMetadataModel.generationTriggerType.isNotEmpty()

                if (isStoryEntrance) {
                    // 日志
                    val data = AigcLogger.createTaskData(context, safeEffect)
                    AigcLogger.logEvent("ai_task_create", data, emptyMap())
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                    }
                }
            }

        }
    }

    /**
     * 记录消耗时间 埋点
     */
    fun reportEffectDuration() {
        // Nothing is logged when no effect is bound. Otherwise the logged duration is the current
        // time minus recordStartTime.
        currentEffect?.let { safeEffect ->
            // 计算持续时间并记录
            AigcLogger.logTaskConsume(
                AigcLogger.createTaskData(context, safeEffect),
                System.currentTimeMillis() - recordStartTime,
            )
        }
    }

    companion object {
        /**
         * For example, true gives RecordEndRequest("AIGC finish record") with status 4, and false
         * gives "AIGC reset record" with status 0.
         */
        private fun buildRecordEvent(
            cancelFlag: Boolean,
        ): RecordEndRequest = if (cancelFlag) {
            "AIGC finish record" to 4
        } else {
            "AIGC reset record" to 0
        }.let {
            RecordEndRequest(it.first).apply { status = it.second }
        }
    }
}
