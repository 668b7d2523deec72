/*
 * Lazily opens one shared Keva repository the first time musicStore is read.
 */
package app.ui

import com.bytedance.keva.Keva

object StripMusicStorage {
    val musicStore: Lazy<Keva> = lazy {
        Keva.getRepo("mtpkit_auto_strip")
    }
}
