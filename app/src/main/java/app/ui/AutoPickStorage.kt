/*
 * Holds one shared Keva repository, opened lazily the first time kevaLazy.value is read.
 */
package app.ui

import com.bytedance.keva.Keva

object AutoPickStorage {
    @JvmField
    val kevaLazy: Lazy<Keva> = lazy {
        Keva.getRepo("aweme_auto_pick_repo")
    }
}
