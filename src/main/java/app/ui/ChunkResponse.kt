/*
 * Mutable holder for response headers, URL and status code, with the code defaulting to -1.
 */
package app.ui

data class ChunkResponse(
    var header: List<Header>? = null,
    var url: String? = null,
    var code: Int = -1,
)
