/*
 * A popup task that shows the social avatar floating notice. It reuses the holder's builder or
 * creates a new one, then wires in the image, text and listeners. It logs a show event, shows the
 * notice and returns the notice view.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.tiktok.lite.R

@PopupType("social_avatar_profile_floating_notice_popup")
internal class FloatingNoticePopup(
    scene: SceneProvider2,
    private val activity: Activity,
    private val profileFloatingNotice: BannerHolder?,
    private val imageResource: AvatarFileResult?,
    private val config: SocialAvatarProfileFloatingNoticeConfig
) : ScenedBasePopupTask(scene) {
    override fun getPriority() = 0

    override fun canShow() = true

    override fun showPopup(request: PopupRequest): Any {
        // A null holder falls back to a new builder tied to the activity.
        val tuxFloatingNotice = profileFloatingNotice?.let { it.builder } ?: run {
            FloatingNoticeBuilder(activity)
        }

        logi("building tuxFloatingNotice, imageResource is $imageResource")
        if (imageResource != null) {
            // The image is fetched through the callback only when needed; without a result, no
            // image callback is set.
            tuxFloatingNotice.setImageCallback {
                imageResource.getImage()
            }
        }
        AnalyticsLogger.logSocialAvatarBottomBanner("show", config.enterFrom)

        tuxFloatingNotice.setTitleRes(config.textRes)
        tuxFloatingNotice.setLabelRes(R.string.e0)
        // The notice takes the task's own priority.
        tuxFloatingNotice.config.priority = priority

        tuxFloatingNotice.config.onDismissListener = {
            tuxFloatingNotice.dismiss(it)
        }

        tuxFloatingNotice.config.onCloseListener = NoOpClickListener.INSTANCE
        // The image result is marked as shown only once the notice itself is shown.
        tuxFloatingNotice.config.onShowListener = {
            imageResource?.show()
        }

        tuxFloatingNotice.show()

        return tuxFloatingNotice.view
    }
}
