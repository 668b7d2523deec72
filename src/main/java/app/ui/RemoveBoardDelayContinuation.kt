/*
 * Waits one second, logs, then removes the board effect with false, all inside a trace section.
 */
package app.ui

class RemoveBoardDelayContinuation {
    suspend fun invokeSuspend() {
        TraceSection.begin("EffectBoardService@8565.removeBoard\$3")
        delay(1000L)
        TraceLogger.log("BoardEffectService", "Delayed 1 second and start remove effect")
        EffectBoard.removeEffect(false)
        TraceSection.end("EffectBoardService@8565.removeBoard\$3")
    }
}
