/*
 * Sends a banner display outcome for the given ID to the remote API, swallowing any failure except
 * cancellation so callers see no error.
 */
package app.ui

import java.util.concurrent.CancellationException

internal suspend fun reportApplySuccessCoroutine(backMusicId: String, result: Boolean) {
    try {
        // 向服务器上报展示结果.
        val displayResult = if (result) {
            1
        } else {
            2
        }
        BillboardRuntime.dataCenter.repository.remote.api.reportBannerDisplayResult(
            backMusicId,
            displayResult
        )

    } catch (ex: CancellationException) {
        throw ex // CancellationException shouldn't be caught, it should be rethrown
    } catch (t: Throwable) {
        // 失败时忽略
    }
}
