/*
 * Handles an offline AIGC push route by finding the draft behind the message's task and opening
 * it. It looks up the task by id, queries the draft store with that task's creation id, and
 * validates the draft through the primary handler. A missing or invalid draft is logged with the
 * route url, and the studio AIGC page opens instead. A valid draft, the context, the task and its
 * age in seconds go to a continuation run on the main dispatcher.
 */
package app.ui

import android.content.Context
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.offline.push.system.AIGCOfflineRouteInterceptor
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

@DebugMetadata(f = "AIGCOfflineRouteInterceptor.kt", l = [56, 65], m = "invokeSuspend", c = "com.ss.android.ugc.aweme.aigc.offline.push.system.AIGCOfflineRouteInterceptor\$onInterceptRoute\$1")
internal class AigcOfflineRouteCoroutine(
    val `$innerMessage`: AigcOfflineAlveVexMessage,
    val `this$0`: AIGCOfflineRouteInterceptor,
    val `$route`: RouteIntent?,
    val `$context`: Context?
) : CoroutineWork() {
    suspend fun invoke() {
        TraceLogger.begin("AIGCOfflineRouteInterceptor@56b0.onInterceptRoute$1")
        // With no task manager nothing can be looked up, so the trace span is closed before the
        // early return to keep begin and end paired.
        val asyncTaskManager: ICreationAsyncTaskManager = getAsyncTaskManager() ?: run {
            TraceLogger.end("AIGCOfflineRouteInterceptor@56b0.onInterceptRoute$1")
            return
        }

        // An unknown task id leaves headTask null, and the coroutine ends without navigating
        // anywhere.
        val headTask = asyncTaskManager.queryTask(`$innerMessage`.taskId) as CreationAsyncTaskInfo?
        if (headTask != null) {
            val aigcDraft: AwemeDraft? = `this$0`.draftService.value.draftStore().queryDraft(
                DraftQueryParams(
                    CreativeInfo(headTask.creationId, 0, null),
                    false,
                    false,
                    false,
                    14
                )
            )

            if (aigcDraft == null || !`this$0`.lazyPrimary.value.isDraftValid(aigcDraft)) {
                val fallbackBuilder = StringBuilderUtils.newBuilder()
                    .append("Draft is null from ")
                    .append(`$route`!!.url)
                    .append(", going to fallback page")

                ToolsLog.print(
                    AigcLogTags.offline,
                    "AIGCOfflineRouteInterceptor",
                    StringBuilderUtils.release(fallbackBuilder)
                )
                SmartRouter.buildRoute(`$context`, "//studio/aigc").open()
            } else {
                // The task's age in whole seconds, truncated. For example, a task created 90,500
                // ms ago gives 90.
                val elapsedSeconds = (System.currentTimeMillis() - headTask.createdAt) / 1000L
                CoroutineLauncher.withContext(
                    MainDispatcherHolder.main,
                    AigcOfflineRouteContinuation(aigcDraft, `$context`, headTask, elapsedSeconds, null)
                )
            }
        }
        TraceLogger.end("AIGCOfflineRouteInterceptor@56b0.onInterceptRoute$1")
    }
}
