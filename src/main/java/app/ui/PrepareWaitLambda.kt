/*
 * Suspends on the logic's upload jobs for the given config, wrapped in trace markers.
 */
package app.ui

suspend fun prepareWaitLambda(
    logic: EffectPrepareLogic,
    config: AmeEffectPublishConfig
) {
    TraceLogger.begin("AmeEffectPrepareLogic@b7d3.prepare\$2\$2")
    logic.awaitUploadJobs(config)
    TraceLogger.end("AmeEffectPrepareLogic@b7d3.prepare\$2\$2")
}
