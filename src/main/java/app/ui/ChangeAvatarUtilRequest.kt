/*
 * Runs the same two-step avatar update as the ChangeAvatarComponent variant, as an extension on
 * ChangeAvatarUtil that reads its editModel and activity. The origin path is uploaded through the
 * avatar service, and the returned uri is saved through the profile service with the given avatar
 * type. Outcomes reach the caller only through the two callbacks.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.IProfileService
import com.ss.android.ugc.aweme.profile.model.AvatarUri
import com.ss.android.ugc.aweme.services.IAvatarPublishStoryService
import com.ss.android.ugc.aweme.services.IExternalService

suspend fun ChangeAvatarUtil.request(
    avatarType: String,
    sucCallBack: () -> Unit,
    errCallBack: (Exception?) -> Unit
) {
    val service: IAvatarPublishStoryService =
        ServiceManager.get().getService(IExternalService::class.java).avatarService()
    // originPath from the change-avatar model is the uploaded source, and the profile call starts
    // only after this returns.
    val uri: AvatarUri = service.requestUpdateAvatar(editModel.creativeModel.changeAvatarModel.originPath)
    val profileService = ServiceManager.get().getService(IProfileService::class.java)
    profileService.updateSavePostChoose(
        activity,
        editModel.creativeModel.changeAvatarModel.realEnterMethod,
        uri,
        avatarType,
        {
            sucCallBack.invoke()
        },
        errCallBack
    )
}
