/*
 * Emits 0 on the board's data channel to mark the current effect as not applied, and logs that
 * change inside a trace section.
 */
package app.ui

class RemoveCurrentEffectResourceJob(private val eventBoard: EffectBoardService) {
    suspend fun run() {
        TraceSection.begin("PCSBoardEffectManager@20d3.removeCurrentEffectResource$1$1")
        eventBoard.dataChannel.emit(0)
        BoardEffectLog.logMessage("removeCurrentEffectResource-> effectAppliedStateFlow.value=DEFAULT_NOT_APPLIED")
        TraceSection.end("PCSBoardEffectManager@20d3.removeCurrentEffectResource$1$1")
    }
}
