/*
 * Shared icon sizes and drawable builder configs; the start and end icon sizes shrink when the
 * feature flag is on.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

object ActivityIconConfigs {
    /**
     * The flag is read once at object init: 32/40 dp when enabled, otherwise 40/50 dp.
     */
    private val iconSizeStart = if (FeatureFlags.isEnabled()) 32 else 40
    private val iconSizeEnd = if (FeatureFlags.isEnabled()) 40 else 50

    // 首次使用时换算的像素尺寸
    val iconSizeStartPx by lazy { PixelConverter.toPx(Dp.of(iconSizeStart)) }
    val iconSizeEndPx by lazy { PixelConverter.toPx(Dp.of(iconSizeEnd)) }

    /**
     * Both builders are created eagerly with a 24 dp square and the same tint attribute.
     */
    val arrowLeftConfig = IconDrawableBuilder().apply {
        resId = R.raw.icon_arrow_left_ltr
        width = PixelConverter.toPx(Dp.of(24))
        height = PixelConverter.toPx(Dp.of(24))
        tintAttr = R.attr.a0r
    }

    val chevronLeftConfig = IconDrawableBuilder().apply {
        resId = R.raw.icon_chevron_left_offset_ltr
        width = PixelConverter.toPx(Dp.of(24))
        height = PixelConverter.toPx(Dp.of(24))
        tintAttr = R.attr.a0r
    }
}
