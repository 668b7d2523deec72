/*
 * Turns incoming avatar messages into callbacks. Each message is matched by its runtime type and
 * forwarded to every non-null listener in the owning channel's list, and a report deletion also
 * clears the avatar cache afterwards. Messages of any other type fall through and are ignored.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.concurrent.CopyOnWriteArrayList;

import webcast.im.AvatarGenerateResultMessage;
import webcast.im.AvatarReportDeleteMessage;
import webcast.im.AvatarStyleResultMessage;

public final class AvatarMessageListener implements OnIMMessageListener {
    public final AvatarChannel avatarChannel;

    public AvatarMessageListener(AvatarChannel avatarChannel) {
        this.avatarChannel = avatarChannel;
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public String messageListenerBizTag() {
        return "avatar-message-channel";
    }

    @Override
    public void onMessage(IMessage iMessage) {
        if (iMessage == null) {
            return;
        }
        if (iMessage instanceof AvatarStyleResultMessage) {
            AvatarStyleResultMessage styleMessage = (AvatarStyleResultMessage) iMessage;
            // The CopyOnWriteArrayList iterator walks a snapshot, so a listener added or removed
            // during a callback does not change the current loop.
            CopyOnWriteArrayList<AvatarListener> listeners = this.avatarChannel.listeners;
            if (listeners != null) {
                for (AvatarListener avatarListener : listeners) {
                    if (avatarListener != null) {
                        // A fresh StyleResult is built for each listener, so no two listeners
                        // share one instance; with three listeners, three objects are made from
                        // the same message fields.
                        avatarListener.onStyleResult(new StyleResult(styleMessage.taskId, styleMessage.styleId, styleMessage.originImageUri, styleMessage.image, styleMessage.status, styleMessage.statusMessage));
                    }
                }
            }
        } else if (iMessage instanceof AvatarGenerateResultMessage) {
            AvatarGenerateResultMessage generateMessage = (AvatarGenerateResultMessage) iMessage;
            CopyOnWriteArrayList<AvatarListener> listeners = this.avatarChannel.listeners;
            if (listeners != null) {
                for (AvatarListener avatarListener : listeners) {
                    if (avatarListener != null) {
                        // The avatar object itself is passed on, so every listener receives the
                        // same instance.
                        avatarListener.onAvatarGenerated(generateMessage.avatar);
                    }
                }
            }
        } else if (iMessage instanceof AvatarReportDeleteMessage) {
            AvatarReportDeleteMessage deleteMessage = (AvatarReportDeleteMessage) iMessage;
            CopyOnWriteArrayList<AvatarListener> listeners = this.avatarChannel.listeners;
            if (listeners != null) {
                for (AvatarListener avatarListener : listeners) {
                    if (avatarListener != null) {
                        avatarListener.onAvatarReportDeleted(new ReportResult(deleteMessage.avatarId, deleteMessage.avatarOwnerUserId));
                    }
                }
            }
            // Runs only after all listeners have been told of the deletion, and runs even when the
            // list is empty.
            AvatarCache.clear();
        }
    }
}
