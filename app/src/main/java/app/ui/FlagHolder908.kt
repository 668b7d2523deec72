/*
 * Exposes a typed lazy false flag through getFlag908 with no cast.
 */
package app.ui

object FlagHolder908 {

    val lazyFlag: Lazy<Boolean> = lazy { false }

    fun getFlag908(): Boolean = lazyFlag.value

}
