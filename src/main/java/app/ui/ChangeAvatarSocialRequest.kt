/*
 * Sends a social avatar update. It converts the nullable fields of SocialAvatarUpdateInfoStruct
 * into AvatarUpdateInfo and mob info with fixed defaults, then reports the outcome. An
 * AvatarException becomes errCallBack(null), so the exception itself is not passed on.
 * busyListener(false) runs in finally however the call ends.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.SocialAvatarUpdateInfoStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService

suspend fun ChangeAvatarComponent.requestSocialAvatar(
    socialAvatarUpdateInfoStruct: SocialAvatarUpdateInfoStruct,
    sucCallBack: () -> Unit,
    errCallBack: (Exception?) -> Unit
) {
    try {
        val socialAvatarService = ServiceManager.get().getService(ISocialAvatarService::class.java)
        // Null fields default to empty strings, zero or false, and downloadTimeInMs defaults to
        // -1L. For example, a struct with only avatarId = 42 sends empty URIs, style, expression
        // and count 0, and a download time of -1.
        socialAvatarService.updateAvatarInfo(
            activity = activity,

            avatarInfo = AvatarUpdateInfo(
                compiledAvatarUri = socialAvatarUpdateInfoStruct.compiledAvatarUri ?: "",
                avatarId = socialAvatarUpdateInfoStruct.avatarId ?: 0L,
                styleSelect = socialAvatarUpdateInfoStruct.styleSelection ?: 0,
                isFirstAvatar = socialAvatarUpdateInfoStruct.isFirstAvatar ?: false,
                expressionSelection = socialAvatarUpdateInfoStruct.expressionSelection ?: 0,
                avatarCount = socialAvatarUpdateInfoStruct.avatarCount ?: 0,
                dynamicAvatarUri = socialAvatarUpdateInfoStruct.dynamicAvatarUri ?: "",
                staticAvatarUri = socialAvatarUpdateInfoStruct.staticAvatarUri ?: ""
            ),

            fromSelectionPage = true,
            showErrorToast = true,
            mobInfo = SocialAvatarUpdateMobInfo(
                enterFrom = socialAvatarUpdateInfoStruct.enterFrom ?: "",
                downloadTimeInMs = socialAvatarUpdateInfoStruct.downloadTimeInMs
                    ?: -1L
            ),
            isUsingUserBucket = socialAvatarUpdateInfoStruct.isUsingUserBucket ?: false
        )
        // Reached only when updateAvatarInfo returns without throwing.
        sucCallBack.invoke()
    } catch (e: AvatarException) {
        errCallBack.invoke(null)
    } finally {
        busyListener(false)
    }
}
