/*
 * Reads one privacy setting off the main thread, then applies it on Dispatchers.Main through
 * DirectMessageRadioItemUpdater. TraceLogger begin and end marks wrap both steps.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DirectMessageRadioItemLoader(
    private val controller: FollowPromptController
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("DirectMessageRadioItemComponent@3d0d.<init>\$1")
        
        val settingService = pluggableSpi(IPrivacySettingsDepService::class.java)
        // condition is null when no IPrivacySettingsDepService is registered, and the updater then
        // picks the same text resolver as for false.
        val condition = settingService?.fetchSettingSuspend(controller.config.settingKey)
        
        withContext(Dispatchers.Main) {
            DirectMessageRadioItemUpdater(controller, condition).invokeSuspend()
        }
        
        TraceLogger.end("DirectMessageRadioItemComponent@3d0d.<init>\$1")
    }
}
