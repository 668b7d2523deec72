/*
 * Gives item holders a rounded background that is shown only while the item is selected.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

abstract class BaseItemHolder : ItemHost {
    /**
     * The drawable is built once per holder on first use, from the item view's context, so the
     * view must exist by the first call to applyBackground.
     */
    private val backgroundDrawable by lazy {
        GradientDrawableBuilder()
            .apply {
                cornerRadius = 18f.dp()
                backgroundColorAttr = R.attr.yq
            }
            .build(getItemView().context)
    }

    fun applyBackground(selected: Boolean) {
        getItemView().background = if (selected) backgroundDrawable else null
    }
}
