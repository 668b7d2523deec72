/*
 * An input filter that turns each newline in typed or pasted text into a space and flags the
 * owning view when it does so.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned

class NewLineFilter(val editText: BubbleEditText) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val replaced = source.subSequence(start, end).toString().replace("\n", " ")
        // Returning null keeps the input as is; otherwise, for example, "a\nb" comes back as "a
        // b".
        if (source.toString() == replaced) {
            return null
        }
        editText.newLineReplaceHappened = true
        return replaced
    }
}
