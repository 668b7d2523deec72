/*
 * Wraps the content popup id as the only extra popup parameter.
 */
package app.ui

data class PopupExtraParams(
    val contentPopupId: String
)
