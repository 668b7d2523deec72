/*
 * Emits true through footerSpacing, traced under a different section name than the other true
 * emission.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.CorrectSchoolPageAssem

suspend fun CorrectSchoolPageAssem.correctSchoolEmitTrueSecondJob() = TraceSection.begin(
    "CorrectSchoolPageAssem@7e87.onViewCreated\$8\$1"
).also {
    footerSpacing.value.emit(true)
}.also {
    TraceSection.end(
        "CorrectSchoolPageAssem@7e87.onViewCreated\$8\$1"
    )
}
