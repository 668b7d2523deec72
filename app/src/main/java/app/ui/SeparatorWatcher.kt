/*
 * Groups an EditText's characters into blocks of a size the caller chooses, split by a single
 * separator the caller chooses, and keeps the cursor beside the same character. afterTextChanged
 * removes existing separators, rebuilds the blocks and trims a trailing separator. It caps the
 * length at the formatted limit derived from the constructor's maxLength, then writes back the
 * text and a clamped selection.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The constructor's maxLength counts characters without separators. The field adds one separator
 * per full block, less one when the last block is full: 16 in blocks of 4 gives 19, and 10 in
 * blocks of 3 gives 13. groupSize must be nonzero, since it divides there.
 */
open class SeparatorWatcher(
    @JvmField val editText: EditText,
    @JvmField val groupSize: Int,
    @JvmField val separator: String,
    maxLength: Int
) : TextWatcher {
    // Maximum length of the formatted text, separators included.
    @JvmField val maxLength = maxLength + (maxLength / groupSize) - (if (maxLength % groupSize > 0) 0 else 1)

    final override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(editable: Editable) {
        if (groupSize <= 0) {
            return
        }
        val before = editable.toString()
        val selectionStart = editText.selectionStart
        var cursorPos = before.substring(0, selectionStart)
            .replace(separator, "")
            .length
        val builder = StringBuilder()
        var separatorCount = 0
        for (index in before.indices) {
            val char = before[index]
            if (char != separator[0]) {
                builder.append(char)
                if ((builder.length - separatorCount) % groupSize == 0) {
                    builder.append(separator)
                    separatorCount++
                }
            }
        }
        val lastSeparator = builder.lastIndexOf(separator)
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
        if (result != before) {
            editText.setText(result)
        }
        editText.setSelection(clampedCursor)
    }
}
