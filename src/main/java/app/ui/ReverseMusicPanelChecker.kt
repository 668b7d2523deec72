/*
 * Decides whether the AI music panel is available, starting from the reverse_ai_music_panel_type
 * setting read as an Int.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.music.IMusicBridgeService

class ReverseMusicPanelChecker : MusicPanelCheck {

    override fun checkAiMusicPanelAvailable(): Boolean {
        val isAiMusicPanelAvailable =
            SettingsManager.getPrimaryProvider().getIntSetting(
                31744,
                0,
                "reverse_ai_music_panel_type",
                true
            )

        // Any nonzero setting or an enabled ForceOriginAudio makes the panel available; only a 0
        // setting without it goes on to the checks below.
        if (isAiMusicPanelAvailable == 0 && !ForceOriginAudio.isEnabled()) {
            val bridgeService = pluggableSpi(IMusicBridgeService::class.java)
            // With bridge recommendation enabled and a logged-in account the result is false;
            // otherwise it is true only if a commerce service exists and reports commerce enabled.
            if (bridgeService == null || !bridgeService.enableBAAccountRequestRecommendMusic()
                || !ServiceLocator.get().getAccountService().isLoggedIn()
            ) {
                val iCommerceMediaService =
                    pluggableSpi(ICommerceMediaService::class.java)

                if (iCommerceMediaService != null && iCommerceMediaService.isCommerceEnabled()) {
                    return true
                }
            }
            return false
        }
        return true
    }
}
