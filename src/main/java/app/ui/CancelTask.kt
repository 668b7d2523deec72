/*
 * Cancels a sticker handler's work by stopping its scheduler's coroutine scope, deleting the
 * handler's local resource files and dropping its preload tracking entry.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CancelTask(private val p: SocialStickerHandler) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("BaseCreateSocialStickerHandler@12bc.cancel\$1")

        // 无论任务是否在执行或已完成，都取消调度器的作用域并清理本地资源
        val scheduler = p.resultObserver
        // Later runAll batches see the inactive scope and build a new one.
        scheduler.scope.cancel(null)
        for (resource in p.prepareData.stickerData.resources) {
            if (resource.type == 2) continue
            val localPath = resource.localPath ?: continue
            if (localPath.isEmpty()) continue
            // A failed delete is swallowed so the remaining files are still tried.
            runCatching {
                DirectoryManager.fileManager.delete(localPath)
            }
        }
        if (TimelineBootStateMachine.run()) {
            PreloadTracker2.untrack(p.prepareData.creationId)
        }

        TraceSection.end("BaseCreateSocialStickerHandler@12bc.cancel\$1")
    }
}
