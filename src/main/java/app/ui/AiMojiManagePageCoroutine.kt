/*
 * Queries a user's creation status through a pluggable service lookup on the calling dispatcher,
 * then hands that status, the view holder and the dialog to the enter lambda on the main
 * dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import kotlinx.coroutines.withContext

internal suspend fun aiMojiManagePageCoroutine(userId: String, holder: StickerFooterViewHolder, callback: LoadingDialog3) {
    // begin origin AiMojiManageViewHolder.enterManagePage
    val status = pluggableSpiForReal(ISocialAvatarCreationStatusService::class.java)?.queryCreationStatus(userId)
    // end origin AiMojiManageViewHolder.enterManagePage
    withContext(CoroutineDispatchers.mainDispatcher) {
        // status is null whenever the service lookup itself returns null.
        AiMojiManageEnterLambda(status, holder, callback)
    }
}
