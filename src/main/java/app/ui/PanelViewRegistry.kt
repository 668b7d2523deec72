/*
 * Chooses panel variants from PanelViewFactory2 based on experiment flags and settings, and
 * reports a default panel size. panels holds frame-and-label pairs. pollPanelForActivity hands out
 * the newest pair only when its label's context unwraps to the given activity.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.FrameLayout

object PanelViewRegistry {
    @JvmField
    val panels = mutableListOf<Pair<FrameLayout, GradientHost>>()

    @JvmStatic
    fun defaultPanelSize(context: Context): Pair<Int, Int> {
        // When SettingsHolderD2 is enabled the size is defaultWidth square, so 80dp by default.
        // Otherwise it is 86dp square when compact and 93dp square when not.
        return if (SettingsHolderD2.isEnabled()) {
            val w = DisplayUtils.dpToPx(PanelViewFactory2.defaultWidth, context).toInt()
            val h = DisplayUtils.dpToPx(PanelViewFactory2.defaultWidth, context).toInt()
            Pair(w, h)
        } else {
            val state = StickerPanelState6(null)
            if (state.isCompact) {
                Pair(
                    DimensionUtils2.toPx(
                        DpConverter2.dp(86)
                    ),
                    DimensionUtils2.toPx(
                        DpConverter2.dp(86)
                    ),
                )
            } else {
                Pair(
                    DimensionUtils2.toPx(
                        DpConverter2.dp(93)
                    ),
                    DimensionUtils2.toPx(
                        DpConverter2.dp(93)
                    ),
                )
            }
        }
    }

    @JvmStatic
    fun createPanelForContext(context: Context, preferSquare: Boolean): Pair<FrameLayout, GradientHost> {
        // The screen-width-based variants apply only when the panel flag is on and preferSquare is
        // false. Otherwise the choice falls to the default, mini or large fixed-size panels.
        return if (ExperimentFlags21.isPanelEnabled() && !preferSquare) {
            if (ExperimentFlags21.isLargeLayoutEnabled()) {
                PanelViewFactory2.createNarrowPanel(context)
            } else {
                PanelViewFactory2.createCompactPanel(context)
            }
        } else {
            if (SettingsHolderD2.isEnabled()) {
                PanelViewFactory2.createDefaultPanel(context)
            } else {
                val state = StickerPanelState6(null)
                if (state.isCompact) {
                    PanelViewFactory2.createMiniPanel(context)
                } else {
                    PanelViewFactory2.createLargePanel(context)
                }
            }
        }
    }

    @JvmStatic
    fun pollPanelForActivity(activity: Activity): Pair<FrameLayout, GradientHost>? {
        // Only the last entry is checked. An earlier entry for the same activity is not reached
        // while a newer one belongs elsewhere.
        if (panels.isEmpty()) {
            return null
        }
        val entry = panels.last()
        // Walk the wrapper chain to find the activity hosting the panel's view
        val anchor: View? = entry.second
        var context: Context? = anchor?.context
        // Unwraps ContextWrapper layers until an Activity is found. A chain that ends on a
        // non-Activity context leaves null, which never matches.
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        if (context !is Activity) {
            context = null
        }
        if (context != activity) {
            return null
        }
        // The entry is removed only on a match, and a mismatch leaves the list unchanged.
        panels.removeAt(panels.size - 1)
        return Pair(entry.first, entry.second)
    }
}
