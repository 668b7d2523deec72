/*
 * Stores new do-not-translate codes on the captions panel and refreshes its items; with the flag
 * on, it also re-decides the translation row's visibility.
 */
package app.ui

import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment

internal fun CaptionsPanelFragment.onDoNotTransCodeChanged(codes: List<String>) {
  doNotTranslateCodes = codes.toTypedArray()

  refreshItems(doNotTranslateCodes)

  translationDelegate.logDebug("CaptionsPanelFragment onDoNotTransCodeChanged: ${codes.joinToString()}")
  if (FilterDuplicateCaptionFlag.enabled) {
    val captionVisible = CaptionsHelper.isCaptionEnabled(awemeHolder?.listener?.aweme)
    val translatable = CaptionsHelper.isTranslatable(awemeHolder?.listener?.aweme)
    // The row shows only when captions are enabled and the item is translatable.
    translationItem?.updateItem { visible(captionVisible && translatable) }
  }
}
