/*
 * Pairs an optional live id with an optional cover URL, both null by default.
 */
package app.ui

data class LiveReplayCover(
    val liveId: String? = null,
    val liveCoverUrl: String? = null,
)
