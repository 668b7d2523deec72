/*
 * Opens the "keva_api" Keva repository on first use and reuses that instance.
 */
package app.ui

import com.bytedance.keva.Keva

internal object KevaHolder2 {
    private val kevaLazy : Lazy<Keva> = lazy {
        Keva.getRepo("keva_api")
    }

    @JvmStatic
    fun getKeva() : Keva {
        return kevaLazy.value
    }
}
