/*
 * Holds a lazy false flag untyped; getFlag970 casts it to Boolean.
 */
package app.ui

object FlagHolder970 {

    val lazyFlag: Lazy<Any?> = lazy { false }

    fun getFlag970(): Boolean = lazyFlag.value as Boolean

}
