/*
 * Uploads the change-avatar origin image through the avatar service, then passes the returned
 * AvatarUri, the real enter method and the avatar type to the profile service to save it. Success
 * reaches the caller through the profile callback wrapping sucCallBack, and failures go to
 * errCallBack.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.IProfileService
import com.ss.android.ugc.aweme.profile.model.AvatarUri
import com.ss.android.ugc.aweme.services.IAvatarPublishStoryService
import com.ss.android.ugc.aweme.services.IExternalService

suspend fun ChangeAvatarComponent.request(
    avatarType: String,
    sucCallBack: () -> Unit,
    errCallBack: (Exception?) -> Unit
) {
    val service: IAvatarPublishStoryService =
        ServiceManager.get().getService(IExternalService::class.java).avatarService()
    // The upload returns before the profile call starts, so the profile update always receives
    // this uri.
    val uri: AvatarUri = service.requestUpdateAvatar(editModel.creativeModel.changeAvatarModel.originPath)
    ServiceManager.get().getService(IProfileService::class.java).updateSavePostChoose(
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
