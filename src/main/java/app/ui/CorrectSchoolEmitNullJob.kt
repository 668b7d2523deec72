/*
 * Emits null through the headerSpacing emitter inside a named trace section, closing the section
 * once emit returns.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.CorrectSchoolPageAssem

suspend fun CorrectSchoolPageAssem.correctSchoolEmitNullJob() = TraceSection.begin(
    "CorrectSchoolPageAssem@7e87.onViewCreated\$2\$1"
).also {
    headerSpacing.value.emit(null)
}.also {
    TraceSection.end(
        "CorrectSchoolPageAssem@7e87.onViewCreated\$2\$1"
    )
}
