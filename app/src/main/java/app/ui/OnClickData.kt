/*
 * Click parameters; only extraFeedEnterMobParams lacks a default, and the rest default to null or
 * false.
 */
package app.ui

data class OnClickData(
    val seekProgress: Float? = null,
    val searchSeekProgress: Float? = null,
    val extraFeedEnterMobParams: Map<String, String>,
    val isFromAdAnchor: Boolean = false,
    val dynamicAnchorParams: Map<String, String>? = null,
)
