/*
 * Sends a data map to the page-state, server or pass-through update on the holder's logger, chosen
 * by state type, inside trace markers. Nothing is updated when the logger is null.
 */
package app.ui

suspend fun update(
    holderType: PdpStateType,
    holder: PdpStateHolder,
    data: Map<String, Any?>
) {
    TraceLogger.begin("PdpUnifiedStateUpdater@5a87.update${'$'}1")
    when (holderType) {
        PdpStateType.PAGE_STATE -> {
            holder.logger?.updatePageState(data)
        }
        PdpStateType.SERVER -> {
            holder.logger?.updateServer(data)
        }
        PdpStateType.PASS_THROUGH -> {
            holder.logger?.updatePassThrough(data)
        }
    }
    TraceLogger.end("PdpUnifiedStateUpdater@5a87.update${'$'}1")
}
