package app.ui

/**
 * Registry for tracking pending requests with deduplication.
 *
 * Each key is registered at most once and dispatched at most once; the
 * registration time, item and extras stored with a key are dropped after dispatch.
 *
 * Fields:
 * - pendingKeys: keys that were registered
 * - timestamps: Timestamp when each key was registered
 * - dispatchedKeys: keys that were already dispatched
 * - pendingItems: Stored items with their keys
 * - pendingExtras: Stored extra data with their keys
 */
open class PendingRequestRegistry {
    val pendingKeys = mutableSetOf<String>()
    val timestamps: MutableMap<String, Long> = mutableMapOf()
    val dispatchedKeys = mutableSetOf<String>()
    val pendingItems: MutableMap<String, ExploreItem> = mutableMapOf()
    val pendingExtras: MutableMap<String, Map<String, String>> = mutableMapOf()

    fun <T: ExploreItem> register(key: String?, item: T?, extras: Map<String, String>?, onRegistered: () -> Unit) {
        // Null, empty or already registered keys are ignored, and onRegistered is not called for
        // them.
        if (key.isNullOrEmpty() || !pendingKeys.add(key)) return
        timestamps[key] = System.currentTimeMillis()
        item?.let { pendingItems[key] = it }
        extras?.let { pendingExtras[key] = it }
        onRegistered()
    }

    open fun dispatch(key: String?, callback: (Long?) -> Unit) {
        // dispatchedKeys is never cleared, so each key dispatches at most once for the registry's
        // lifetime. An unregistered key gets a null timestamp.
        if (key.isNullOrEmpty() || !dispatchedKeys.add(key)) return
        callback(timestamps[key])
        timestamps.remove(key)
        pendingItems.remove(key)
        pendingExtras.remove(key)
    }

    fun <T: ExploreItem> dispatchAll(callback: (Long?, T?, Map<String, String>?) -> Unit) {
        for (key in pendingKeys) {
            if (!dispatchedKeys.contains(key)) {
                // Marked before the callback runs, so a dispatch(key) from inside the callback
                // does nothing. The callback must not register keys, because pendingKeys is being
                // iterated.
                dispatchedKeys.add(key)
                @Suppress("UNCHECKED_CAST")
                val item = pendingItems[key] as? T
                callback(timestamps[key], item, pendingExtras[key])
                timestamps.remove(key)
                pendingItems.remove(key)
                pendingExtras.remove(key)
            }
        }
    }
}
