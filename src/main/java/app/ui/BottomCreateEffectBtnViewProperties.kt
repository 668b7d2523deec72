/*
 * Holds what the bottom create-effect button needs to draw itself and handle clicks: text, colors,
 * start icon and background.
 */
package app.ui

import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * The icon color attribute, text color resource and background drawable may each be null.
 */
internal data class BottomCreateEffectBtnViewProperties(
    val onClick: () -> Unit,
    @StringRes val textRes: Int,
    val buttonTextColor: Color,
    val buttonVariantBgColor: Color,
    val startIcon: IconRes,
    @AttrRes val startIconColor: Int?,
    @ColorRes val buttonTextColorRes: Int?,
    val backgroundDrawable: Drawable?,
)
