/*
 * Mix-stream settings bundling video and audio mix info; resolutionInfo is the only field that may
 * be null.
 */
package app.ui

 data class LinkMicRtcMixStreamConfig(
    val shouldSyncIndependentConfig: Boolean,
    val serverMixTaskId: String,
    val mixVideoStreamConfig: LinkMicRtcVideoMixStreamInfo,
    val mixAudioStreamConfig: LinkMicRtcAudioMixStreamInfo,
    val resolutionInfo: LinkMicRtcMixStreamResolutionInfo?
)
