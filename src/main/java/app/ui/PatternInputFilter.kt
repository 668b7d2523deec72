/*
 * Input filter that accepts an edit only when the full text it would produce matches every
 * configured pattern. On the first rule that fails, it reports that rule's message id and cancels
 * the edit.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned
import com.bytedance.mt.protector.impl.PatternProtector

class PatternInputFilter(
    private val patterns: Array<PatternRule>,
    private val onInvalid: (Int) -> Unit,
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val sourceText = source?.subSequence(start, end)?.toString().orEmpty()
        // Builds the post-edit text, e.g. dest "ab" with "c" inserted at 2..2 gives "abc".
        val text = dest?.replaceRange(dstart, dend, sourceText)

        for (it in patterns) {
            val matcher = PatternProtector.compile(it.pattern).matcher(text)
            if (!matcher.matches()) {
                onInvalid(it.messageId)
                // Returning the slice being replaced keeps the old characters, so the edit is
                // rejected; later rules are not checked.
                return dest?.subSequence(dstart, dend)
            }
        }
        // Null tells the framework to accept the input as typed.
        return null
    }
}
