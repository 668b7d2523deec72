/*
 * Holds styling for a normal list title cell: a text resource, colour attributes for light and
 * dark themes, a tuxFont value, and pixel paddings and info-icon sizing converted from dp when an
 * instance is built. Every field has a default, so callers override only what differs, and the
 * element ID is fixed.
 */
package app.ui

import androidx.annotation.AttrRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import com.ss.android.ugc.tiktok.lite.R

internal data class NormalTitleConfig(
    @StringRes val textRes: Int = R.string.qv1,
    @AttrRes val colorLight: Int = R.attr.a0u,
    val tuxFont: Int = 62,
    @AttrRes val colorDark: Int = R.attr.e8,
    @Px val paddingStart: Int = DimenUtils3.round(DpConverter.dpToPx(16)),
    @Px val paddingBottom: Int = DimenUtils3.round(DpConverter.dpToPx(4)),
    @Px val paddingEnd: Int = 0,
    @Px val paddingTop: Int = DimenUtils3.round(DpConverter.dpToPx(20)),
    @Px val infoIconSize: Int = DimenUtils3.round(DpConverter.dpToPx(11)),
    @Px val infoIconMarginStart: Int = DimenUtils3.round(DpConverter.dpToPx(5)),
    val useCustomInfoStyle: Boolean = false,
    @AttrRes val infoIconTintColor: Int? = null,
    val removeLayoutBg: Boolean = false,
) : CellContent() {
    override val elementId: String = "Normal_Title"
}
