/*
 * Carries request counts, entry method and source, visibility and a nullType code.
 */
package app.ui

data class ECLogSearchParam(
    val logRequestCount: Int,
    val logNativeRequestCount: Int,
    val logEnterMethod: String?,
    val logEnterFrom: String?,
    val visibale: Boolean,
    val nullType: Int,
)
