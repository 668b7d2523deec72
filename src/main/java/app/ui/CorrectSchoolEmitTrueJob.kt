/*
 * Emits true through the footerSpacing emitter inside a named trace section, closing the section
 * once emit returns.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.CorrectSchoolPageAssem

suspend fun CorrectSchoolPageAssem.correctSchoolEmitTrueJob() = TraceSection.begin(
    "CorrectSchoolPageAssem@7e87.onViewCreated\$6\$1"
).also {
    footerSpacing.value.emit(true)
}.also {
    TraceSection.end(
        "CorrectSchoolPageAssem@7e87.onViewCreated\$6\$1"
    )
}
