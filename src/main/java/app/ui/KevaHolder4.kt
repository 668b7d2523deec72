package app.ui

import com.bytedance.keva.Keva

/**
 * Lazily opened Keva repository.
 */
object KevaHolder4 {
    /**
     * The repository opens on first access, such as the first stored scan timestamp.
     */
    val keva by lazy { Keva.getRepo(SpKeys.Kv_Store) }
}
