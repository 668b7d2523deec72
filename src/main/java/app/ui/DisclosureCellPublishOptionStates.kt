/*
 * Holds the display state of a disclosure-style option cell as an immutable OptionCellModel:
 * visibility, enabled flag, alert badge, icon, title, subtitle, trailing label, separator and
 * background.
 */
package app.ui

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DisclosureCellPublishOptionStates(
    override val visibility: Int,
    override val isEnabled: Boolean = true,
    override val showAlertBadge: Boolean = false,
    @DrawableRes override val iconRes: Int?,
    override val titleString: CollabTip,
    override val titleMaxLines: Int = Int.MAX_VALUE,
    override val subtitleString: CollabTip?,
    override val label: CharSequence?,
    override val withSeparator: Boolean? = null,
    override val background: Drawable? = null
) : OptionCellModel {

    /**
     * Builds the cell from string resources, with the title always wrapped in CollabBadgeInfo. An
     * explicit subtitleString wins over subtitleIdRes, and with neither the subtitle is null.
     */
    constructor(
        @StringRes titleIdRes: Int,
        @StringRes subtitleIdRes: Int? = null,
        subtitleString: CollabTip? = null,
        @DrawableRes iconRes: Int?,
        label: CharSequence? = null,
        visibility: Int = 0,
    ) : this(
        visibility = visibility,
        iconRes = iconRes,
        titleString = CollabBadgeInfo(titleIdRes),
        subtitleString = subtitleString ?: subtitleIdRes?.let { CollabBadgeInfo(subtitleIdRes) },
        label = label
    )
}
