/*
 * Pairs the remixer's and remixee's user IDs with their nicknames.
 */
package app.ui

internal data class MixStudioMixInfo(
    val remixerUid: Long,
    val remixerNickname: String,
    val remixeeUid: Long,
    val remixeeNickname: String
)
