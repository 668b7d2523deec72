/*
 * Reports a cancelled display with platform fixed at 1; a null source is sent as an empty
 * effectBillboardId.
 */
package app.ui

import java.util.concurrent.CancellationException

internal suspend fun reportCancelDisplayToServer(
    id: String,
    source: String?
) {
    try {
        val api = RegisterFrameworkProvider.holder.service.api.api
        api.cancelDisplay(
            id = id,
            effectBillboardId = source.orEmpty(),
            platform = 1
        )
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates; all other errors are dropped.
        throw e
    } catch (_: Throwable) {
        // 上报失败时忽略
    }
}
