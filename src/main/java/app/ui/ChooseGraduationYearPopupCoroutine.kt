/*
 * Asks the campus flow view model to update the school once a graduation year is chosen, with
 * trace begin and end markers around the call.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem

internal class ChooseGraduationYearPopupCoroutine(private val assem: FindSchoolFriendsPageContainerAssem) {
    suspend operator fun invoke() {
        TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.showChooseGraduationYearPopup\$1\$1\$1")
        val viewModel = assem.campusFlowViewModel
        val updateSchool = viewModel.updateSchool(true)
        // updateSchool(true) reports failure by returning false. Only in that case is an
        // edit-school failure prompt logged against the find-school-friends page.
        if (!updateSchool) {
            SchoolEventTracker.logErrorPrompt(CampusEvent.EDIT_SCHOOL_FAIL, EventPage.FIND_SCHOOL_FRIENDS_PAGE)
        }
        TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.showChooseGraduationYearPopup\$1\$1\$1")
    }
}
