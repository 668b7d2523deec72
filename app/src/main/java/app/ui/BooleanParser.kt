package app.ui

// Parser: maps "0" to false, "1" to true, anything else to null
object BooleanParser {
    fun parseBoolean(s: String?): Boolean? {
        // Only exact "0" and "1" parse; "true", " 1" and null give null.
        return when (s) {
            "0" -> false
            "1" -> true
            else -> null
        }
    }
}
