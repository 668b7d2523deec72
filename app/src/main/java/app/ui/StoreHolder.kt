/*
 * Lazily opens one shared Keva repository named "filter_panel".
 */
package app.ui

import com.bytedance.keva.Keva

object StoreHolder {

    val store = lazy { Keva.getRepo("filter_panel") }
}
