/*
 * Shows a guide panel on the music detail screen, with a Lottie animation that matches the theme
 * and the current user's avatar. createDialog fills in the panel text, inflates the custom
 * content, picks the animation by dark mode, binds the avatar when one is available, adds one
 * button and returns the built dialog.
 */
package app.ui

import X._154m
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS615S0100000_19

@PopupName("music_detail_revisit_guide")
class MusicRevisitGuidePopup(
    scene: FragmentHostScene,
    val activity: HostActivity,
    val extras: Map<String, Any>
) : ScenedStandardPopupTask(scene) {
    override fun getPopupEnterFrom(): String {
        return "single_song"
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun createDialog(popupRequest: PopupRequest): Any {
        val panelBuilder = PanelBuilder2().apply {
            isUseCustomBackGround = true
            logo = 2
            titleStr = activity.getString(R.string.jlu)
            desc = activity.getString(R.string.jlt)
        }
        // The layout is inflated without a parent because the panel hosts it as custom content.
        val inflate = ViewUtils5.inflate(
            ViewUtils5.layoutInflater(activity),
            R.layout.dtq,
            null,
            false
        )
        val animationView = inflate.findViewById<_154m>(R.id.xla)

        if (ThemeUtils.isDarkMode(activity)) {
            animationView.setAnimation(R.raw.tux_lottie_common_infrastructure_profile_save_dark)
        } else {
            animationView.setAnimation(R.raw.tux_lottie_common_infrastructure_profile_save_light)
        }

        // The thumb is preferred, then the medium avatar; falling back to the larger image also
        // reports an IllegalStateException. With none set, return@let leaves the outer let
        // unbound, and a missing service or user also skips binding.
        val avatarView = inflate.findViewById<RemoteImageView>(R.id.user_avatar)
        (pluggableSpi(IUserService::class.java))?.let { userImpl ->
            userImpl.getCurrentUser()?.run {
                (if (avatarThumb != null) {
                    avatarThumb
                } else if (avatarMedium != null) {
                    avatarMedium
                } else if (avatarLarger != null) {
                    ErrorReporter5.report(IllegalStateException("Your avatar image is too large !"))
                    avatarLarger
                } else {
                    return@let
                })?.let {
                    ImageLoader10.bindImage(avatarView, it)
                }
            }
        }

        panelBuilder.customContentView = inflate

        // The click handling for the only button is delegated to an AwS615S0100000_19 built from
        // this popup.
        panelBuilder.addButton(
            activity.getString(R.string.jls),
            AwS615S0100000_19(this, 151)
        )
        return panelBuilder.build().dialog
    }
}
