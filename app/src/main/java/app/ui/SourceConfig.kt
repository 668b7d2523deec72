/*
 * Three optional values, two typed as Any, all defaulting to null.
 */
package app.ui

data class SourceConfig(
    val sourceFromEntities: Any? = null,
    val prefixContent: String? = null,
    val onSourceClick: Any? = null
)
