/*
 * Caps how many characters an EditText accepts by installing an InputFilter.LengthFilter while
 * keeping the field's other filters.
 */
package app.ui

import android.text.InputFilter
import android.widget.EditText

object EditTextLengthLimiter {
    fun setMaxLength(editText: EditText?, length: Int) {
        // A null view or a negative length leaves the filters untouched; a length of 0 is accepted
        // and blocks all input.
        if (editText == null || length < 0) {
            return
        }
        val currentFilters = editText.filters
        val newFilters = if (currentFilters.isEmpty()) {
            arrayOf(InputFilter.LengthFilter(length))
        } else {
            // Replace any existing length limit with the new one
            currentFilters.asSequence()
                .filterNot { it is InputFilter.LengthFilter }
                .plus(InputFilter.LengthFilter(length))
                .toList()
                .toTypedArray()
        }
        editText.setFilters(newFilters)
    }
}
