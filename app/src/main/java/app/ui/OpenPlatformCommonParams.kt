/*
 * Groups the business line, business scene and source strings that identify an open-platform
 * request.
 */
package app.ui

data class OpenPlatformCommonParams(
    val bizLine: String,
    val bizScene: String,
    val source: String,
)
