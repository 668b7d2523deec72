/*
 * After a 300 ms delay on page resume, this focuses the PIN input, but only if it is visible
 * (visibility 0).
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterPinPageAssem

internal suspend fun EnterPinPageResume(assem: EnterPinPageAssem) {
    TraceLogger.begin("EnterPinPageAssem@83fb.onPageResume$1")
    delay(300L)
    if ((assem.pinInput?.visibility == 0)) {
        assem.pinInput?.setIsFocused(true)
    }
    TraceLogger.end("EnterPinPageAssem@83fb.onPageResume$1")
}
