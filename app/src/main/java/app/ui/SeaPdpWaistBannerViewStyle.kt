/*
 * Holds the banner's pixel layout settings: margins on each container side, an optional corner
 * radius and background colour resource, and content and bottom placeholder margins, each
 * defaulting to zero or null.
 */
package app.ui

import androidx.annotation.ColorRes
import androidx.annotation.Px

internal data class SeaPdpWaistBannerViewStyle(
    @Px
    val containerMarginStartPx: Int = 0,
    @Px
    val containerMarginTopPx: Int = 0,
    @Px
    val containerMarginEndPx: Int = 0,
    @Px
    val containerMarginBottomPx: Int = 0,
    @Px
    val containerCornerRadiusPx: Float? = null,
    @ColorRes
    val containerDefaultBgColorResId: Int? = null,
    @Px
    val contentMarginHorizontalPx: Int = 0,
    @Px
    val contentMarginVerticalPx:Int = 0,
    @Px
    val bottomPlaceholderMarginPx: Int = 0,
)
