/*
 * Once the view model holds a campus id, collects the campus info flow from the user campus
 * service in the given scope and pushes each value into campusInfoData.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileSchoolViewModel
import kotlinx.coroutines.CoroutineScope

class EditProfileSchoolPreparedCoroutine(
  val viewModel: EditProfileSchoolViewModel
) {
  suspend fun onPrepared(scope: CoroutineScope) {
    // With no campus id yet, it returns at once and collects nothing.
    val campusId: String = viewModel.campusId.value ?: return
    val flow = viewModel.userCampusService.value.campusInfoFlow(campusId, scope)
    flow.collect {
        viewModel.campusInfoData.setValue(it)
    }
  }
}
