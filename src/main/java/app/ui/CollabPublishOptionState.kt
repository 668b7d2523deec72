/*
 * Option-cell state for collaborative publishing, in which only the title, icon, enabled flag and
 * collaborators vary. Every other property is either fixed or derived from titleRes.
 */
package app.ui

import android.graphics.drawable.Drawable

import com.ss.android.ugc.aweme.profile.model.User

data class CollabPublishOptionState(
    val titleRes: Int,
    override val iconRes: Int,
    override val isEnabled: Boolean,
    val collaborators: List<User>?,
) : OptionCellModel {
    override val order: Int
        get() = Int.MAX_VALUE
    override val label: CharSequence?
        get() = null
    /**
     * Built once per instance from titleRes, so a copy with another titleRes gets a new tip.
     */
    override val tip: CollabTip = CollabBadgeInfo(titleRes)
    override val secondaryTip: CollabTip?
        get() = null
    override val showAlertBadge: Boolean
        get() = false
    override val background: Drawable?
        get() = null
    override val withSeparator: Boolean?
        get() = null
    override val visibility: Int
        get() = 0
}
