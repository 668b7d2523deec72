/*
 * Sends a room's banner display result to the server between trace markers, discarding any error
 * except coroutine cancellation.
 */
package app.ui

import java.util.concurrent.CancellationException

private suspend fun reportApplySuccessToServer(roomId: String, success: Boolean) {
    TraceLogger.begin("SeaLiveEffectBillboardDisplayHelper@d078.reportApplySuccessToServer\$1")
    try {
        // A true success flag is sent as 1 and false as 2.
        BillboardEffectHelper.holder.apiHolder.repository.api.reportBannerDisplayResult(
            roomId, if (success) 1 else 2
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {}
    TraceLogger.end("SeaLiveEffectBillboardDisplayHelper@d078.reportApplySuccessToServer\$1")
}
