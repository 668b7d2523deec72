/*
 * Reads AC_Flag_B once, on the first isEnabled call, then reuses that value.
 */
package app.ui

object AutoCutFlagB {
    @JvmField
    val flag: Lazy<Boolean> = lazy { AC_Flag_B.isEnabled }

    @JvmStatic
    fun isEnabled(): Boolean = flag.value
}
