/*
 * On the dismiss callback, opens the effect camera through the IM media bridge for the session's
 * conversation, with the stored effect preselected. It does nothing when the bridge is
 * unavailable.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class CameraEffectSender implements StickerDismissListener {
    public final Effect effect;
    public final SessionInfo info;
    public final Activity activity;

    /**
     * Takes a HostActivity but stores it as a plain Activity, which is all the camera call needs.
     */
    public CameraEffectSender(Effect effect,
                       SessionInfo info,
                       HostActivity activity) {
        this.effect = effect;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        IMMediaServiceInternalBridge bridge = IMMediaServiceInternalBridge.Companion.get();
        if (bridge != null) {
            String conversationId = this.info.getConversationId();
            int chatType = this.info.getChatType();
            String singleChatFromUserId = this.info.getSingleChatFromUserId();
            // The single-chat sender id may be null; an empty string is passed instead so the
            // bridge always gets a non-null value.
            if (singleChatFromUserId == null) {
                singleChatFromUserId = "";
            }
            String sessionTitle = InputCameraHelper.getSessionTitle(this.info);
            // Uses the "dm_camera_effect" source tag and QuoteMode.None; the remaining positional
            // nulls and booleans are passed as fixed values.
            bridge.openEffectCamera(this.activity, conversationId, chatType, singleChatFromUserId, sessionTitle, this.effect, null, "dm_camera_effect", null, null, false, null, null, null, null, null, null, null, false, true, true, true, QuoteMode.None.INSTANCE);
        }
    }
}
