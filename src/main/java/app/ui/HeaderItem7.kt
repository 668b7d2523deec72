/*
 * A BaseModel2 item carrying only a title, printed by toString as Header.
 */
package app.ui

data class HeaderItem7(val title: String): BaseModel2() {
    override fun toString(): String = "Header(title=$title)"
}
