/*
 * Audio mute state for one interaction, identified by interactId.
 */
package app.ui

data class MultiLiveAudioStatus(val interactId: String, val mute: Boolean)
