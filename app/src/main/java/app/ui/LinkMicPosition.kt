/*
 * Value pair tying a link-mic id to a numeric position.
 */
package app.ui

data class LinkMicPosition(val linkMicId: String, val position: Long)
