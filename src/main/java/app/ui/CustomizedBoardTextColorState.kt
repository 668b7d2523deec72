/*
 * View state for board text styling: headline colours, the current colour (white by default), text
 * mode and alignment codes, one-shot UI signals, and optional icon builders for the mode and
 * alignment controls.
 */
package app.ui

import android.graphics.Color

data class CustomizedBoardTextColorState(
    val headlineColor: HeadlineColorData = HeadlineColorData(0, 0),
    val currentColor: Int = Color.WHITE,
    val currentTextMode: Int = 0,
    val currentTextAlignment: Int = 0,
    val descriptionBgColorEvent: OneShot<Boolean> = OneShot(false),
    val selectOrRefreshFontSelectView: OneShot<Int> = OneShot(0),
    val autoScrollToEditPreviewsBottom: OneShot<Boolean> = OneShot(false),
    val changeTextModeIconAction: IconDrawableBuilder? = null,
    val changeTextAlignmentIconAction: IconDrawableBuilder? = null
) : ViewState
