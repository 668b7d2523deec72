/*
 * Holds optional image-report fields; each non-null one is copied into the report params.
 */
package app.ui

data class LsImageExtraParams(
    val poiId: String? = null,
    val imageSource: String? = null,
    val instanceId: String? = null,
    val subScene: String? = null
)
