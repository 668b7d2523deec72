/*
 * Holds an optional page extra, and toString prints the name Cursor instead of the class name.
 */
package app.ui

data class PageCursorV2(
    val pageExtra: String? = null
) {
    override fun toString(): String = "Cursor(pageExtra=$pageExtra)"
}
