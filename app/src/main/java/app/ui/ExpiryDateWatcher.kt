/*
 * Formats typed digits as MM/YY in an EditText. beforeTextChanged records whether the edit removed
 * more characters than it added. afterTextChanged reads that flag, strips slashes, pads or clears
 * a lone month digit, puts a slash after every second digit, keeps at most five characters and
 * moves the cursor to match.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class ExpiryDateWatcher(
    @JvmField val editText: EditText
) : TextWatcher {
    @JvmField var isDeleting = false

    final override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        isDeleting = count > after
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(editable: Editable) {
        val before = editable.toString()
        val selectionStart = editText.selectionStart
        var cursorPos = before.substring(0, selectionStart).replace("/", "").length
        var digits = editable.toString().replace("/", "")
        // Pad a lone leading digit 2-9 with a zero.
        if (!isDeleting && digits.length == 1 && "23456789".contains(digits[0])) {
            val text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('0').append(digits[0]))
            digits = text
            cursorPos += 1
        }
        // Deleting back to the single '0' clears the field, so backspacing "05" leaves nothing
        // rather than "0".
        if (isDeleting && digits.length == 1 && digits[0] == '0') {
            digits = ""
        }
        val builder = StringBuilder()
        var digitIndex = 0
        for (digit in digits) {
            if (digitIndex > 0 && digitIndex % 2 == 0) {
                builder.append("/")
            }
            builder.append(digit)
            digitIndex++
        }
        val result = builder.toString()
        // Five characters hold MM/YY; a fifth digit would form "05/25/6", which is cut to "05/25".
        val trimmed = if (result.length > 5) result.substring(0, 5) else result
        // Map the cursor's digit position to its position in the formatted text.
        var cursor = (cursorPos / 2 * 3) + (cursorPos % 2)
        // Slash positions are multiples of 3: two digits before the cursor give 3, which steps
        // back to 2, the end of "05", not after the slash.
        if (cursor % 3 == 0) {
            cursor -= 1
        }
        val maxCursor = trimmed.length
        val clampedCursor = if (cursor < 0) 0 else if (cursor > maxCursor) maxCursor else cursor
        if (trimmed != before) {
            editText.setText(trimmed)
        }
        editText.setSelection(clampedCursor)
    }
}
