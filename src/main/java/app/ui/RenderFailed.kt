/*
 * Event3 from onError, with its message formatted as "code: text" like LoadFailed.
 */
package app.ui

data class RenderFailed(val message: String) : Event3()
