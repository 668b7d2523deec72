/*
 * Starts one async child per media item inside a coroutineScope, passing each child the same
 * Semaphore sized by maxConcurrentDownloads. Counts the items whose downloadSingleCoroutine
 * returned true. The scope returns only after every child finishes. If a child throws, its
 * siblings are cancelled and the exception surfaces from awaitAll.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.experiment.CelebrationParallelDownloadConfig
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

/**
 * 挂起函数：多路并发下载执行逻辑 (Fork-Join)
 */
internal suspend fun CelebrationMaterialRepo.downloadAwemeParallelCoroutine(
    type: Int,
    awemes: List<ForwardMedia>
): Int = coroutineScope {
    TraceSection.beginSection("CelebrationMaterialRepo@27f7.downloadAwemeParallel\$2")
    
    // 用信号量限制同时进行的下载数
    val limiter = Semaphore(CelebrationParallelDownloadConfig.configLazy.value.maxConcurrentDownloads)

    // Fork 阶段：启动异步子任务
    val deferredList = awemes.map { media ->
        async {
            // 下载单个素材
            downloadSingleCoroutine(limiter, media, type)
        }
    }
    
    // Join 阶段：等待全部完成并统计成功数
    val successCount = deferredList.awaitAll().count { it }
    
    TraceSection.endSection("CelebrationMaterialRepo@27f7.downloadAwemeParallel\$2")
    // As the last expression, this count becomes the value of coroutineScope and the function's
    // result.
    successCount
}
