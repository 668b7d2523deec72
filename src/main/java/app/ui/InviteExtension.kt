/*
 * Holds extra Validator pre-checkers, defaulting to an empty list.
 */
package app.ui

data class InviteExtension(
    val extraPreCheckers: List<Validator> = emptyList()
)
