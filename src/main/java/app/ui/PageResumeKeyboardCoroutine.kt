/*
 * Waits 300 ms, then gives the search input focus again and reopens the soft keyboard. This
 * happens only if the input exists and is visible.
 */
package app.ui

import android.view.inputmethod.InputMethodManager
import com.ss.android.ugc.profile.business.ur.school.addschool.SelectSchoolPageAssem

// SelectSchoolPageAssem.onPageResume: delay(300ms) then re-show keyboard

suspend fun pageResumeKeyboardCoroutine(assem: SelectSchoolPageAssem) {
    TraceLogger.begin("SelectSchoolPageAssem@2721.onPageResume\$1")
    DelayHelper2.delay(300L)
    val input = assem.searchInput
    // Visibility 0 is View.VISIBLE, so a hidden or gone input keeps the keyboard closed.
    if (input != null && input.visibility == 0) {
        assem.searchInput?.let { editText ->
            editText.requestEditFocus()
            // The cast yields null if the lookup returns another type, and showKeyboard receives
            // that value unchanged.
            val imm = ViewUtils5.getSystemService(editText.context, "input_method") as? InputMethodManager
            editText.showKeyboard(imm, 1)
        }
    }
    TraceLogger.end("SelectSchoolPageAssem@2721.onPageResume\$1")
}
