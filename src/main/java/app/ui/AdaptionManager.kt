/*
 * Drives one adaption pass. adapt asks the context's strategy factory for a strategy for the
 * params, builds that strategy's handlers, runs them through the strategy's runNodes and passes
 * the outcome to handle, which stores and publishes it. For an async strategy with at least two
 * handlers, only the first handler runs on the calling thread. The remaining handlers are launched
 * on the strategy's coroutine scope, with this manager as their result handler.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.videoadaption.adaptioncontext.VideoAdaptionManagerContext
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult
import java.util.Collections
import kotlinx.coroutines.launch

class AdaptionManager(
        override val name: String,
        val context: VideoAdaptionManagerContext
) : AdaptionNode<VideoAdaptionParams, VideoAdaptionResult>(), AdaptionResultHandler {

    override val nodeType: NodeType = NodeType.MANAGER

    /**
     * Accepts a null result as well; it overwrites the stored adaptionResult before publishing, so
     * each call replaces the previous one.
     */
    override fun handle(result: VideoAdaptionResult?) {
        adaptionResult = result
        publishResult(result)

        if (!AdaptionLogger.logDisabled) {
            logWarning(null, null, result) { "handle result finished" }
        }
    }

    fun adapt(params: VideoAdaptionParams) {
        val startTime = System.currentTimeMillis()

        if (!AdaptionLogger.logDisabled) {
            logTrace(null, params, null) { "adaption manager adapt start" }
        }

        val strategy = (context.strategyFactory.getAdaptionStrategy(context, params))
        // With no strategy the pass ends here: handle is not called, the stored result stays as it
        // was and no cost line is logged.
        if (strategy == null) {
            logVerbose({ "adaption strategy is null, manager stops this adaption" }, params, null)
            return
        }

        val handlers = strategy.handlerFactory.handlerFactory.createHandlers(strategy.handlerFactory)
        if (handlers.isEmpty()) {
            strategy.logVerbose({ "adaption handlers is empty" }, null, null)
        } else {
            val adaptionResult = when {
                // Example: three handlers on an async strategy run handler 0 now and handlers 1
                // and 2 in the background; a single handler falls to the else branch and runs
                // synchronously.
                strategy.isAsync() && handlers.size > 1 -> {
                    if (!AdaptionLogger.logDisabled) {
                        strategy.logDebug({ "adaption handlers not empty: ${handlers.size}, run async adaption" }, null, null)
                    }

                    val rateNodes = Collections.singletonList(ListProtector.get(handlers, 0))
                    val backgroundNodes = handlers.drop(1)

                    val rateAdaptionResult = strategy.runNodes(rateNodes, params, null)
                    val copiedResult = rateAdaptionResult?.copy()

                    // The background task gets the first stage's copy (null if that stage returned
                    // null) and this manager as its AdaptionResultHandler.
                    strategy.scope.launch(block = AdaptionHandlersBackgroundTask(strategy, backgroundNodes, params, copiedResult, this))

                    rateAdaptionResult
                }

                else -> {
                    if (!AdaptionLogger.logDisabled) {
                        strategy.logInfo({ "adaption handlers not empty: ${handlers.size}, run adaption" }, null, null)
                    }
                    strategy.runNodes(handlers, params, null)
                }
            }

            handle(adaptionResult)
        }

        if (!AdaptionLogger.logDisabled) {
            logInfo({ "adaption manager adapt finished, cost: ${System.currentTimeMillis() - startTime}ms" }, null, null)
        }
    }
}
