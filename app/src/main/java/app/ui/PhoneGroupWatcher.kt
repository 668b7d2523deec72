/*
 * Keeps an EditText's input in three-character blocks joined by separators after every change, and
 * puts the cursor back next to the character it followed. afterTextChanged counts the
 * non-separator characters left of the cursor and rebuilds the text without the old '.' and '-'
 * marks. It inserts '.' after the first and second blocks and '-' after later ones, trims a
 * trailing mark and caps the length at 14. It writes the text back only when it differs, then sets
 * the clamped selection.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.bytedance.mt.protector.impl.collections.ListProtector

open class PhoneGroupWatcher(
    @JvmField val editText: EditText
) : TextWatcher {
    @JvmField val groupSize = 3
    @JvmField val separators = listOf(".", "-")
    @JvmField val maxLength = 14

    final override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { }

    final override fun afterTextChanged(editable: Editable) {
        // groupSize is used as a divisor in the grouping and cursor steps below.
        if (groupSize <= 0) {
            return
        }
        val before = editable.toString()
        val selectionStart = editText.selectionStart
        var cursorPos = before.substring(0, selectionStart)
            .replace(ListProtector.get(separators, 0), "")
            .replace(ListProtector.get(separators, 1), "")
            .length
        val builder = StringBuilder()
        var separatorCount = 0
        for (index in before.indices) {
            val char = before[index]
            if (char != ListProtector.get(separators, 0)[0] && char != ListProtector.get(separators, 1)[0]) {
                builder.append(char)
                if ((builder.length - separatorCount) % groupSize == 0) {
                    if (separatorCount >= 2) {
                        builder.append(ListProtector.get(separators, 1))
                    } else {
                        builder.append(ListProtector.get(separators, 0))
                    }
                    separatorCount++
                }
            }
        }
        // Either separator may come last, so the later of the two indexes is taken.
        var lastSeparator = builder.lastIndexOf(ListProtector.get(separators, 0))
        val lastSeparator2 = builder.lastIndexOf(ListProtector.get(separators, 1))
        if (lastSeparator2 > lastSeparator) {
            lastSeparator = lastSeparator2
        }
        if (lastSeparator >= 0 && lastSeparator == builder.length - 1) {
            builder.deleteCharAt(lastSeparator)
        }
        var result = builder.toString()
        if (result.length > maxLength) {
            result = result.substring(0, maxLength)
        }
        // Map the cursor's character position to its position in the grouped text.
        var cursor = (cursorPos / groupSize) * (groupSize + 1) + (cursorPos % groupSize)
        if (cursor % (groupSize + 1) == 0) {
            cursor -= 1
        }
        val maxCursor = result.length
        val clampedCursor = if (cursor < 0) 0 else if (cursor > maxCursor) maxCursor else cursor
        // Formatted text formats to itself, so running the method again on the written text leaves
        // it unchanged.
        if (result != before) {
            editText.setText(result)
        }
        editText.setSelection(clampedCursor)
    }
}
