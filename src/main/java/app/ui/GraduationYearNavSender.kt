/*
 * Submits the campus view model's current state and suspends until submitCampusInfo resumes the
 * continuation it receives.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.addschool.GraduationYearPageAssem
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun createNavActions(assem: GraduationYearPageAssem) {
    TraceLogger.begin("GraduationYearPageAssem@c6ff.createNavActions\$1\$1")
    val model = assem.campusVM2
    // If the coroutine is cancelled or fails while waiting, the end trace marker is not logged.
    suspendCancellableCoroutine { continuation ->
        model.withState { state ->
            model.submitCampusInfo(state, null, continuation)
        }
    }
    TraceLogger.end("GraduationYearPageAssem@c6ff.createNavActions\$1\$1")
}
