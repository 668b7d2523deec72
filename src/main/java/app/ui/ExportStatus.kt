/*
 * Holds per-effect export state; EffectExporter sets exportProgress to 0 (idle), -1 (running) or
 * 100 (finished).
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect2
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean

internal data class ExportStatus(
  val exportEffect: UploadableMobileEffect2,
  val stickerBean: FaceStickerBean?,
  val exportTiming: Int,
  var exportProgress: Int = 0,
  val canExport: () -> Boolean
)
