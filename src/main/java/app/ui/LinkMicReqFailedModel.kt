/*
 * Pairs a failed request's invoke id with its error and optional content bytes.
 */
package app.ui

data class LinkMicReqFailedModel(
    val invokeId: String,
    val error: LinkMicError,
    val content: ByteArray?
)
