package app.ui

/**
 * Only dispatches keys that were registered before.
 */
class FilteredPendingQueue : PendingRequestRegistry() {
    override fun dispatch(key: String?, callback: (Long?) -> Unit) {
        // A key that was never registered is not marked as dispatched either, so it can still
        // dispatch after a later registration.
        if (!pendingKeys.contains(key)) return
        super.dispatch(key, callback)
    }
}
