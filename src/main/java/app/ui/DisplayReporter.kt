/*
 * Reports a billboard display in a room to the server with fixed arguments false, 1 and 2; errors
 * other than cancellation are swallowed.
 */
package app.ui

import java.util.concurrent.CancellationException

private suspend fun reportDisplayToServer(roomId: String, billboardId: String) {
    TraceLogger.begin("SeaLiveEffectBillboardDisplayHelper@d078.reportDisplayToServer\$1")
    try {
        BillboardEffectHelper.holder.apiHolder.repository.api.display(
            roomId, billboardId, false, 1, 2
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {}
    TraceLogger.end("SeaLiveEffectBillboardDisplayHelper@d078.reportDisplayToServer\$1")
}
