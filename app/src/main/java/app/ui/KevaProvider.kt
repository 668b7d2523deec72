/*
 * Holds one shared Keva repository, opened lazily on first access to keva.value.
 */
package app.ui

import com.bytedance.keva.Keva

object KevaProvider {
    val keva = lazy {
        Keva.getRepo("disk_cache_repo")
    }
}
