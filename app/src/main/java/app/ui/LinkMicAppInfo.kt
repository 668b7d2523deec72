/*
 * Bundles two long ids, appId and liveId, with a channel name string.
 */
package app.ui

data class LinkMicAppInfo(
    val appId: Long,
    val liveId: Long,
    val channel: String
)
