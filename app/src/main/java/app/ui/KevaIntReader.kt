/*
 * Reads integers from a lazily opened Keva repo; null, empty or missing keys give 0.
 */
package app.ui

import com.bytedance.keva.Keva

object KevaIntReader {
    val kevaLazy: Lazy<Keva> = lazy { Keva.getRepo("comment_int_store") }

    fun readIntForKey(key: String?): Int {
        if (key.isNullOrEmpty()) {
            return 0
        }
        return kevaLazy.value.getInt(key, 0)
    }
}
