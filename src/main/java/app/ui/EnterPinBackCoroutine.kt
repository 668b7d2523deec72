/*
 * Logs a back click on the verification code page with campusVM5's entry source, then suspends
 * until campusVM5 is ready, inside one trace section.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterPinPageAssem

suspend fun EnterPinBackCoroutine(assem: EnterPinPageAssem) {
    TraceSection.begin("EnterPinPageAssem@83fb.onCreateView\$navBar\$1\$1")
    CampusReporter.logSchoolVerificationCodePage(assem.campusVM5.enterFrom, TrackerClickEvent.CLICK_BACK)
    assem.campusVM5.awaitReady()
    TraceSection.end("EnterPinPageAssem@83fb.onCreateView\$navBar\$1\$1")
}
