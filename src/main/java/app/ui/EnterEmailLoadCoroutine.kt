/*
 * Tells campusVM4 that the email page was created, bracketed by a trace section named after the
 * page's view setup.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterEmailPageAssem

suspend fun EnterEmailLoadCoroutine(assem: EnterEmailPageAssem) {
    TraceSection.begin("EnterEmailPageAssem@8a50.onViewCreated\$1")
    assem.campusVM4.onEmailPageCreated()
    TraceSection.end("EnterEmailPageAssem@8a50.onViewCreated\$1")
}
