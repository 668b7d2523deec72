/*
 * Rejects the empty string and the text "null" in any letter case; whitespace-only strings pass.
 */
package app.ui

object StringValidator {

    fun isValid(value: String): Boolean {
        return value.isNotEmpty() && "null" != value.lowercase()
    }
}
