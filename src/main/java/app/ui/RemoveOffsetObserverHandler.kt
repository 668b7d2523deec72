/*
 * Handles a bridge call that removes the observer entry whose observerId matches "observer_id"
 * from the host's observerEntries list. It replies with that entry's offsetThresholdDp.
 */
package app.ui

class RemoveOffsetObserverHandler(
    val scrollLogicSlice: ModuleHost
) : BridgeMethodHandler {

    override fun handle(params: Map<String, Any?>, context: Map<String, Any?>, callback: BridgeCallback) {
        val observerId = params["observer_id"] as? String

        // Validate parameters
        if (observerId.isNullOrEmpty()) {
            // A missing or empty id replies with code 0, while every other path replies with 1.
            callback.respond(
                0,
                "Invalid params: observer_id",
                null
            )
            return
        }

        // Find and remove observer
        val index = scrollLogicSlice.observerEntries.indexOfFirst { observer ->
            observer.observerId == observerId
        }

        // An unknown id still reports success, but with null data instead of a threshold.
        if (index == -1) {
            callback.respond(
                1,
                "success",
                null
            )
            return
        }

        // Only the first matching entry is removed; any duplicates with the same id stay in the
        // list.
        val removed = scrollLogicSlice.observerEntries.removeAt(index)

        // Success callback
        callback.respond(
            1,
            "success",
            mapOf(
                "offset_threshold" to removed.offsetThresholdDp
            )
        )
    }
}
