/*
 * Fetches the configured lens model through the downloadable-model service, making at most the
 * caller-given number of attempts with a configured pause between them, and no attempt when that
 * number is zero or less. Each attempt turns the listener callback into a suspending Boolean and
 * gives up after three seconds, treating a timeout the same as a failure.
 */
package app.ui

import com.ss.android.ugc.effectmanager.DownloadableModelSupport
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun AIFingerprintHelper.downloadWithRetry(maxRetryCount: Int) {
    repeat(maxRetryCount) { index ->
        val success = withTimeoutOrNull(3000L) {
            suspendCancellableCoroutine<Boolean> {
                val modelName = AigcConfigHolder.get().lensModelName
                DownloadableModelSupport.getInstance().fetchResourcesByRequirementsAndModelNames(arrayOf(""), mapOf("" to listOf(modelName)), object : ResourceFetchListener {
                    override fun onSuccess() {
                        it.resume(true)
                    }

                    override fun onFailed(e: Exception?) {
                        it.resume(false)
                    }
                })
            }
        } ?: false

        ToolsLog.i(C2paLogTag.tag, "invisible_watermark", "download model result: $success")
        if (success) return
        // No pause follows the last attempt: with three attempts, the configured interval is
        // waited only after the first and the second.
        if (index + 1 < maxRetryCount) {
            delay(AigcConfigHolder.get().downloadRetryInterval)
        }
    }
}
