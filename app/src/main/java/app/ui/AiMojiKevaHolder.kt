/*
 * Lazily opens one shared Keva repository on first access, then reuses it.
 */
package app.ui

import com.bytedance.keva.Keva

object AiMojiKevaHolder {
    val kevaLazy: Lazy<Keva> = lazy {
        Keva.getRepo(
            "aimoji_magician"
        )
    }
    val keva: Keva
        get() = kevaLazy.value
}
