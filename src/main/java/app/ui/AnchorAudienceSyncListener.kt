/*
 * Logs plain events; only a non-empty "gift_sync_sei" event launches SyncGiftCoroutine with its
 * params in appScope on ioDispatcher.
 */
package app.ui

import kotlinx.coroutines.launch

class AnchorAudienceSyncListener : AudienceSyncListener {
    override fun onEvent(businessId: String) {
        LiveLogger.log("AnchorAudienceSyncSend", "onRemoved, businessId: " + businessId)
    }

    override fun onEventWithParams(businessId: String, params: Map<String, String>) {
        if (!(businessId.equals("gift_sync_sei"))) return
        if (params.isEmpty()) return
        // runCatching only covers failures from the launch call itself, not from the launched
        // coroutine.
        runCatching(
            { appScope.launch(ioDispatcher, block = SyncGiftCoroutine(params)) },
        )
    }
}
