/*
 * Runs a school search on verifySchoolVM3 using the selected school's name, between matching trace
 * begin and end calls.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterEmailPageAssem

suspend fun EnterEmailCheckCoroutine(assem: EnterEmailPageAssem, schoolItem: UserSchool) {
    TraceSection.begin("EnterEmailPageAssem@8a50.onViewCreated\$5\$1\$1")
    assem.verifySchoolVM3.searchSchools(schoolItem.name)
    TraceSection.end("EnterEmailPageAssem@8a50.onViewCreated\$5\$1\$1")
}
