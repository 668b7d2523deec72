/*
 * Waits for the campus view model's sync inside a named trace section; the section closes only
 * after the wait returns.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.CorrectSchoolPageAssem

suspend fun CorrectSchoolPageAssem.correctSchoolCampusFlowJob() = TraceSection.begin(
    "CorrectSchoolPageAssem@7e87.onViewCreated\$8\$3"
).also {
    campusVM.waitForSync()
}.also {
    TraceSection.end(
        "CorrectSchoolPageAssem@7e87.onViewCreated\$8\$3"
    )
}
