/*
 * Asks verifySchoolVM4 to send another verification code, inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterPinPageAssem

suspend fun EnterPinResendCoroutine(assem: EnterPinPageAssem) {
    TraceSection.begin("EnterPinPageAssem@83fb.onViewCreated\$8\$2\$2\$1\$1")
    val model = assem.verifySchoolVM4
    // Uses lastPin as the address when it is set, and falls back to fallbackEmail otherwise.
    val email = assem.lastPin ?: assem.fallbackEmail
    model.sendVerificationCode(email)
    TraceSection.end("EnterPinPageAssem@83fb.onViewCreated\$8\$2\$2\$1\$1")
}
