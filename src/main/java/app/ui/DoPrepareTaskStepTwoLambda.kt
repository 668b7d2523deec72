/*
 * Second prepare step: hands the publish config to the logic's prop loader, wrapped in trace
 * markers.
 */
package app.ui

suspend fun doPrepareTaskStepTwoLambda(
    logic: EffectPrepareLogic,
    config: AmeEffectPublishConfig
) {
    TraceLogger.begin("AmeEffectPrepareLogic@b7d3.doPrepareTask\$2\$1\$2")
    logic.propLoader.run(config)
    TraceLogger.end("AmeEffectPrepareLogic@b7d3.doPrepareTask\$2\$1\$2")
}
