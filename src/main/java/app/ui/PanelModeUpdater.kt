/*
 * Implements a no-argument function that, when invoked, stores a screen mode and source scene on
 * an InstantCloneView panel. Only for "full_screen" does it also stretch the panel's container to
 * match its parent and set its background color; any other mode just updates the two fields.
 */
package app.ui

import android.graphics.Color
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class PanelModeUpdater(
    val panel: InstantCloneView,
    val mode: String,
    val scene: String
) : () -> Unit {

    override fun invoke() {
        panel.screenMode = mode
        panel.sourceScene = scene
        if (mode == "full_screen") {
            val layout = panel.container
            val lp = layout?.layoutParams?.also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            panel.container?.let { ViewUtils.applyLayoutParams(it, lp) }
            panel.container?.let {
                // Runs only when a container exists; if the panel has no context at that point,
                // this throws instead of leaving the background unchanged.
                val ctx = panel.context ?: throw IllegalArgumentException("Required value was null.")
                // Falls back to black when the theme attribute resolves to null.
                val bg = ThemeAttrResolver.resolveAttr(R.attr.a0l, ctx) ?: Color.BLACK
                it.setBackgroundColor(bg)
            }
        } else if (mode == "half_screen") {}
    }
}
