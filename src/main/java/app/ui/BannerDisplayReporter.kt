/*
 * Tells the server that a banner was shown in a room, between trace markers; errors other than
 * cancellation are dropped.
 */
package app.ui

import java.util.concurrent.CancellationException

private suspend fun reportDisplayBannerToServer(roomId: String, bannerId: String) {
    TraceLogger.begin("SeaLiveEffectBillboardDisplayHelper@d078.reportDisplayBannerToServer\$1")
    try {
        BillboardEffectHelper.holder.apiHolder.repository.api.displayBanner(roomId, bannerId)
    } catch (e: CancellationException) {
        // Rethrowing lets cancellation of the calling coroutine keep propagating.
        throw e
    } catch (e: Throwable) {}
    TraceLogger.end("SeaLiveEffectBillboardDisplayHelper@d078.reportDisplayBannerToServer\$1")
}
