/*
 * Nullable theme settings for a multi-guest view: mask, background, divider and clip.
 */
package app.ui

import android.graphics.Rect

data class MultiGuestTheme(
    var emptyMaskBackgroundColor: Int?,
    var emptyMaskPlusIconResId: Int?,
    var playerBgFilePath: String?,
    var dividerType: Int,
    var playerForegroundClipRect: Rect?
) : ViewState
