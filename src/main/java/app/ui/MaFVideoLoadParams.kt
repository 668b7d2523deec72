/*
 * Page token and count for user-video requests, defaulting to an empty token and 15.
 */
package app.ui

data class MaFVideoLoadParams(
    val pageToken: String = "",
    val loadCount: Int = 15
) : CacheKey4<String>
