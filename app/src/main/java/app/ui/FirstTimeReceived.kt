/*
 * Immutable key of a numeric entity id and a keyword; data class equality compares both fields.
 */
package app.ui

data class FirstTimeReceived(
    val entityId: Long,
    val entityKeyword: String
)
