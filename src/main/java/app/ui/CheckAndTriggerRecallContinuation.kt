/*
 * Runs strategy.initialize with the given context between trace begin and end markers labelled for
 * checkAndTriggerRecall.
 */
package app.ui

/**
 * Suspend block started by checkAndTriggerRecall.
 */
suspend fun checkAndTriggerRecallContinuation(
    strategy: BaseClusterStrategy,
    scope: StrategyContext,
) {
    TraceLogger.begin("BaseClusterStrategy@860d.checkAndTriggerRecall$1")
    strategy.initialize(scope)
    TraceLogger.end("BaseClusterStrategy@860d.checkAndTriggerRecall$1")
}
