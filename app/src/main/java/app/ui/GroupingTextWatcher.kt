/*
 * Regroups an EditText's text on every edit. It drops separator characters, inserts the separator
 * after each groupSize content characters and trims the result to a length that counts separators.
 * It then writes the text back and puts the cursor at the same content position. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class GroupingTextWatcher(val editText: EditText,
                               val groupSize: Int,
                               val groupingSeparator: String,
                               maxLength: Int) : TextWatcher {

    /**
     * Limit including separators: with groupSize 4, maxLength 16 gives 16 + 3 = 19 ("xxxx xxxx
     * xxxx xxxx") and maxLength 10 gives 10 + 2 = 12, because no separator follows the last group.
     */
    var maxLength2: Int = Int.MAX_VALUE

    init {
        maxLength2 = maxLength +
                if (maxLength % groupSize > 0) {
                    maxLength / groupSize
                } else {
                    maxLength / groupSize - 1
                }
    }

    override fun afterTextChanged(s: Editable) {
        if (groupSize <= 0) {
            return
        }
        val originIndex = editText.selectionStart
        var oldText = s.toString()
        // Counts the content characters before the cursor, so the cursor can be placed after the
        // same character once the separators are re-inserted.
        val oldIndex2 = oldText
            .substring(0, originIndex)
            .replace(groupingSeparator, "")
            .length
        var oldIndex: Int = 0

        val sb = StringBuilder()
        oldText.forEachIndexed { index, char ->
            if (char != groupingSeparator[0]) {
                sb.append(char)
                // oldIndex counts the separators appended so far, so sb.length - oldIndex is the
                // number of content characters; only the first character of the separator is
                // compared when skipping.
                val needToFormat = (sb.length - oldIndex) % groupSize == 0
                if (needToFormat) {
                    sb.append(groupingSeparator)
                    oldIndex++
                }
            }
        }
        // A separator left after a full last group is removed, so "1234" stays "1234" rather than
        // "1234 ".
        var sub = sb.lastIndexOf(groupingSeparator)
        if (sub >= 0) {
            if (sub == sb.length - 1) {
                sb.deleteCharAt(sub)
            }
        }
        var newText = sb.toString()
        if (newText.length > maxLength2) {
            newText = newText.substring(0, maxLength2)
        }
        // map the cursor position from the ungrouped text to the regrouped one
        val originIndex2 = oldIndex2 / groupSize * (1 + groupSize) + (oldIndex2 % groupSize)
        // With groupSize 4, five content characters map to 1*5 + 1 = 6, and four map to 5, a
        // multiple of 5, which steps back to 4 so the cursor sits before the separator; zero gives
        // -1, which is clamped to 0 below.
        val newIndex = originIndex2 - (if (originIndex2 % (1 + groupSize) == 0) 1 else 0)
        // Writing only when the text differs ends the recursion, because setText fires this
        // watcher again and the second pass produces identical text.
        if (newText != oldText) {
            editText.setText(newText)
        }
        editText.setSelection(if (newIndex < 0) {
            0
        } else if (newIndex > newText.length) {
            newText.length
        } else {
            newIndex
        })
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
