/*
 * Reports an apply result to the server, sending 1 when success is true and 2 otherwise, and
 * ignores any failure.
 */
package app.ui

import java.util.concurrent.CancellationException

internal suspend fun reportApplySuccessToServer(
    id: String,
    success: Boolean
) {
    try {
        val api = RegisterFrameworkProvider.holder.service.api.api
        api.reportBannerDisplayResult(
            id = id,
            effectPopupResult = if (success) 1 else 2
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops.
        throw e
    } catch (_: Throwable) {
        // 上报失败时忽略
    }
}
