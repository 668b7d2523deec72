/*
 * Holds a compressed photo's path plus optional timing and original-file details.
 */
package app.ui

data class CompressPhotoParams(
  val compressPhotoPath: String,
  var compressDuration: Long? = null,
  val writeFileDuration: Long? = null,
  val originSize: Long? = null,
  val originMimeType: String? = null
)
