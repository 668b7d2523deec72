/*
 * Runs EnterPageDecisionBlock with the caller's decide flag on the main dispatcher, with a
 * matching begin and end trace around the switch.
 */
package app.ui

import kotlinx.coroutines.withContext

/**
 * RedDotManager.decisionWhenEnterPage$1 协程体（ENTER_PAGE 决策入口）。
 */
internal suspend fun DecisionWhenEnterPageCoroutine(decide: Boolean) {
    TraceLogger.begin("RedDotManager@1a7e.decisionWhenEnterPage\$1")
    withContext(MainDispatcherWrapper.dispatcher) {
        EnterPageDecisionBlock(decide)
    }
    TraceLogger.end("RedDotManager@1a7e.decisionWhenEnterPage\$1")
}
