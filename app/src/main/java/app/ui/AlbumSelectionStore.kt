/*
 * Keeps one lazily opened Keva repository of album selections per page key, each paired with a
 * timestamp key; bulk clearing keeps only the last user id.
 */
package app.ui

import com.bytedance.keva.Keva

object AlbumSelectionStore {
    private val kevaLazy = lazy { Keva.getRepo("album_selection_restore") }

    fun clearAllExceptLastUser() {
        keva.allKey.forEach { key ->
            if (key != "last_used_uid") {
                keva.erase(key)
            }
        }
    }

    val keva: Keva get() = kevaLazy.value

    fun clearSelection(pageKey: String) {
        keva.erase(pageKey)
        keva.erase(selectionTimeKey(pageKey))
    }

    fun selectionTimeKey(pageKey: String) = "selection_time__$pageKey"
}
