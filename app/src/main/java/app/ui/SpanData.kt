/*
 * Holds a tag map plus an optional ref, null by default.
 */
package app.ui

data class SpanData(
    val tags: Map<String, Object>,
    val ref: String? = null
)
