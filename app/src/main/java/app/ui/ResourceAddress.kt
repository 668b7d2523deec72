/*
 * Holds a resolved resource's full url, its relative path and its channel, which may be null.
 */
package app.ui

data class ResourceAddress(
        val url: String,
        val relativePath: String,
        val channel: String?,
)
