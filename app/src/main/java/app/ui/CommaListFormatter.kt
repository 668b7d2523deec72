/*
 * Joins strings with a bare comma and no spaces; an empty list gives an empty string.
 */
package app.ui

object CommaListFormatter {
    fun joinWithComma(list: List<String>): String {
        return list.joinToString(",") { it }
    }
}
