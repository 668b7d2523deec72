/*
 * Holds an untyped lazy flag; reading it as Boolean needs a cast, and the value is false.
 */
package app.ui

object FlagHolder1318 {

    val lazyFlag: Lazy<Any?> = lazy { false }

}
