/*
 * Runs one delayed prediction for a feed item as a suspend lambda. It waits for the configured
 * delay, then stops if the shared SmartModelState now has another aid or is marked loaded. On the
 * first run it loads the model and keeps it. It then starts an asynchronous inference, and
 * ProfilePredictListener receives the result together with the completion callback.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.profile.business.profile.prediction.exp.FYP2ProfilePredictConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FYP2PredictSuspendFunction(
    private val config: FYP2ProfilePredictConfig,
    private val aweme: Aweme,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delayTime is treated as seconds, so a value of 3 suspends for 3000 ms.
        delay(config.delayTime * 1000L)
        if (SmartModelState.aid != aweme.aid || SmartModelState.loaded) {
            LogHelper.w(
                "FYP2ProfilePredictHelper", "stop model, reason is " + if (SmartModelState.aid != aweme.aid) {
                    "change aweme"
                } else {
                    "go to profile"
                }
            )
            return
        }
        val model = SmartModelState.model
        // The request and the model are stored in shared state, so later invocations reuse the
        // loaded model instead of loading it again.
        if (model == null) {
            val sceneNameLazy = FYP2PredictConfigHolder.sceneNameLazy
            SmartModelState.request = SmartSceneParams(sceneNameLazy.value ?: "").also {
                it.config = FYP2PredictConfigHolder.sceneConfigLazy.value
            }
            SmartModelState.model = ModelRunnerProvider.get().load(
                sceneNameLazy.value ?: "",
                SmartModelState.request
            )
        }
        SmartModelState.input = PredictResult().let {
            it.aweme = aweme
            it
        }
        SmartModelState.model?.runAsyncDelay(
            0L,
            SmartModelState.input,
            ProfilePredictListener(config, onComplete)
        )
    }
}
