/*
 * Starts four concurrent prepare jobs for an effect publish in the caller's scope: zipping, icon
 * cropping, prop loading and prop syncing. It then suspends until all of them have finished. Trace
 * markers and log lines wrap the whole run.
 */
package app.ui

import kotlin.jvm.internal.AwS380S0200000_21

suspend fun doPrepareTaskLambda(
    scope: CoroutineContextHolder,
    logic: EffectPrepareLogic,
    config: AmeEffectPublishConfig,
    listener: UploadTaskListener
) {
    TraceLogger.begin("AmeEffectPrepareLogic@b7d3.doPrepareTask\$2")
    ToolsLog.info(
        PublishLogTag.INFO,
        "AmeEffectPublisher",
        "AmeEffectPrepareLogic doPrepareTask"
    )
    // All prepare steps run in parallel; the zip job also notifies the listener when it completes
    val support = CoroutineLauncher6.launch(
        scope,
        null,
        null,
        { zipEffectJobLambda(logic, config) },
        3
    )
    // The completion handler is built from listener and logic, and it is attached before any of
    // the other jobs are launched.
    support.invokeOnCompletion(AwS380S0200000_21(listener, logic, 9))
    val stepOne = CoroutineLauncher6.launch(
        scope,
        null,
        null,
        { doPrepareTaskStepOneLambda(logic, config) },
        3
    )
    val stepTwo = CoroutineLauncher6.launch(
        scope,
        null,
        null,
        { doPrepareTaskStepTwoLambda(logic, config) },
        3
    )
    val stepThree = CoroutineLauncher6.launch(
        scope,
        null,
        null,
        { doPrepareTaskStepThreeLambda(logic, config) },
        3
    )
    // All four jobs are already running, so this await order does not serialize them; the done log
    // below is reached only after each has finished.
    stepOne.await()
    support.await()
    stepTwo.await()
    stepThree.await()
    ToolsLog.info(
        PublishLogTag.INFO,
        "AmeEffectPublisher",
        "AmeEffectPrepareLogic doPrepareTask done: ${logic.config}"
    )
    TraceLogger.end("AmeEffectPrepareLogic@b7d3.doPrepareTask\$2")
}
