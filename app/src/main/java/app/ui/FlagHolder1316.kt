/*
 * Holds a lazy false flag in an untyped slot; getFlag1316 casts it back to Boolean.
 */
package app.ui

object FlagHolder1316 {

    val lazyFlag: Lazy<Any?> = lazy { false }

    fun getFlag1316(): Boolean = lazyFlag.value as Boolean

}
