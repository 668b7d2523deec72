/*
 * Event pairing a visibility flag with an author id string.
 */
package app.ui

data class ProfileVisibilityChangeEvent(val visible: Boolean, val authorId: String)
