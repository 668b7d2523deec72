/*
 * Single-field record whose tipOrTagId is an empty string when the caller omits it.
 */
package app.ui

data class RankStickerEventTrackingModel(
  val tipOrTagId: String = ""
)
