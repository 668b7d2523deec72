package app.ui

/**
 * The kind of business that a chat entry belongs to, by its value; UNKNOWN when none.
 */
enum class AccessCriteriaType(val value: Int) {
    UNKNOWN(0)
}
