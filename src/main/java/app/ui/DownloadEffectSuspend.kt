/*
 * Awaits the provider's download of one effect, then constructs DownloadEffectHandler on
 * IoDispatcher with the result, the callback and the original effect, all between trace begin and
 * end markers.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.withContext

/**
 * 下载特效协程：等待下载完成并回调。
 */
internal class DownloadEffectSuspend(
    private val provider: DefaultResourceProvider,
    private val effect: Effect,
    private val callback: FetchCallback6<Effect>,
) {
    suspend fun run() {
        TraceLogger.begin("DefaultResourceProvider@b5b8.downloadEffect\$3")
        val result = provider.awaitDownloadEffect(effect)
        withContext(IoDispatcher) {
            DownloadEffectHandler(result, callback, effect)
        }
        TraceLogger.end("DefaultResourceProvider@b5b8.downloadEffect\$3")
    }
}
