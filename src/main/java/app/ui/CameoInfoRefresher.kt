/*
 * Refreshes cameo info for the signed-in user through the view model's repository, using the view
 * model's coroutine scope, and hands any failure to an error handler on the main dispatcher. Every
 * exit path ends the trace section it began, including both early returns.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAITheaterViewModel

class CameoInfoRefresher(
    private val model: EditProfileAITheaterViewModel
) {

    suspend fun invoke() {
        TraceSection.begin("EditProfileAITheaterViewModel@2219.refreshCameoInfo\$1")
        val service = pluggableSpi(IUserService::class.java)
        val currentUserID = service?.getCurrentUserID()
        // Without a signed-in user there is nothing to fetch, so the section is closed before
        // returning.
        if (currentUserID == null) {
            TraceSection.end("EditProfileAITheaterViewModel@2219.refreshCameoInfo\$1")
            return
        }
        val repository = model.profileRepository
        if (repository == null) {
            TraceSection.end("EditProfileAITheaterViewModel@2219.refreshCameoInfo\$1")
            return
        }
        val assemVMScope = model.assemVMScope
        val result = repository.fetchCameoInfo(currentUserID, true, assemVMScope)
        if (result.isSuccess && !(result.getOrNull() as Boolean)) {
            model.cameoState.value
        }
        // A failed result carries its exception here; a success yields null and skips the handler.
        val e = result.exceptionOrNull()
        if (e != null) {
            // Handle the failure on the main dispatcher
            runWithContext(AppDispatchers.main, CameoInfoErrorHandler(e, null))
        }
        TraceSection.end("EditProfileAITheaterViewModel@2219.refreshCameoInfo\$1")
    }
}
