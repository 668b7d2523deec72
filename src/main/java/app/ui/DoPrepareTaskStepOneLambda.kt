/*
 * Passes the config's icon list and the logic's icon upload task to cropIconRunnerCoroutine inside
 * a nested coroutine scope, returning once that scope completes.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage

suspend fun doPrepareTaskStepOneLambda(
    logic: EffectPrepareLogic,
    config: AmeEffectPublishConfig
) {
    TraceLogger.begin("AmeEffectPrepareLogic@b7d3.doPrepareTask\$2\$1\$1")
    val iconUploadTask = logic.iconUploadTask
    val list2: List<EditImage> = config.iconList
    CoroutineScopeFactory2.coroutineScope { cropIconRunnerCoroutine(list2, iconUploadTask) }
    TraceLogger.end("AmeEffectPrepareLogic@b7d3.doPrepareTask\$2\$1\$1")
}
