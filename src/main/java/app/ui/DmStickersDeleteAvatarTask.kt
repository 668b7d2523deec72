/*
 * Asks the social avatar service whether the avatar is enabled, then on the main thread has the
 * banner either disable avatar and expression (enabled) or show the selfie view (not enabled),
 * with trace markers around the step.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DmStickersDeleteAvatarTask constructor(val banner: StickerBanner) {
    public suspend fun deleteAvatar() {
        TraceLogger.begin("SocialAvatarDMStickersPopTask@fba8.deleteAvatar\$1")
        val disableAvatar = ServiceManager.get()
            .getService(ISocialAvatarService::class.java).isAvatarEnabled()

        withContext(Dispatchers.Main) {
            if (disableAvatar) {
                banner.disableAvatarAndExpression()
            } else {
                banner.showSelfie()
            }
        }
        TraceLogger.end("SocialAvatarDMStickersPopTask@fba8.deleteAvatar\$1")
    }

}
