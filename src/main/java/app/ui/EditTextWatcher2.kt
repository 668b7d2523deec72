/*
 * Watches an ImeAwareEditText, trims text typed at its end and reports changes through
 * onTextUpdated. onTextChanged records whether the edit deleted characters and computes a
 * candidate lastText. afterTextChanged then writes lastText back into the field when it differs
 * and reports it. The editor action listener set in init reports the full text whenever the field
 * has focus and is not empty.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

internal class EditTextWatcher2(private val editText: ImeAwareEditText, private val onTextUpdated: (String) -> Unit) : TextWatcher {
    private var lastText: String = ""
    private var isDeleting: Boolean = false

    init {
        editText.setOnEditorActionListener(
            EditorActionInvoker {
                if (editText.hasFocus() && editText.length() > 0) {
                    onTextUpdated(editText.text.toString())
                }
                // Returning true marks every editor action as handled.
                true
            }
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) return

        // An edit counts as a deletion when fewer characters are inserted than replaced; for
        // example, before=3 and count=1 gives -2.
        isDeleting = count - before < 0
        // Only an insertion that ends at the end of the text is trimmed. For example, typing a
        // space after "hi" gives lastText "hi".
        lastText = if (!isDeleting && (start + count == s.length)) {
            s.trim().toString()
        } else {
            s.toString()
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null && EditTextAccess.getText(
                editText,
                AccessTag(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYza1TEwipY1nMyY+d+EZGauZREZpjv41AK0DZyKCUeepsUcp5qhhEJod75p3mAydQHH7A/kD/c77fPH2x5gupmCln0=",
                    null
                )
            ) != null
        ) {
            if (isDeleting) return

            // This check also stops the setText below from looping, because the watcher runs again
            // and then finds lastText equal to the text.
            if (lastText == s.toString()) return
            editText.setText(lastText)
            editText.setSelection(lastText.length)

            // Text made only of whitespace, such as " " trimmed to "", is reported at once.
            if (s.isBlank() && s.isNotEmpty()) {
                onTextUpdated(lastText)
                return
            }

            // Only a length change is reported, so a rewrite that keeps the same length stays
            // silent.
            if (lastText.length != s.length) {
                onTextUpdated(lastText)
            }
        }
    }
}
