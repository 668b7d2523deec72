/*
 * Value type whose instances all compare equal and share hash code 0, with a rectangular default
 * shape exposed as a static field.
 */
package app.ui

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

class BlurredEdgeTreatment {
    override fun equals(other: Any?): Boolean {
        return other is BlurredEdgeTreatment
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "BlurredEdgeTreatment(shape=null)"
    }

    companion object {
        @JvmField
        val DefaultShape: Shape = RectangleShape
    }
}
