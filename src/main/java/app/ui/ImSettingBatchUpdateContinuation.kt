/*
 * Fetches the current settings from the push-setting service, stores them in PushSettingCache and
 * then invokes the optional completion callback.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService

class ImSettingBatchUpdateContinuation(
    private val onComplete: (() -> Unit)?
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("IMSettingBridgeService@2ad7.batchUpdateSettingItem\$1")
        try {
            val service = pluggableSpi(IPushSettingService::class.java)
            val settings = service?.settings
            // A missing service or null settings skips both the cache update and the callback.
            if (settings != null) {
                StringBuilderPool.release(StringBuilderPool.acquire().append("settings response = ").append(settings))
                PushSettingCache.update(settings)
                onComplete?.invoke()
            }
        } catch (e: Exception) {
            // Any exception is swallowed here, so onComplete is not called on failure.
            StringBuilderPool.release(StringBuilderPool.acquire().append("exception ").append(e))
        }
        TraceSection.end("IMSettingBridgeService@2ad7.batchUpdateSettingItem\$1")
    }
}
