/*
 * Emits false through the footerSpacing emitter inside a named trace section, closing the section
 * once emit returns.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.CorrectSchoolPageAssem

suspend fun CorrectSchoolPageAssem.correctSchoolEmitFalseJob() = TraceSection.begin(
    "CorrectSchoolPageAssem@7e87.onViewCreated\$7\$1"
).also {
    footerSpacing.value.emit(false)
}.also {
    TraceSection.end(
        "CorrectSchoolPageAssem@7e87.onViewCreated\$7\$1"
    )
}
