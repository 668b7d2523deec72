/*
 * Turns trimmed, case-insensitive "true" or "false" into a Boolean, and any other text into null.
 */
package app.ui

class BooleanParser2 : ValueParser2 {
    override fun parse(str: String): Any? {
        val s = str.trim().lowercase()
        return when (s) {
            "true" -> true
            "false" -> false
            else -> null
        }
    }
}
