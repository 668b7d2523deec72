/*
 * Reacts to a finished activity by pulling avatar-generate data out of the result extras,
 * configuring the IM social avatar service by entry point or chat type, and then starting
 * generation. Anything other than request 5001 with result -1 (RESULT_OK), or a result without
 * readable data, is ignored.
 */
package app.ui

import android.content.Intent
import com.bytedance.router.OnActivityResultCallback
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.socialavatar.SocialAvatarCreationServiceImpl
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarGenerateData

class ActivityResultHandler8(
    val entry: SocialAvatarCreationEntranceModel,
    val impl: SocialAvatarCreationServiceImpl,
    val entranceModel: SocialAvatarCreationEntranceModel,
) : OnActivityResultCallback {

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == 5001 && resultCode == -1) {
            if (intent == null) {
                return
            }

            // Reading extras can fail while unparcelling, and any exception here ends handling
            // silently.
            val data = try {
                intent.extras ?: return
            } catch (e: Exception) {
                return
            }
            val socialAvatarData = data.getParcelable<SocialAvatarGenerateData>("social_avatar_generate_data")
            if (socialAvatarData != null) {
                val chatType = entry.entryPoint
                // The mix studio entry disables the social avatar and opens the mix studio panel;
                // otherwise a chat-type entry enables it in mode 6.
                if (chatType == "dm_action_bar_mix_studio") {
                    IMStickerApi.getStickerApi().imSocialAvatarService.setSocialAvatarEnabled(false)
                    EventBus2.postEvent(OpenMixStudioPanelEvent(EnterFrom4.DM_ACTION_BAR))
                } else if (entry.chatType == "chat") {
                    IMStickerApi.getStickerApi().imSocialAvatarService.setAvatarMode(6)
                    IMStickerApi.getStickerApi().imSocialAvatarService.setSocialAvatarEnabled(true)
                }
                // Runs for every non-null payload, whichever branch was taken.
                impl.startGeneration(socialAvatarData, SocialAvatarCreationServiceImpl.toViewState(entranceModel))
            }
        }
    }
}
