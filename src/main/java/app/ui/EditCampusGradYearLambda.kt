/*
 * Runs updateSchool(false) on the campus view model as a suspend step, with begin and end trace
 * markers around it.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.modifyschool.CampusFlowViewModel
import kotlinx.coroutines.CoroutineScope

internal class EditCampusGradYearLambda(
    private val model: CampusFlowViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EditCampusPageAssem@5e09.bindGraduationYearPickerSheetFragmentCallBack\$1\$1\$1")
        val result = model.updateSchool(false)
        // A false result logs an edit-school failure prompt for the edit page; nothing is logged
        // on success.
        if (!result) {
            SchoolEventTracker.logErrorPrompt(
                CampusEvent.EDIT_SCHOOL_FAIL,
                EventPage.EDIT_SCHOOL_PAGE
            )
        }
        TraceLogger.end("EditCampusPageAssem@5e09.bindGraduationYearPickerSheetFragmentCallBack\$1\$1\$1")
    }
}
