/*
 * During view creation, suspends until the page container's campus flow view model is ready. Trace
 * markers bracket the wait.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem

internal class OnCreateViewActionCoroutine(private val assem: FindSchoolFriendsPageContainerAssem) {
    suspend operator fun invoke() {
        TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.onCreateView\$1\$actions\$1\$1")
        val viewModel = assem.campusFlowViewModel
        viewModel.awaitReady()
        TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.onCreateView\$1\$actions\$1\$1")
    }
}
