/*
 * Immutable pair of strings, audioRecordWorkSpace and originSoundDir, compared by value through
 * data-class equality.
 */
package app.ui

public data class AVSeparatorConfig(val audioRecordWorkSpace: String, val originSoundDir: String)
