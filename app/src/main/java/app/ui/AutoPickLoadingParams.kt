/*
 * Bundles a creation id, theme name and a source tag that selects how tasks are observed.
 */
package app.ui

data class AutoPickLoadingParams(
    val creationId: String,
    val themeName: String,
    val source: String
)
