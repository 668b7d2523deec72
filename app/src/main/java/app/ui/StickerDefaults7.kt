/*
 * Lazily picks the default panel line count: 2 or 1.
 */
package app.ui

object StickerDefaults7 {
    val mDefaultAdaptPanelMaxLineCount by lazy {
        if (AbTestManager.getInstance().canShowMultiLinePanel()) 2 else 1
    }
}
