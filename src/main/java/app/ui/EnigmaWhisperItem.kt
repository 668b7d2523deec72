/*
 * Moderator item for enigma whisper messages. Binding stores the view and context and sets a fixed
 * subtitle. Visibility depends on three conditions, and the action itself only reports an
 * analytics event.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorEnigmaCommentABSetting
import com.ss.android.ugc.tiktok.lite.R

class EnigmaWhisperItem(val userCardDialog: UserCardDialog) : BaseModeratorItem(userCardDialog) {

    override fun bind(profileActionView: ProfileActionView?, context: Context?) {
        actionView = profileActionView
        hostContext = context
        profileActionView?.setSubtitle(DisplayUtils3.getStringResource(R.string.v53))
    }

    override fun getActionOf(profileActionView: ProfileActionView?): Function0<Unit> = {
        profileActionView?.postDelayedUpdate()
    }

    override fun isVisible(sceneType: SceneType?): Boolean {
        val dialog = userCardDialog
        val enigmaWhisper = dialog.callback is WhisperMessageItem && dialog.enigmaFlag.isTrue()
        // All three must hold: the hide setting is off, the enigma comment AB setting is enabled,
        // and the dialog's callback is a WhisperMessageItem with its enigma flag set.
        return !SettingsHolder.hideEnigmaWhisper.get().isTrue() &&
            AnchorEnigmaCommentABSetting.INSTANCE.isEnable() &&
            enigmaWhisper
    }

    override fun getAction(): Function0<Unit> = { logWhisperAction() }

    fun logWhisperAction() {
        val event = LiveEventFactory.createEvent("livesdk_enigma_whisper_action_viewer")
        event.putValue("anchor", "view_type")
        val user = cardData.user
        // The id is null when the card data has no user, and it is passed on as is.
        event.putValue(user?.id, "to_user_id")
        event.putIntValue(0, "self_type")
        event.putValue("homepage", "action_type")
        event.report()
    }
}
