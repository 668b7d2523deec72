/*
 * Suspends until campusVM4's waitForSync returns, and records that wait as a named trace section.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterEmailPageAssem

suspend fun EnterEmailSubmitCoroutine(assem: EnterEmailPageAssem) {
    TraceSection.begin("EnterEmailPageAssem@8a50.onViewCreated\$11\$3")
    assem.campusVM4.waitForSync()
    TraceSection.end("EnterEmailPageAssem@8a50.onViewCreated\$11\$3")
}
