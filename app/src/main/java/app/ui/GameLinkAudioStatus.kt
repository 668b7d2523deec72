/*
 * Pairs an interact id with whether that interaction's audio is muted.
 */
package app.ui

data class GameLinkAudioStatus(val interactId: String, val mute: Boolean)
