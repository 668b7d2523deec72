/*
 * Immutable holder of string key-value tracking extras, compared by content.
 */
package app.ui

data class CreatorLeagueCoHostInviteEntranceShowEvent(
    val trackExtra: Map<String, String>
)
