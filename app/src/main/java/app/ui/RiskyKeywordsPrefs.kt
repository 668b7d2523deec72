/*
 * Lazily opens the Keva repository "RiskyKeywordsManager" the first time prefsLazy is read.
 */
package app.ui

import com.bytedance.keva.Keva

object RiskyKeywordsPrefs {
    val prefsLazy = lazy {
        Keva.getRepo("RiskyKeywordsManager")
    }
}
