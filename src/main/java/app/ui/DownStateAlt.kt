/*
 * Same press record as DownState, whose name its toString also prints.
 */
package app.ui

import android.text.Spanned

data class DownStateAlt(val touch: PressableSpan3, val charSequence: Spanned, val off: Int) {
    override fun toString(): String {
        return "DownState(touch=$touch, charSequence=$charSequence, off=$off)"
    }
}
