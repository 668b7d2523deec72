/*
 * Tracks the current AI chat generation state from a shared service flow and reports generation
 * results, prompt-quota hits, durations and leave events to analytics. onCreate starts copying
 * every non-null state from the service's state flow into generationState on the controller's own
 * scope. onDestroy reads that state to decide whether to send a leave event, then cancels the
 * scope. showError and hideError keep a single RoomPerfData record under a lock, and the report
 * methods read it back through getPendingInfo only when its uuid equals the message's client task
 * id. All three perf-record methods do nothing unless mask 8 is set in the experiment flags.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPerfModel

class AiChatGenerateController(override val diContainer: DiContainer) : BaseComponent2(), GenerateErrorView, DiContainerOwner {
    /**
     * Returned by getApiComponent, so callers reach this controller through its GenerateErrorView
     * side.
     */
    val apiComponentSelf: GenerateErrorView = this
    val sessionInfo: AiChatRoomState by inject(diContainer, AiChatRoomState::class.java, null)
    /**
     * Cancelled in onDestroy, which also stops the flow collection started in onCreate.
     */
    private val scope = CoroutineScopeFactory.create(Dispatchers2.main + DispatcherProvider.getDispatcher())

    /**
     * Last state emitted by the service flow; it stays null until the first non-null emission
     * arrives.
     */
    private var generationState: GenerationState3<out Message2>? = null
    /**
     * A single perf record, replaced as a whole rather than changed in place, and read or written
     * only inside synchronized(this).
     */
    private var perfData: RoomPerfData? = null

    private val isGenerating
        get() = run {
            AiChatLogger.info(AiChatLogTag.instance.tag, "currentGenerationInfoState is Generating = ${generationState is Generating}; currentGenerationInfoState is AwaitingGeneration = ${generationState is AwaitingGeneration}; VPAIChatGenerateServiceProvider.getService().isSuspendCancel() = ${AiChatServiceHub.getService().isSuspendCancel}")
            if (isCancelOnExitEnabled) {
                // From the comment entrance a suspended cancel does not count as a pending generation
                return@run (generationState is Generating || generationState is AwaitingGeneration) && !AiChatServiceHub.getService().isSuspendCancel
            } else {
                // Without cancel-on-exit, both a running and an awaiting generation count as
                // pending.
                return@run generationState is Generating || generationState is AwaitingGeneration
            }
        }

    override fun onCreate() {
        super.onCreate()
        // The mapping returns each value unchanged, so the flow is collected only for the side
        // effect of storing the latest state.
        AiChatServiceHub.getService().stateFlow.mapNotNull {
            generationState = it
            return@mapNotNull it
        }.launchCollect(scope)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The leave event is sent only while a generation is still pending at teardown.
        if (isGenerating) {
            val sessionInfo = sessionInfo
            val generationInfo = generationState?.generateInfo
            val node = generationInfo?.message?.let { AIChatNodeFactory.fromMessage(it) }
            val createdAt = generationInfo?.message?.createdAt
            val waitingDuration =
                (AiChatReporter.pendingStartTime ?: createdAt)?.let { NetworkTimeProvider.currentTimeMillis() - it }
            // Cleared here so that a later leave does not measure from a stale start.
            AiChatReporter.pendingStartTime = null
            EventParams7().also { eventParams ->
                AiChatReporter.addCommonParams(eventParams, sessionInfo)
                AiChatReporter.addNodeParams(eventParams, node)
                waitingDuration?.let { eventParams.putLong(it, "waiting_duration") }
            }.let {
                EventTracker43.trackEventAll("vp_generate_leave", it.params)
            }
        }
        // Runs after the report, so generationState has already been read before collection stops.
        CoroutineScopeFactory.cancel(scope, null)
    }

    private val isCancelOnExitEnabled
        get() = run {
            // True only for the comment entrance when the stored value is not 2. An unset value
            // falls back to 0, which leaves cancel-on-exit enabled.
            sessionInfo.roomInfo.chatRoomModel?.entranceType == "comment" && AiChatStorageDelegate.getInstance().getIntValue(31744, 0, "comment_ai_chat_exit_cancel_generation", true) != 2
        }

    /**
     * Reports a canceled result with reason "cancel". hasError and startTime stay null unless the
     * perf record belongs to this message's client task id.
     */
    fun reportGenerationCanceled(responseData: RoomInfoResponse) {
        val msgResponse = responseData.message
        val msg = msgResponse?.let { AIChatNodeFactory.fromMessage(it) }
        val perfInfo = getPendingInfo(msg?.clientTaskId)

        AiChatReporter.reportGenerateResult(
            sessionInfo,
            msg,
            responseData.message?.createdAt,
            responseData.message?.msgId?.toString(),
            "cancel",
            ResultStatus2.CANCELED,
            hasError = perfInfo?.flag,
            startTime = perfInfo?.let { RoomPerfDataUtils.getStartTime(it, msg?.clientTaskId) }
        )
    }

    /**
     * Reports a successful result with no reason, then sends the separate duration event built
     * from the message's perf info.
     */
    fun reportGenerationSuccess(r: Success13<Message2>) {
        val msg = r.generateInfo.message?.let { AIChatNodeFactory.fromMessage(it) }
        val perfInfo = getPendingInfo(msg?.clientTaskId)

        AiChatReporter.reportGenerateResult(
            sessionInfo,
            msg,
            r.generateInfo.message?.createdAt,
            r.generateInfo.message?.msgId?.toString(),
            null,
            ResultStatus2.SUCCESS,
            hasError = perfInfo?.flag,
            startTime = perfInfo?.let { RoomPerfDataUtils.getStartTime(it, msg?.clientTaskId) }
        )

        reportGenerationDuration(msg?.perfInfo)
    }

    fun reportPromptOverLimit(responseData: RoomInfoResponse) {
        // A missing message counts as not over the limit.
        val isPromptOverLimit = responseData.message?.let { VisualPoetMessageUtils.isQuotaMessage(it) } ?: false
        // A quota message sends only the show event and returns early, so no failed generate
        // result is reported for it.
        if (isPromptOverLimit) {
            val node = responseData.message?.let { AIChatNodeFactory.fromMessage(it) }
            EventParams7().also { eventParams ->
                AiChatReporter.addCommonParams(eventParams, sessionInfo)
                eventParams.putString("action_type", "show")
                if (node != null) {
                    node.contextPreloadImageSource?.let { eventParams.putString("preload_image_status", it) }
                    node.contextUserUploadImageCount?.let { eventParams.putString("upload_image_status", it.toString()) }
                }
            }.let {
                EventTracker43.trackEventAll("vp_prompt_over_limit", it.params)
            }
            return
        }
        // Uses the parsed error-state code first, then the TNS error code, then an empty string.
        // The result is null only when there is no message.
        val errorCode = responseData.message?.let { VisualPoetStatusParser.parseErrorState(it)?.code ?: VisualPoetStatusParser.parseTnsError(it)?.code ?: "" }
        val msg = responseData.message?.let { AIChatNodeFactory.fromMessage(it) }
        val perfInfo = getPendingInfo(msg?.clientTaskId)
        AiChatReporter.reportGenerateResult(
            sessionInfo,
            msg,
            responseData.message?.createdAt,
            responseData.message?.msgId?.toString(),
            errorCode,
            ResultStatus2.FAILED,
            hasError = perfInfo?.flag,
            startTime = perfInfo?.let { RoomPerfDataUtils.getStartTime(it, msg?.clientTaskId) }
        )
    }

    /**
     * For the same task id, the new record carries over the previous startTime. For a different
     * id, a fresh record replaces it, so only one task is tracked at a time.
     */
    override fun showError(taskId: String?) {
        if ((ExperimentFlags5.getFlags() and 8) != 0) {
            synchronized(this) {
                perfData = if (taskId != perfData?.uuid) {
                    RoomPerfData(
                        taskId, flag = true, updateTime = SystemClock.uptimeMillis()
                    )
                } else {
                    RoomPerfData(perfData?.startTime, SystemClock.uptimeMillis(), taskId, true)
                }
            }
        }
    }

    /**
     * Always replaces the record with a fresh one for taskId, built without the flag argument,
     * which discards any earlier start time.
     */
    override fun hideError(taskId: String?) {
        if ((ExperimentFlags5.getFlags() and 8) != 0) {
            synchronized(this) {
                perfData = RoomPerfData(
                    taskId, SystemClock.uptimeMillis()
                )
            }
        }
    }

    /**
     * The ids are compared with Kotlin equality, so a null taskId matches a stored record whose
     * uuid is also null.
     */
    override fun getPendingInfo(taskId: String?): RoomPerfData? {
        if ((ExperimentFlags5.getFlags() and 8) != 0) {
            synchronized(this) {
                if (taskId != perfData?.uuid) {
                    return null
                }
                return perfData
            }
        }
        return null
    }

    override fun getApiComponent(): ApiComponent {
        return apiComponentSelf
    }

    companion object {

        /**
         * Measures from the tracker entry's startTime to now and sends nothing when the difference
         * is negative or no entry exists.
         */
        private fun reportGenerationDuration(perfInfo: AIChatGenPerfModel?) {
            val config = AnalyticsTracker2.durations["ai_chat_image_generation_duration"]
            if (config != null) {
                // Writes endTime into the shared tracker entry itself, not into a copy made here.
                config.endTime = System.currentTimeMillis()
                if (config.endTime - config.startTime >= 0) {
                    AnalyticsTracker2.createParams().apply {
                        putLong(
                            config.endTime - config.startTime, "duration"
                        )
                        perfInfo?.clientDurationMs?.let {
                            putLong(
                                it, "client_duration_ms"
                            )
                        }
                        perfInfo?.serverDurationS?.let {
                            // When the setting is true, the server string is parsed as seconds and
                            // sent as whole milliseconds; for example, "1.25" becomes 1250. A
                            // string that fails to parse is dropped, and when the setting is false
                            // the raw string is sent.
                            if (ServerDurationSetting.lazyValue.value as Boolean) {
                                FloatParser.parseDouble(it)?.let {
                                    putInt((it * 1000).toInt(), "server_duration_s")
                                }
                            } else {
                                putString("server_duration_s", it)
                            }
                        }
                        perfInfo?.serverIntentionDurationS?.let {
                            if (ServerDurationSetting.lazyValue.value as Boolean) {
                                FloatParser.parseDouble(it)?.let {
                                    putInt((it * 1000).toInt(), "server_intention_duration_s")
                                }
                            } else {
                                putString("server_intention_duration_s", it)
                            }
                        }
                        perfInfo?.serverGenerateDurationS?.let {
                            if (ServerDurationSetting.lazyValue.value as Boolean) {
                                FloatParser.parseDouble(it)?.let {
                                    putInt((it * 1000).toInt(), "server_generate_duration_s")
                                }
                            } else {
                                putString("server_generate_duration_s", it)
                            }
                        }
                    }.also {
                        EventTracker43.trackEventAll("ai_chat_image_generation_duration", it.params)
                    }
                }
            }
        }
    }
}
