/*
 * A ToolBase item carrying only a title, printed by toString as Header.
 */
package app.ui

data class HeaderContent(val title: String) : ToolBase() {
    override fun toString(): String = "Header(title=$title)"
}
