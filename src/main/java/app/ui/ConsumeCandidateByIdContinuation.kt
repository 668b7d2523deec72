/*
 * Runs strategy.runPipeline with the given context between trace begin and end markers labelled
 * for consumeCandidateById.
 */
package app.ui

/**
 * Suspend block started by consumeCandidateById.
 */
suspend fun consumeCandidateByIdContinuation(
    strategy: BaseClusterStrategy,
    scope: StrategyContext,
) {
    TraceLogger.begin("BaseClusterStrategy@860d.consumeCandidateById$2")
    strategy.runPipeline(scope)
    TraceLogger.end("BaseClusterStrategy@860d.consumeCandidateById$2")
}
