/*
 * Android InputFilter that caps the number of newline characters in a field at maxLines, calling
 * onLimitReached when an edit would go past it.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned
import kotlin.jvm.functions.Function0

class NewlineLimitFilter(
    val onLimitReached: Function0<Unit>?
) : InputFilter {
    val maxLines: Int = 4

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var currentLines = 0
        for (i in 0 until dest.length) {
            if (dest[i] == '\n') {
                currentLines++
            }
        }
        for (i in start until end) {
            if (source[i] == '\n') {
                if (currentLines >= maxLines) {
                    onLimitReached?.invoke()
                    // An empty result drops the whole insertion: with four newlines already
                    // present, pasting "a\nb" inserts nothing.
                    return ""
                }
                currentLines++
            }
        }
        return null
    }
}
