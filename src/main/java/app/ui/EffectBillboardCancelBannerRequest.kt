/*
 * Tells the server a banner display was cancelled, passing source through as effectBillboardId
 * even when it is null.
 */
package app.ui

import java.util.concurrent.CancellationException

internal suspend fun reportCancelDisplayBannerToServer(
    id: String,
    source: String?
) {
    try {
        val api = RegisterFrameworkProvider.holder.service.api.api
        api.cancelDisplayBanner(
            id = id,
            effectBillboardId = source
        )
    } catch (e: CancellationException) {
        // Only cancellation escapes, so callers never see report failures.
        throw e
    } catch (_: Throwable) {
        // 上报失败时忽略
    }
}
