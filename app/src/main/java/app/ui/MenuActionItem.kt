/*
 * Describes one menu entry: variant, label string and start icon resources, and an optional click
 * callback that receives the entry.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlin.Unit

data class MenuActionItem(
    val variant: Int,
    @StringRes val messageId: Int,
    @DrawableRes val startIconId: Int,
    val onClickListener: ((MenuActionItem) -> Unit)?
)
