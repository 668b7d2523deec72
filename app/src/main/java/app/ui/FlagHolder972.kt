/*
 * Stores a lazy false flag untyped; getFlag972 casts it back to Boolean.
 */
package app.ui

object FlagHolder972 {

    val lazyFlag: Lazy<Any?> = lazy { false }

    fun getFlag972(): Boolean = lazyFlag.value as Boolean

}
