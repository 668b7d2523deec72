/*
 * Runs between trace markers. If the presenter is still loading, it asks the repository to refresh
 * the current account's user, then opens the profile management scene with the given value and an
 * "edit_profile" entry source.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel

suspend fun profileContinueNextContinuation(component: CameoProfilePresenter, first: String?) {
    TraceLogger.begin("ProfileRecordUploadUIComponent@9d23.continueNext\$2")
    if (component.loading) {
        val repo = component.profileRepo
        val currentUserID = ServiceLocator.locate().accountService.currentUserID
        repo.refreshCurrentUser(currentUserID, false, null)
    }
    component.navigationAbility.openScene(
        ProfileManageScene::class.java,
        AITheaterProfileManageParams(
            false,
            null,
            first,
            AITheaterProfileEventModel(enterFrom = "edit_profile"),
            false
        )
    ) { }
    TraceLogger.end("ProfileRecordUploadUIComponent@9d23.continueNext\$2")
}
