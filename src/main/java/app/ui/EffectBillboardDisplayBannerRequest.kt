/*
 * Reports a banner display to the server, forwarding source unchanged, null included, as
 * effectBillboardId.
 */
package app.ui

import java.util.concurrent.CancellationException

internal suspend fun reportDisplayBannerToServer(
    id: String,
    source: String?
) {
    try {
        val api = RegisterFrameworkProvider.holder.service.api.api
        api.displayBanner(
            id = id,
            effectBillboardId = source
        )
    } catch (e: CancellationException) {
        // Rethrown so cancellation is not swallowed by the catch-all.
        throw e
    } catch (_: Throwable) {
        // 上报失败时忽略
    }
}
