/*
 * Video mute state for an interaction whose interactId may be null.
 */
package app.ui

data class MultiLiveVideoStatus(val interactId: String?, val mute: Boolean)
