/*
 * Immutable settings for an interactive link-mic RTC stream, gathering identity, server,
 * mix-stream, media, render-mode and layout values in one place.
 */
package app.ui

 data class LinkMicRtcInteractStreamConfig(
    val appChannelType: String,
    val projectKey: String,
    val forceGlobalApiServer: Boolean,
    val strUid: String,
    val rtcExtInfo: String,
    val mixStreamConfig: LinkMicRtcMixStreamConfig,
    val mediaParam: MediaConfigInput,
    val renderViewMode: RenderMode5,
    val enableSubscriptOptimization: Boolean,
    val linkMicLayoutConfig: String
)
