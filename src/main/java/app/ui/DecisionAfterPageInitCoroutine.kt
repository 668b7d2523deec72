/*
 * Runs AfterPageInitDecisionBlock on the main dispatcher and waits for it, with a begin and end
 * trace under one shared label around the switch.
 */
package app.ui

import kotlinx.coroutines.withContext

/**
 * RedDotManager.decisionAfterPageInit$1 协程体（AFTER_PAGE_INIT 决策入口）。
 */
internal suspend fun DecisionAfterPageInitCoroutine() {
    TraceLogger.begin("RedDotManager@1a7e.decisionAfterPageInit\$1")
    withContext(MainDispatcherWrapper.dispatcher) {
        AfterPageInitDecisionBlock()
    }
    TraceLogger.end("RedDotManager@1a7e.decisionAfterPageInit\$1")
}
