/*
 * Resolves an AI alive album item once its async creation task is found and reports FINISHED, and
 * each path sends one success or error to the emitter and returns. A source that is already a
 * local path is returned as is. Otherwise the first keyword-search hit on the local name is used,
 * then the task's param if it is a local path.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager

suspend fun AiAliveContentResourceResolver.resolve(manager: ICreationAsyncTaskManager, content: AlbumAiContent, emitter: ResolveEmitter<AlbumAiContent>, resolver: AliveResolver) {
        val queryTask = manager.queryTask(content.localName)
        if (queryTask == null) {
            emitter.onError(RuntimeException("failed to find task from $content"))
            return
        }
        // Status is compared as an exact string, so any other value fails here.
        if (queryTask.status != "FINISHED") {
            emitter.onError(RuntimeException("task unfinished: $content"))
            return
        }
        val config = resolver.config
        if (ResolveUtils.isLocalFilePath(content.srcUri)) {
            emitter.onSuccess(content)
            return
        }
        val firstOrNull = ListUtils.firstOrNull(config.searchByKeyword(content.localName))
        if (firstOrNull != null) {
            ToolsLog.info(AlbumAiCategory.LOG, "AiAliveCRR", "resolve $content done: $firstOrNull")
            emitter.onSuccess(firstOrNull)
        } else if (ResolveUtils.isLocalFilePath(queryTask.param)) {
            emitter.onSuccess(content.copy(srcUri = queryTask.param))
        } else {
            val failure = RuntimeException("failed to handleDownloaded $content")
            emitter.onError(failure)
        }
    }
