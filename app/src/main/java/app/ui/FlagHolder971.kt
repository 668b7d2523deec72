/*
 * Keeps a lazy false flag as Any?; getFlag971 casts it to Boolean.
 */
package app.ui

object FlagHolder971 {

    val lazyFlag: Lazy<Any?> = lazy { false }

    fun getFlag971(): Boolean = lazyFlag.value as Boolean

}
