/*
 * Outcome for a link that is not a group link, with a default message.
 */
package app.ui

data class NoGroupLink(val msg: String = "not group link") : AbstractPlaceholder3()
