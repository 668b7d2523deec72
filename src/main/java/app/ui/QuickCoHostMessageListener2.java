/*
 * Filters incoming IM messages for the quick co-host flow and forwards relevant LinkMessages to a
 * LinkMessageHandler. Forwarding is posted to the main thread as a MessageRunnable tagged with a
 * code for the kind seen. Message type 16 is forwarded with 113 and logged first. Type 201 is
 * forwarded with 114 only when LiveMatchTeamPairSetting is enabled and the random-match source
 * type is 57 or 59. Every other message, and every non-LinkMessage, is ignored.
 */
package app.ui;

import app.lambda.MessageRunnable;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.random_linkmic_message.LinkerRandomMatchContent;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class QuickCoHostMessageListener2 implements OnIMMessageListener {

    public final LinkMessageHandler linkMessageHandler;

    public QuickCoHostMessageListener2(LinkMessageHandler linkMessageHandler) {
        this.linkMessageHandler = linkMessageHandler;
    }

    @Override
    public String messageListenerBizTag() {
        return "QuickCoHostMessageManager";
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    /**
     * Null input and objects that are not LinkMessage fall through without any logging.
     */
    @Override
    public void onMessage(IMessage iMessage) {
        Long sourceType;
        LinkMessageHandler linkMessageHandler = this.linkMessageHandler;
        if (iMessage != null && (iMessage instanceof LinkMessage)) {
            LinkMessage linkMessage = (LinkMessage) iMessage;
            int messageType = linkMessage.messageType;
            if (messageType == 16) {
                String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onMessage messageId = ").append(linkMessage.getMessageId()));
                Logger26.debug("QuickCoHostMessageManager", build);
                MainThreadRunner7.runOnMainThread(new MessageRunnable(linkMessageHandler, iMessage, 113));
            } else if (messageType == 201) {
                // With the setting off, a type 201 message is only logged and never forwarded.
                if (LiveMatchTeamPairSetting.INSTANCE.isEnable()) {
                    LinkerRandomMatchContent linkerRandomMatchContent = linkMessage.randomMatchContent;
                    if (linkerRandomMatchContent != null) {
                        // The source type is boxed only for the log line and is null when there is
                        // no random-match content.
                        sourceType = Long.valueOf(linkerRandomMatchContent.sourceType);
                    } else {
                        sourceType = null;
                    }
                    Logger26.debug("QuickCoHostMessageManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onMessage messageId = ").append(linkMessage.getMessageId()).append(", sourceType = ").append(sourceType)));
                    // Source type 57 forwards with code 114 and returns. Any other 201 message
                    // falls through to the check for 59 below.
                    int currentType = linkMessage.messageType;
                    if (currentType == 201) {
                        LinkerRandomMatchContent linkerRandomMatchContent2 = linkMessage.randomMatchContent;
                        if (linkerRandomMatchContent2 != null && linkerRandomMatchContent2.sourceType == 57) {
                            MainThreadRunner7.runOnMainThread(new MessageRunnable(linkMessageHandler, iMessage, 114));
                            return;
                        }
                    } else if (currentType != 201) {
                        return;
                    }
                    LinkerRandomMatchContent linkerRandomMatchContent3 = linkMessage.randomMatchContent;
                    // Source type 59 is forwarded with the same code 114. Any other value, for
                    // example 58, or absent content, is dropped after the log line.
                    if (linkerRandomMatchContent3 != null && linkerRandomMatchContent3.sourceType == 59) {
                        MainThreadRunner7.runOnMainThread(new MessageRunnable(linkMessageHandler, iMessage, 114));
                    }
                } else {
                    Logger26.debug("QuickCoHostMessageManager", "team pair is not enabled");
                }
            }
        }
    }
}
