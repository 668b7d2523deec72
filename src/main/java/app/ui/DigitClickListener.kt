/*
 * Handles a click on one keypad digit of a RangeInputDialog, reading the dialog's edit text
 * through TextUtils6 and then either replacing the text with the digit or inserting the digit at
 * the cursor.
 */
package app.ui

import android.view.View

class DigitClickListener(val keypad: RangeInputDialog, val digit: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val text = keypad.mInputEdit?.let {
            TextUtils6.hookLiveEditTextText(
                it,
                HookToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+6RulhpiFi7WuN1IDruSSc7kHx8epgBEUqJroMJL/nK+mLD", null)
            )
        }?.toString()
        val selection = keypad.mInputEdit?.selectionStart ?: "null".length
        if (text != null) {
            // A text of exactly "0" with the cursor after it is replaced, so pressing 7 gives "7"
            // rather than "07"; with the cursor at 0, the digit is inserted before the zero, for
            // example "70".
            if (text == "0" && selection != 0) {
                keypad.setInputText(digit.toString())
            } else {
                keypad.mInputEdit?.let { editText ->
                    TextUtils6.hookLiveEditTextText(
                        editText,
                        HookToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+6RulhpiFi7WuN1IDruSSc7kHx8epgBEUqJroMJL/nK+mLD", null)
                    )
                        ?.insert(selection, digit.toString())
                }
            }
        } else {
            // With no edit field, or no text, the digit becomes the whole input.
            keypad.setInputText(digit.toString())
        }
    }
}
