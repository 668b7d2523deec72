/*
 * Asks the social avatar service whether the avatar is enabled, then switches to the main thread
 * to dismiss the sheet and either click the sheet's button (enabled) or show the selfie view (not
 * enabled), with trace markers around the whole step.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AiSelfCompatDeleteAvatarTask constructor(val aiSelfCompatibilitySheetTask: AiSelfCompatibilitySheetTask) {
    public suspend fun deleteAvatar() {
        TraceLogger.begin("SocialAvatarAISelfCompatibilityPopTask@5454.buildDeleteActionSheet\$1\$1")
        val disableAvatar = ServiceManager.get()
            .getService(ISocialAvatarService::class.java).isAvatarEnabled()

        // Sheet and button calls run on the main dispatcher, and withContext suspends until they
        // finish, so the trace end is logged after the UI work.
        withContext(Dispatchers.Main) {
            aiSelfCompatibilitySheetTask.sheet.dismiss()
            if (disableAvatar) {
                aiSelfCompatibilitySheetTask.button.performClick()
            } else {
                aiSelfCompatibilitySheetTask.showSelfie()
            }
        }
        TraceLogger.end("SocialAvatarAISelfCompatibilityPopTask@5454.buildDeleteActionSheet\$1\$1")
    }

}
