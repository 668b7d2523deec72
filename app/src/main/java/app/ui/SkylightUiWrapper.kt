/*
 * Bundles the views of one cell: the required cell view, a text view that must be passed even when
 * null, and avatar, badge and keyed extra views that default to null.
 */
package app.ui

import android.view.View

public data class SkylightUiWrapper(
    public val cellView: View,
    public val avatarContainerView: View? = null,
    public val avatarView: View? = null,
    public val text: View?,
    public val badgeView: View? = null,
    public val extraViews: Map<String, View>? = null,
) {
    /**
     * The printed label is SkylightUIWrapper, spelled differently from the class name.
     */
    override fun toString(): String =
        "SkylightUIWrapper(cellView=$cellView, avatarContainerView=$avatarContainerView, " +
            "avatarView=$avatarView, text=$text, badgeView=$badgeView, extraViews=$extraViews)"
}
