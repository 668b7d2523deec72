/*
 * Describes one outgoing request: its url, method kind, invoke id and body bytes.
 */
package app.ui

data class LinkMicRequest(
    val url: String,
    val method: RequestMethodKind,
    val invokeId: String,
    val body: ByteArray
)
