package app.ui

/**
 * Groups a codec type with Long channel count, sample rate and bitrate values, plus an AAC profile
 * String.
 */
internal data class LinkMicRtcAudioMixStreamInfo(
  val codec: LinkCodecType,
  val streamAudioChannels: Long,
  val streamAudioSampleRate: Long,
  val streamAudioBitrate: Long,
  val streamAudioAacProfile: String,
)
