/*
 * Suspends while an EffectDraftQueryJob built from the list and holder runs on the IO dispatcher,
 * with trace markers opened before and closed after.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EffectDraftEntranceBindCoroutine {

    suspend fun bindData(list: List<String>, holder: KeywordCountViewHolder) {
        // 切到 IO 线程执行特效草稿箱入口任务
        TraceLogger.begin("EffectDraftEntranceViewHolder@7e74.bindData$1")
        withContext(Dispatchers.IO, EffectDraftQueryJob(list, holder))
        TraceLogger.end("EffectDraftEntranceViewHolder@7e74.bindData$1")
    }

}
