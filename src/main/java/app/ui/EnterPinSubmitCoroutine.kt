/*
 * Submits an entered PIN by passing the pending email verification request from verifySchoolVM4
 * state, the school and the PIN to campusVM5.addSchool. On success it clears the cache and waits
 * for sync. On failure it logs an error category, empties the PIN field and shows a message.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterPinPageAssem
import com.ss.android.ugc.tiktok.lite.R

suspend fun EnterPinSubmitCoroutine(assem: EnterPinPageAssem, pinText: CharSequence?) {
    TraceSection.begin("EnterPinPageAssem@83fb.pinListener\$2\$1\$onInputComplete\$1")
    val state = assem.verifySchoolVM4.state as VerifySchoolState
    val requestEmail = state.emailVerificationRequest
    // With no pending request, nothing is submitted: the resend controls are restored and a fixed
    // string resource is shown as the error.
    if (requestEmail == null) {
        assem.isResending = false
        assem.resendPrompt?.isEnabled = true
        assem.updateLoadingState()
        assem.showErrorMessage(assem.context?.getString(R.string.ipj))
        TraceSection.end("EnterPinPageAssem@83fb.pinListener\$2\$1\$onInputComplete\$1")
        return
    }
    val model = assem.campusVM5
    val userSchool = (assem.verifySchoolVM4.state as VerifySchoolState).userSchool
    val result = model.addSchool(userSchool, pinText.toString(), requestEmail)
    // The resend controls are restored once addSchool returns, whatever its outcome.
    assem.isResending = false
    assem.resendPrompt?.isEnabled = true
    assem.updateLoadingState()
    if (result.first == PinResultStatus.SUCCEED_ADD) {
        assem.verifySchoolVM4.cache.clear()
        assem.campusVM5.waitForSync()
    } else {
        // 3002535 is the server's code for a wrong verification code
        if (result.third != null && result.third == 3002535) {
            CampusReporter.logErrorPrompt(CampusEvent.WRONG_CODE, EventPage.ENTER_PIN_PAGE)
        } else if (result.second == "Error, please try again") {
            CampusReporter.logErrorPrompt(CampusEvent.NETWORK_ISSUE_CODE, EventPage.ENTER_PIN_PAGE)
        } else {
            CampusReporter.logErrorPrompt(CampusEvent.SAVE_SCHOOL_FAIL, EventPage.ENTER_PIN_PAGE)
        }
        assem.pinInput?.setText("", true)
        // Shows the message returned by addSchool when there is one, and a fixed string resource
        // otherwise.
        assem.showErrorMessage(result.second ?: assem.context?.getString(R.string.rni))
    }
    TraceSection.end("EnterPinPageAssem@83fb.pinListener\$2\$1\$onInputComplete\$1")
}
