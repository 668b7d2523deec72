/*
 * Listens for instant messages for an enigma widget and turns member messages into an on or off
 * value for comments. Action 43 hands TRUE and action 44 hands FALSE to nU on the widget's data
 * channel, keyed by EnigmaCommentEnableChannel. Every other message type or action is ignored. The
 * widget's tag is the business tag, and delivery is requested as synchronous.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.EnigmaCommentEnableChannel;
import com.bytedance.android.livesdk.impl.revenue.enigma.widget.EnigmaWidget;
import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class EnigmaCommentMessageListener implements OnIMMessageListener {
    public final EnigmaWidget widget;

    @Override
    public final String messageListenerBizTag() {
        return widget.tag;
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    public EnigmaCommentMessageListener(EnigmaWidget enigmaWidget) {
        widget = enigmaWidget;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        if (iMessage instanceof MemberMessage) {
            int action = ((MemberMessage) iMessage).action;
            // Example: action 43 fails this test and takes the else branch, giving TRUE. Action 44
            // gives FALSE. Any other value, such as 45, passes through both checks with no effect.
            if (action != 43) {
                if (action == 44) {
                    // The channel is read from the widget on each message and may be null, in
                    // which case the action is dropped.
                    DataChannel channel = widget.dataChannel;
                    if (channel != null) {
                        channel.nU(EnigmaCommentEnableChannel.class, Boolean.FALSE);
                    }
                }
            } else {
                DataChannel channel2 = widget.dataChannel;
                if (channel2 != null) {
                    channel2.nU(EnigmaCommentEnableChannel.class, Boolean.TRUE);
                }
            }
        }
    }
}
