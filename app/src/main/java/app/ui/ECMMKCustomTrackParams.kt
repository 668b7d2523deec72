/*
 * Data class grouping three optional maps of app-log, ad and ad-extra parameters.
 */
package app.ui

data class ECMMKCustomTrackParams(
    val appLogParams: Map<String, Any>? = null,
    val adParams: Map<String, Any>? = null,
    val adExtraParams: Map<String, Any>? = null
)
