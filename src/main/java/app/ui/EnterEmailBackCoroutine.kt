/*
 * Logs a back click on the email page with campusVM4's entry source, then suspends until campusVM4
 * is ready, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterEmailPageAssem

suspend fun EnterEmailBackCoroutine(assem: EnterEmailPageAssem) {
    TraceSection.begin("EnterEmailPageAssem@8a50.onCreateView\$1\$1")
    CampusReporter.logSchoolVerificationPage(assem.campusVM4.enterFrom, TrackerBackEvent.CLICK_BACK)
    assem.campusVM4.awaitReady()
    TraceSection.end("EnterEmailPageAssem@8a50.onCreateView\$1\$1")
}
