/*
 * Mutable holder for an interaction type, an animation-playing flag, and an optional scheme and
 * event parameters.
 */
package app.ui

data class FansClubAnimInteractionInfo(
    var interactionType: Int,
    var animPlaying: Boolean,
    var scheme: String?,
    var eventParams: Map<String, String>?
)
