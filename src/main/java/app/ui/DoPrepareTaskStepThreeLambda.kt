/*
 * Third prepare step: hands the publish config to the logic's prop syncer, wrapped in trace
 * markers.
 */
package app.ui

suspend fun doPrepareTaskStepThreeLambda(
    logic: EffectPrepareLogic,
    config: AmeEffectPublishConfig
) {
    TraceLogger.begin("AmeEffectPrepareLogic@b7d3.doPrepareTask\$2\$1\$3")
    logic.propSyncer.run(config)
    TraceLogger.end("AmeEffectPrepareLogic@b7d3.doPrepareTask\$2\$1\$3")
}
