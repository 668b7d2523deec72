/*
 * Compresses media items in two phases: non-video items each run in an IO coroutine, at most ten
 * at a time through a shared semaphore, and only if none of them fails are video items compressed
 * one after another. One finish counter drives onProgress across both phases, and the first
 * non-empty error string ends the run and is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Semaphore

/**
 * 压缩素材列表：非视频片段最多 10 个并行压缩，视频片段串行压缩。
 * 返回首个失败原因（取消时为 "cancelled"），全部成功时返回 null。
 */
internal suspend inline fun compressMetaList(
    scope: CoroutineScope,
    sessionId: String,
    metaList: List<MetaExt>,
    crossinline onProgress: (Float) -> Unit
): String? {
    AsmHooks.traceBegin("SmartMovieLogicExt@d35.compressMetaList\$2")
    Logger.i(LogTag.AUTO_CUT, "SmartMovieLogicExt", "compressMetaList size=${metaList.size}")
    val isMultiCompress = metaList.size > 1
    val semaphore = Semaphore(10)
    // 仅非视频片段并行压缩
    val tasks = metaList.filter { !it.isVideo }.map { metaExt ->
        scope.async(Dispatchers.IO) {
            AsmHooks.traceBegin("SmartMovieLogicExt@d35.compressMetaList\$2\$tasks\$1\$1")
            // Taken before the cancellation check, so a queued task skips compression if it was
            // cancelled while waiting; the finally block returns the permit either way.
            semaphore.acquire()
            val compressRet = try {
                if (!isActive) {
                    "cancelled"
                } else {
                    SmartMovieMediaProcessor.compress(metaExt, sessionId, isMultiCompress)
                }
            } finally {
                semaphore.release()
            }
            AsmHooks.traceEnd("SmartMovieLogicExt@d35.compressMetaList\$2\$tasks\$1\$1")
            compressRet
        }
    }
    var finishCount = 0
    val results = tasks.awaitAll()
    results.forEach { _ ->
        finishCount += 1
        // Sent in one burst after every task has finished, divided by the full list size: with 3
        // non-video and 2 video items this gives 0.2, 0.4 and 0.6, and the video loop then adds
        // 0.8 and 1.0.
        onProgress(finishCount / metaList.size.toFloat())
    }
    // Null, empty and "cancelled" results all pass here, so the video phase still runs.
    val failed = results.firstOrNull { it != null && it.isNotEmpty() && it != "cancelled" }
    if (!failed.isNullOrEmpty()) {
        Logger.e(LogTag.AUTO_CUT, "SmartMovieLogicExt", "compressMetaList failure=$failed")
        AsmHooks.traceEnd("SmartMovieLogicExt@d35.compressMetaList\$2")
        return failed
    }
    // 视频片段串行压缩
    for (metaExt in metaList.filter { it.isVideo }) {
        // Cancellation is seen only between video items, never during a compress call.
        if (!scope.isActive) {
            AsmHooks.traceEnd("SmartMovieLogicExt@d35.compressMetaList\$2")
            return "cancelled"
        }
        val compressRet = SmartMovieMediaProcessor
            .compress(metaExt, sessionId, isMultiCompress)
        finishCount += 1
        onProgress(finishCount / metaList.size.toFloat())
        if (compressRet != null && compressRet.isNotEmpty()) {
            Logger.e(LogTag.AUTO_CUT, "SmartMovieLogicExt", "compressMetaList failure=$compressRet")
            AsmHooks.traceEnd("SmartMovieLogicExt@d35.compressMetaList\$2")
            return compressRet
        }
    }
    Logger.i(LogTag.AUTO_CUT, "SmartMovieLogicExt", "compressMetaList success")
    AsmHooks.traceEnd("SmartMovieLogicExt@d35.compressMetaList\$2")
    return null
}
