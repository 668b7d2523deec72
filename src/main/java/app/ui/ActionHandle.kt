/*
 * Ties one avatar's data to its row layout and checkbox.
 */
package app.ui

import android.widget.LinearLayout

data class ActionHandle(
    val data: SocialAvatarData,
    val parentView: LinearLayout,
    val checkBox: CheckBoxView
)
