/*
 * Holds one shared three-value int array, returned lazily by getColors.
 */
package app.ui

object DefaultColorHolder {
    val defaultColors: IntArray = intArrayOf(100, 100, 100)
    val colorsLazy = lazy { defaultColors }

    fun getColors(): IntArray {
        return colorsLazy.value
    }
}
