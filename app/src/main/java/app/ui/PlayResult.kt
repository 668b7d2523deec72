/*
 * Playback outcome; defaults are code -1, error 0, no time or URL.
 */
package app.ui

data class PlayResult(
  val playResultCode: Int = -1,
  val playerErrorCode: Int = 0,
  val beginTime: Long? = null,
  val videoUrl: String? = null,
)
