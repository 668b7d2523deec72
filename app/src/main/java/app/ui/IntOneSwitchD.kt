/*
 * Lazily reads an integer; only exactly 1 enables it, so 2 reads as off.
 */
package app.ui

object IntOneSwitchD {

    val flagValue = lazy { intValue("editor_pngquant_optimize", 0) }

    val isEnabled: Boolean
        get() = flagValue.value == 1
}
