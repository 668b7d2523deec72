/*
 * Message filter whose result depends only on a broadcast setting and the user's role, never on
 * the message itself.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastLiveAudienceIntroSetting;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class AudienceIntroMessageFilter implements MessageFilter2 {

    @Override
    public final boolean filter(IMessage iMessage, MessageContext3 messageContext3) {
        // Returns false when the audience-intro setting is not disabled or the data channel marks
        // the user as anchor. Returns true only when the setting is disabled for a non-anchor.
        if (!BroadcastLiveAudienceIntroSetting.INSTANCE.disable() || LiveUtilsKt.isAnchor(messageContext3.dataChannel)) {
            return false;
        }
        return true;
    }
}
