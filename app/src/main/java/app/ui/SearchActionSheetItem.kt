/*
 * Holds one action sheet entry: icon and title resources plus a click handler.
 */
package app.ui

import android.view.View

data class SearchActionSheetItem(
    @JvmField val iconResId: Int,
    @JvmField val titleResId: Int,
    @JvmField val onClickListener: (View) -> Unit
)
