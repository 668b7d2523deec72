/*
 * Opens one Keva repository lazily and reads its strings, defaulting missing keys to empty.
 */
package app.ui

import com.bytedance.keva.Keva

object KevaStorageHolder {
    val kevaLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        Keva.getRepo(REPO_NAME) as Keva
    }

    @Synchronized
    fun readString(key: String): String = kevaLazy.value.getString(key, "")
}
