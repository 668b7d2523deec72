/*
 * Instant-message listener that QuickConnectChannel builds in its own constructor, passing itself
 * as the owner. It reacts only to MGQuickCallAutoApproveMessage with an auto-approve flag of 0. In
 * that case it forwards the message's start time with reason "time_out" to the channel's
 * AutoApproveCallback. Null messages, other message types and nonzero flags are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.MGQuickCallAutoApproveMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class QuickCallMessageListener implements OnIMMessageListener {

    public final QuickConnectChannel channel;

    public QuickCallMessageListener(QuickConnectChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void onMessage(IMessage message) {
        if (message == null) {
            return;
        }
        if (message instanceof MGQuickCallAutoApproveMessage) {
            QuickConnectChannel subject = channel;
            MGQuickCallAutoApproveMessage autoApproveMessage =
                    (MGQuickCallAutoApproveMessage) message;
            // Zero marks the auto-approve end; e.g. flag 0 with start 1000 reports (1000,
            // "time_out"), while flag 1 reports nothing.
            if (autoApproveMessage.quickCallAutoApprove == 0) {
                Logger26.info("QuickConnectMessageChannel",
                        "handleQuickCallAutoApproveMessage, QUICK_CALL_AUTO_APPROVE_END");
                subject.autoApproveCallback.reportAutoApproveEnd(
                        autoApproveMessage.quickCallAutoApproveStartMs, "time_out");
            }
        }
    }

    @Override
    public final String messageListenerBizTag() {
        // Tag identifying this listener to the message SDK when it registers.
        return "quick-connect-message-channel";
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }
}
