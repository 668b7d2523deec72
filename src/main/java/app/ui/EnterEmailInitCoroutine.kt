/*
 * Starts a school search on verifySchoolVM3 with an empty query, between matching trace begin and
 * end calls.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterEmailPageAssem

suspend fun EnterEmailInitCoroutine(assem: EnterEmailPageAssem) {
    TraceSection.begin("EnterEmailPageAssem@8a50.onViewCreated\$2\$1")
    assem.verifySchoolVM3.searchSchools("")
    TraceSection.end("EnterEmailPageAssem@8a50.onViewCreated\$2\$1")
}
