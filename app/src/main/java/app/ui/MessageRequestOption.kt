/*
 * Pairs a display title with a MessageRequestMarker and a mobValue string.
 */
package app.ui

data class MessageRequestOption(
    val title: String,
    val type: MessageRequestMarker,
    val mobValue: String,
)
