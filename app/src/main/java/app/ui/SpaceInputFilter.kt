/*
 * Input filter that drops a single space typed at the very start of the text and leaves every
 * other edit unchanged.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned

object SpaceInputFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            if(source==" "&&dstart==0){
                // Returning an empty string discards the input, while null keeps it as typed.
                return ""
            }
            return null
        }
}
