/*
 * Parses a Lottie animation from a file stream and passes the pending result to a main-thread
 * handler, closing the stream afterward.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// 打开文件读取 Lottie 动画，并切到主线程处理加载任务；流在结束时关闭
suspend fun LottieLoadCoroutine(file: File?) {
    TraceSection.begin("MinisGuidanceSheetUtil@389c.loadLottieComposition\$1\$1")
    CacheFileInputStream(file).use { inputStream ->
        val pendingAnim = LottiePreloader.fromStream(inputStream, file?.getName())
        withContext(Dispatchers.Main) {
            GuidanceLottieLoadContinuation(pendingAnim)
        }
    }
    TraceSection.end("MinisGuidanceSheetUtil@389c.loadLottieComposition\$1\$1")
}
