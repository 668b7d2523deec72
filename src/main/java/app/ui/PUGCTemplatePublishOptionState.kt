/*
 * Describes an option cell whose caller sets the enabled flag, title, icon, label and a one-shot
 * highlight event. Every other display property is fixed: always visible, unlimited title lines,
 * and no background, secondary tip, alert badge or separator setting.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class PUGCTemplatePublishOptionState(
    override val isEnabled: Boolean,
    @StringRes val titleRes: Int,
    @DrawableRes override val iconRes: Int,
    override val label: CharSequence?,
    val highlightViewAnimationEvent: ConsumeOnce<Unit>?,
) : OptionCellModel {
    /**
     * Unlike the getters below, tip is built once at construction from titleRes.
     */
    override val tip: CollabTip = CollabBadgeInfo(titleRes)
    override val titleMaxLines: Int get() = Int.MAX_VALUE
    override val background: Drawable? get() = null
    override val secondaryTip: CollabTip? get() = null
    override val showAlertBadge: Boolean get() = false
    override val withSeparator: Boolean? get() = null
    override val visibility: Int get() = View.VISIBLE
}
