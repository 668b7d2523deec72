/*
 * Maps "always" to 1, "ifneeded" to 2, and any other value, null included, to 0.
 */
package app.ui

internal object ScrollbarModeParser {
    fun parseScrollbarMode(value: Any?): Int {
        if (value == "always") {
            return 1
        } else if (value == "ifneeded") {
            return 2
        }
        return 0
    }
}
