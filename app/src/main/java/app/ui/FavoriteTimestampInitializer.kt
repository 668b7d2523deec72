/*
 * Reads a stored sorting flag once and returns it from every initialize call. The first call also
 * changes the store: when the flag is on, it writes the current time as the first favorite
 * timestamp; when it is off, it wipes the store.
 */
package app.ui

object FavoriteTimestampInitializer {
    val lazyValue by kotlin.lazy {
        KevaStoreProvider.getKevaStore().getKeva().getBoolean("favorite_timestamp_sorting_enabled", false)
    }

    var initialized = false

    fun initialize(): Boolean {
        if (!initialized) {
            // Record the first favorite timestamp when enabled, otherwise drop stored data
            if (lazyValue) {
                val favoriteTimestamp = KevaStoreProvider.getKevaStore().getKeva().getLong("last_favorite_timestamp", -1L)
                // The read default is -1, so a negative value means no timestamp was stored; an
                // existing timestamp is left unchanged.
                if (favoriteTimestamp < 0L) {
                    KevaStoreProvider.getKevaStore().getKeva().storeLong("last_favorite_timestamp", System.currentTimeMillis())
                }
            } else {
                // This removes every key in the repository, including the flag; lazyValue already
                // holds the flag, so the returned result does not change.
                KevaStoreProvider.getKevaStore().getKeva().clear()
            }
            initialized = true
        }
        return lazyValue
    }
}
