/*
 * Holds integer visibility plus optional size and text for a share count.
 */
package app.ui

data class ShareCountState (
    val visible: Int = 0,
    val size: Float? = null,
    val text: String? = null,
)
