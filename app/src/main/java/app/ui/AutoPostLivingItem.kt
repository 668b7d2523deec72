/*
 * Holds one clip entry for the auto-post panel lists; the media fields may be null, while the
 * video size, item id and scene are always set.
 */
package app.ui

data class AutoPostLivingItem(
  val title: String,
  val roomId: String,
  val coverUrl: String?,
  val fragmentId: Long?,
  val fragmentType: Int?,
  val duration: Float?,
  val sourceId: String?,
  val videoUrl: String?,
  val defaultText: String?,
  val challenges: List<String>?,
  val videoWidth: Long,
  val videoHeight: Long,
  val itemId: String,
  val postByScene: Int,
  val videoId: String?,
)
