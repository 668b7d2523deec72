/*
 * Mask close request: fromLynx suppresses the close log, and refer tags that log.
 */
package app.ui

data class CloseEvent(
    val fromLynx: Boolean = false,
    val refer: String? = null
) : MaskEvent()
