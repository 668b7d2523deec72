/*
 * Video mix encoding settings: codec, profile, frame-rate, GOP and layout.
 */
package app.ui

 data class LinkMicRtcVideoMixStreamInfo(
    val codec: String,
    val bFrame: Long,
    val profile: Long,
    val fps: Long,
    val gop: Long,
    val layoutInfo: LayoutInfo7
)
