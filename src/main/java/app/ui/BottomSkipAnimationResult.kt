/*
 * Suspends until BottomSkipState.bottomSkipFlow yields a value accepted by BottomSkipFlagPredicate
 * and returns it.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class BottomSkipAnimationResult : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        TraceLogger.begin("BaseInterestSelectionComponent@f1ee.showBottomSkipWithAnimation\$1\$1")
        val firstOrNull = BottomSkipState.bottomSkipFlow.firstOrNull(BottomSkipFlagPredicate())
        // If the flow completes with no accepted value, firstOrNull yields null, which is returned
        // as false.
        val shown: Boolean = firstOrNull ?: false
        TraceLogger.end("BaseInterestSelectionComponent@f1ee.showBottomSkipWithAnimation\$1\$1")
        return shown
    }
}
