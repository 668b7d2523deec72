/*
 * Lazily opens the Keva repository that holds this feature's preferences.
 */
package app.ui

import com.bytedance.keva.Keva

object AddYoursPrefs {
    val prefsKeva: Keva by lazy {
        Keva.getRepo("ss_ay")
    }
}
