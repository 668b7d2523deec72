/*
 * Checks whether boards can be shown by collecting one Boolean from a conflict-check flow.
 * buildFlow picks one of two pipelines, depending on whether the tiktok_live_boards effects
 * include one that reports liveboards_2. checkConflicts runs prepareBoards only when the result is
 * true. It turns any exception into an error code for the listener and returns false. State values
 * are read from eventFlow through the read-only stateFlow.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel

class BoardEffectService(val host: BoardReleaseHolder) {
    var liveEffect: LiveEffect? = null
    var dataChannel: DataChannel? = null
    val eventFlow = EventFlow(1, 0)
    val stateFlow = FlowUtils2.asReadOnly(eventFlow)
    /**
     * The lookup runs on first access, and its result is cached, even when it is null.
     */
    val listenerRef: Lazy<BoardEffectListener?> = lazy { ServiceLocator12.get(BoardEffectListener::class.java) }

    suspend fun prepareBoards() {
        listenerRef.value?.onPrepareBoards()
        // If the last cached state is 2, the flag is set only on video pages. Otherwise the state
        // flow is handed to BoardStateCollector.
        val latestState = ListUtils.lastOrNull(stateFlow.cachedValues()) as Int?
        if (latestState == 2) {
            if (ViewUtils.isVideoPage()) {
                dataChannel?.SS0(DisabledFlagKey::class.java, true)
            }
        } else {
            FlowUtils2.collectTo(stateFlow, BoardStateCollector(this, null))
        }
        EventBus4.markResourceStage(ReadyStage, null)
        EventBus4.reportResource(null)
    }

    fun buildFlow(context: Context, boardType: BoardType2): FlowCollectAdapter {
        val effects = EffectRepository.get().getEffects("tiktok_live_boards")
        val hasLiveBoard2 = effects.isNotEmpty() && effects.any { it.LJLLI() == "liveboards_2" }
        if (!hasLiveBoard2) {
            EventBus4.markResourceStage(BoardStatusStage, null)
            EventBus4.markResourceStage(FetchStage, null)
            // Load the boards on the IO dispatcher, then run the conflict checks on the results
            val releaseFlow = FlowUtils2.flowOn(
                BlockFlow(ConversationData(host, null)),
                Dispatchers2.io
            )
            val statusFlow = FlowUtils2.transformLatest(CheckBoardStatusLambda(this, null), releaseFlow)
            val conflictFlow = FlowUtils2.transformLatest(
                GoToCheckConflictFlowLambda(this, context, null),
                statusFlow
            )
            return FlowUtils2.transformLatest(ConflictCheckAction(this, null), conflictFlow)
        } else {
            val checkFlow = BlockFlow(CheckBoardTypeConflict(context, boardType, null))
            return FlowUtils2.transformLatest(DownloadResourceLambda(this, null), checkFlow)
        }
    }

    suspend fun checkConflicts(context: Context, boardType: BoardType2): Boolean {
        try {
            val flow = buildFlow(context, boardType)
            // The cast assumes the flow emits a Boolean. Anything else throws a
            // ClassCastException, which the catch below reports as -1010.
            val conflictResult = FlowUtils2.collectOnce(flow) as Boolean
            BoardEffectLog.logMessage("has got conflictCheckResult =$conflictResult")
            if (conflictResult) prepareBoards()
            return conflictResult
        } catch (e: Exception) {
            // An ApiException keeps its own code. Any other exception is logged wrapped with -999
            // and reported to the listener as -1010.
            val code = when (e) {
                is ApiException -> {
                    EventBus4.logError(ErrorEvent3(e))
                    e.errorCode
                }
                else -> {
                    EventBus4.logError(ErrorEvent3(ApiException(-999, e.message.orEmpty())))
                    -1010
                }
            }
            listenerRef.value?.onBoardError(code, e.message)
        }
        // This is reached only after an exception, so every failure returns false.
        return false
    }
}
