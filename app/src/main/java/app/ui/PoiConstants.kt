/*
 * Holds a zero default and an array of eight name strings.
 */
package app.ui

object PoiConstants {
    const val DEFAULT_VALUE = 0

    /**
     * Built on first read; every later read returns the same array.
     */
    val lazyValue by lazy {
        arrayOf(
            "JUSTIFY_CENTER",
            "JUSTIFY_FLEX_END",
            "JUSTIFY_FLEX_START",
            "JUSTIFY_SPACE_AROUND",
            "JUSTIFY_SPACE_BETWEEN",
            "JUSTIFY_SPACE_EVENLY",
            "SCROLL_DIRECTION_ROW",
            "SCROLL_DIRECTION_COL"
        )
    }
}
