/*
 * Suspends for 300 ms after the page resumes. If the email field is visible (0 is View.VISIBLE),
 * it takes edit focus and the keyboard is shown through the input_method system service.
 */
package app.ui

import android.view.inputmethod.InputMethodManager
import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterEmailPageAssem

internal suspend fun EnterEmailPageResume(assem: EnterEmailPageAssem) {
    TraceLogger.begin("EnterEmailPageAssem@8a50.onPageResume$1")
    delay(300L)
    if ((assem.emailInput?.visibility == 0)) {
        assem.emailInput?.let { v ->
            v.requestEditFocus()
            v.showKeyboard(
                ViewUtils5.getSystemService(v.context, "input_method") as? InputMethodManager,
                1
            )
        }
    }
    TraceLogger.end("EnterEmailPageAssem@8a50.onPageResume$1")
}
