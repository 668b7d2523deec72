/*
 * Runs the parallel prepare task inside a nested coroutine scope, which is passed as the parent
 * for the jobs it launches.
 */
package app.ui

suspend fun prepareCostLambda(
    logic: EffectPrepareLogic,
    config: AmeEffectPublishConfig,
    listener: UploadTaskListener
) {
    TraceLogger.begin("AmeEffectPrepareLogic@b7d3.prepare\$2\$cost\$1\$1")
    CoroutineScopeFactory2.coroutineScope { doPrepareTaskLambda(this, logic, config, listener) }
    TraceLogger.end("AmeEffectPrepareLogic@b7d3.prepare\$2\$cost\$1\$1")
}
