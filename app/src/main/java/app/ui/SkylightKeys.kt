/*
 * Lazily opens one Keva repository on first access and shares it.
 */
package app.ui

import com.bytedance.keva.Keva

object SkylightKeys {
    val keva by lazy { Keva.getRepo("skylight_script") }
}
