/*
 * Immutable value that carries a unique id, a request path and string request parameters.
 */
package app.ui

data class LoadMoreMeta(
    val uniqueId: String,
    val path: String,
    val requestParams: Map<String, String>
)
