/*
 * Pairs a fragment id with a nullable caption list and a nullable status.
 */
package app.ui

import com.bytedance.android.livesdk.replay.proto.Caption

data class CaptionsStatus(
  val fragmentId: Long,
  val captions: List<Caption>?,
  val status: Int?
)
