/*
 * Turns on layout-change animation for a constraint layout when its animateLayoutChanges value
 * parses as true.
 */
package app.livebinding

import android.animation.LayoutTransition
import androidx.constraintlayout.widget.ConstraintLayout
import binding.AttrResolver
import text.model.TextValue

internal object LayoutBinder {
    fun applyLayoutTransition(key: String, value: TextValue, layout: ConstraintLayout) {
        val attrName = AttrResolver.resolveName(key)
        if (attrName == "animateLayoutChanges") {
            // parseBoolean is true only for "true" in any case. A false value leaves any existing
            // transition in place.
            val booleanValue = java.lang.Boolean.parseBoolean(value.text)
            if (booleanValue) {
                layout.layoutTransition = LayoutTransition()
            }
        }
    }
}
