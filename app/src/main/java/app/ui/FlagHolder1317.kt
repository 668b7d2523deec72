/*
 * Holds a typed Kotlin lazy flag that becomes false on first read.
 */
package app.ui

object FlagHolder1317 {

    val lazyFlag: Lazy<Boolean> = lazy { false }

}
