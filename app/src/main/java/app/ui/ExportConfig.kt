/*
 * Bundles an export permission check, a timing value and an optional sticker bean.
 */
package app.ui

import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean

internal data class ExportConfig(
  val canExport: () -> Boolean,
  val exportTiming: Int,
  val stickerBean: FaceStickerBean?
)
