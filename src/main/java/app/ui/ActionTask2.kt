/*
 * Runs an optional suspend action for a video context on the given scope, then triggers matching
 * with the result value or stops.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Action 任务
 *
 * 在独立的 scope 中异步执行 action，并按结果触发匹配或停止
 */
class ActionTask2(
    name: String,
    params: Map<String, Any?>,
    private val scope: CoroutineScope,
    private val action: (suspend (VideoItemParams, Map<String, Any?>) -> ActionResult)?,
    matchPolicy: MatchPolicy
) : ConditionalEventNode(name, matchPolicy, params, null) {

    override fun execute(
        context: VideoItemParams,
        eventResult: Map<String, Any?>
    ) {
        // Task 使用独立的 scope，异步执行
        scope.launch {
            // The action runs on mainDispatcher; a null action yields null, which matches neither
            // branch, so nothing follows.
            val deferred = async(mainDispatcher) { action?.invoke(context, eventResult) }
            // Any other ActionResult type is ignored as well.
            when (val result = deferred.await()) {
                is PassResult -> triggerMatching(result.value)
                is EmptyResult -> onStop()
            }
        }
    }

}
