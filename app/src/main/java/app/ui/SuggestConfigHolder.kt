/*
 * Lazily creates one main-thread coroutine scope, shared by later launches.
 */
package app.ui

import kotlinx.coroutines.MainScope

object SuggestConfigHolder {
    val lazyHolder = lazy { MainScope() }
}
