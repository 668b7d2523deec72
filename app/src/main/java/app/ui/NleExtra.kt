/*
 * Serializable, mutable holder for library, source, audio-slot and identity values, each
 * defaulting to empty or false.
 */
package app.ui

import java.io.Serializable

data class NleExtra(
    var libraryId: String = "",
    var sourceType: String = "",
    var hasAudioSlot: Boolean = false,
    var hasAudio: Boolean = false,
    var identityKey: String = "",
) : Serializable
