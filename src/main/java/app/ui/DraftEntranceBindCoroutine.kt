/*
 * Suspends while a DraftQueryJob built from the list and holder runs on the IO dispatcher, wrapped
 * in matching trace begin and end markers.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DraftEntranceBindCoroutine {

    suspend fun bindData(list: List<String>, holder: KeywordCountCompatViewHolder) {
        // 切到 IO 线程执行草稿箱入口任务
        TraceLogger.begin("DraftEntranceViewHolder@703e.bindData$1")
        withContext(Dispatchers.IO, DraftQueryJob(list, holder))
        TraceLogger.end("DraftEntranceViewHolder@703e.bindData$1")
    }

}
