/*
 * Handles the back action: logs a back click with the view model's enterFrom value, then suspends
 * until awaitReady returns.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.modifyschool.EditCampusPageAssem
import kotlinx.coroutines.CoroutineScope

internal class EditCampusNavBackLambda(
    private val assem: EditCampusPageAssem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EditCampusPageAssem@5e09.onCreateView\$navBar\$1\$1")
        SchoolEventTracker.logEditSchoolPage(
            assem.getCampusVM3().enterFrom,
            EditSchoolPageAction.CLICK_BACK
        )
        val vm = assem.getCampusVM3()

        // The end trace marker is written only after awaitReady resumes, since no finally block
        // wraps these calls.
        vm.awaitReady()
        TraceLogger.end("EditCampusPageAssem@5e09.onCreateView\$navBar\$1\$1")
    }
}
