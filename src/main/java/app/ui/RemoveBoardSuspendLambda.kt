/*
 * Suspend function object that waits 500 ms and then clears the board's effect with false, inside
 * a trace begin/end pair.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RemoveBoardSuspendLambda(val board: BoardManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PCSBoardEffectService@8a7a.removeBoard$3")
        delay(500L)
        board.clearEffect(false)
        TraceLogger.end("PCSBoardEffectService@8a7a.removeBoard$3")
    }
}
