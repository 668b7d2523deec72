/*
 * Original size and MIME type of an image, with its chosen compression strategy.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.commonalbum.utils.CompressStrategy

data class LsImageInfo(
  val originSize: Long?,
  val originMimeType: String?,
  val compressStrategy: CompressStrategy
)
