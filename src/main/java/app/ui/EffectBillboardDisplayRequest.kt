/*
 * Reports a display to the server with isAutoDisplay false, effectType 1 and keyType 2 fixed, and
 * source passed as is.
 */
package app.ui

import java.util.concurrent.CancellationException

internal suspend fun reportDisplayToServer(
    id: String,
    source: String?
) {
    try {
        val api = RegisterFrameworkProvider.holder.service.api.api
        api.display(
            id = id,
            effectBillboardId = source,
            isAutoDisplay = false,
            effectType = 1,
            keyType = 2
        )
    } catch (e: CancellationException) {
        // Only cancellation propagates; other errors never reach the caller.
        throw e
    } catch (_: Throwable) {
        // 上报失败时忽略
    }
}
