/*
 * Fetches the user's social avatar selection and picks the animated avatar, static avatar and
 * expression name at the selected expression index. It then has a CardResourceManager prepare card
 * resources in the caller's scope and opens the share page on the main dispatcher. Any exception
 * along the way logs a network load failure and shows the download-failed state on the main
 * dispatcher instead.
 */
package app.ui

import com.ss.android.ugc.ur.socialavatar.SocialAvatarDownloadArg
import com.ss.android.ugc.ur.socialavatar.SocialAvatarManagementAPI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadSharePageCoroutine(
    private val arg: SocialAvatarDownloadArg,
    private val activity: HostActivity,
    private val dialog: LoadingDialog
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = SocialAvatarManagementAPI.create().querySocialAvatarResponse()
            val expressionIndex = result.expressionSelection
                ?: throw DownloadRouteException("expressionIndex is null from api result")
            // getOrNull turns an out-of-range index into null, so an expressionSelection of 3 with
            // only two GIF URLs throws here and ends in the catch branch.
            val dynamicAvatar = result.animationGifUrls?.getOrNull(expressionIndex)
                ?: throw DownloadRouteException("dynamicAvatar is null from api result")
            val staticAvatar = result.avatarUrls?.getOrNull(expressionIndex)
                ?: throw DownloadRouteException("staticAvatar is null from api result")
            val expressionName = result.expressionNameList?.getOrNull(expressionIndex)
                ?: throw DownloadRouteException("expressionName is null from api result")
            val styleIndex = result.styleSelection
                ?: throw DownloadRouteException("styleIndex is null from api result")
            val resourceManager = CardResourceManager(
                SocialAvatarDownloadInfo(
                    dynamicAvatar,
                    staticAvatar,
                    styleIndex
                ), arg.username, activity, scope
            )
            resourceManager.prepareResources()
            // Switches to the main dispatcher before opening the page, which receives the prepared
            // resource manager.
            withContext(Dispatchers.Main) {
                OpenDownloadSharePageCoroutine(
                    resourceManager,
                    expressionName,
                    styleIndex,
                    dialog,
                    activity,
                    arg
                )()
            }
        } catch (e: Exception) {
            ugAnalyticsService.logSocialAvatarLoadFail("show", "network_failure", arg.getEnterFrom())
            withContext(Dispatchers.Main) {
                DownloadFailedCoroutine(dialog, activity)()
            }
        }
    }
}
