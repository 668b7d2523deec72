/*
 * Decides whether the create-tab onboarding video should be shown, at most once per Keva repo.
 * Every condition must hold: the effect feature gate, a remote setting, the host being on the
 * create tab, and a stored flag not yet set. On a true result it reports the selected effect,
 * stores the flag so later calls return false, and logs a popup-shown event built from the
 * ShortVideoContext.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.sticker.StickerRecorder

class OnboardingVideoChecker(
    private val host: OnboardingVideoHost
) : OnboardingVideoCheck {

    override fun shouldShowOnboardingVideo(): Boolean {
        val repo = Keva.getRepo("is_onboarding_video_shown_repo")
        val alreadyShown = repo.getBoolean("is_onboarding_video_shown", false)

        // The && chain short-circuits, so the setting and the tab key are read only when the
        // earlier checks pass.
        val isEnabled =
            EffectFeatureGate.isEnabled()
                    && SettingsProvider.getPrimaryProvider().getBoolean(
                31744,
                "show_create_tab_onboarding_video",
                true,
                false
            )
                    && host.currentTabKey == TabKeyProvider.createTabKey()
                    && !alreadyShown

        if (isEnabled) {
            val stickerRecorder: StickerRecorder? = host.stickerRecorder
            stickerRecorder?.reportSelectedEffect()

            // Written before returning true, so a second call finds alreadyShown set.
            Keva.getRepo("is_onboarding_video_shown_repo")
                .storeBoolean("is_onboarding_video_shown", true)

            val shortVideoContext = host.diContainer.resolve(
                ShortVideoContext::class.java,
                null
            )

            // A null enter_from or shoot_way is logged as an empty string.
            val enterFrom = shortVideoContext.enterFrom ?: ""
            val shootWay = shortVideoContext.shootWay ?: ""

            val eventParams = EventParams4()
            eventParams.putString("creation_id", shortVideoContext.getCreationId())
            eventParams.putString("enter_from", enterFrom)
            eventParams.putString("shoot_way", shootWay)
            eventParams.putString("is_photo_mode", shortVideoContext.getPhotoModeParam())

            EventLogger13.trackEventAll(
                "show_mec_onboarding_popup",
                eventParams.params
            )

            return true
        }

        return false
    }
}
