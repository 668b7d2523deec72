/*
 * Pairs a request id with the callback that receives its MinisPrefetchResponse.
 */
package app.ui

data class MinisPrefetchJsbRequest(
    val requestId: String,
    val callback: (MinisPrefetchResponse) -> Unit
)
