package app.ui

import kotlinx.coroutines.withContext

object WebcastBillboardObserver {

    /**
     * When the widget has a billboard data store, hands it, the current user id,
     * the current time and the room id (or "0") to the background dispatcher.
     */
    suspend fun onSlotCreated(widget: ECBillboardBroadcastWidget) {
        TraceLogger.begin("ECBillboardBroadcastWidget@75ce.onSlotCreated\$1")
        val dataStore = widget.billboardDataStore
        // Without a data store nothing is dispatched, but the trace still begins and ends.
        if (dataStore != null) {
            val roomId: String = widget.room?.idStr ?: "0"
            val userId: String = BillboardWidgetBase.getCurrentUserId()
            val timeStampMs: Long = System.currentTimeMillis()
            // The caller suspends until the default-pool work finishes, so the trace end follows
            // it.
            withContext(FastMainDispatchers.defaultPool) {
                EffectBillboardOnLiveStart(dataStore, userId, timeStampMs, roomId)
            }
        }
        TraceLogger.end("ECBillboardBroadcastWidget@75ce.onSlotCreated\$1")
    }
}
