/*
 * Lazily opens the "ec_address" Keva repository once and reuses it.
 */
package app.ui

import com.bytedance.keva.Keva

object KevaHolder3 {
    private val repo by lazy {
        Keva.getRepo("ec_address")
    }

    fun getKeva(): Keva = repo
}
