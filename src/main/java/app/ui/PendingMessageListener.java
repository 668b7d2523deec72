/*
 * Sits between the IM message manager and the public-screen listener and buffers incoming messages
 * until a listener is attached. onMessage forwards a message directly once messageListener is set
 * and queues it otherwise. attachListener installs the first listener, replays the queue filtered
 * by a setting, replays queued ids to the callback and then empties both lists. Registration with
 * the manager happens only while messageManager is non-null.
 */
package app.ui;

import Y.AObjectS359S0100000_32;

import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenFastScrollReleaseTypeSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.ArrayList;
import java.util.List;

public final class PendingMessageListener implements PublicScreenListenerHolder, OnIMMessageListener, MessageTypeRegistry {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Only reported through isEnabled; it does not change how messages are buffered or forwarded.
     */
    public final boolean enabled;
    public final List<IMessage> pendingMessages;
    public final List<Integer> pendingIds;
    public OnIMMessageListener messageListener;
    public IMessageManager messageManager;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void clearListener() {
        // After clearing, incoming messages are buffered again until the next attachListener call.
        this.messageListener = null;
    }

    // Delivers the messages and ids buffered before a listener was attached.
    @Override
    public final void attachListener(OnIMMessageListener onIMMessageListener, AObjectS359S0100000_32 idCallback) {
        // A second attach while a listener is set is ignored entirely, including its id callback.
        // Call clearListener first to replace the listener.
        if (this.messageListener == null) {
            this.messageListener = onIMMessageListener;
            for (IMessage iMessage : this.pendingMessages) {
                // The setting is read again for every buffered message. Example: the setting holds
                // A and B and the buffer holds messages named A and C. Only A is forwarded, and C
                // is dropped when the buffer is cleared below.
                String[] value = LivePublicScreenFastScrollReleaseTypeSetting.INSTANCE.getValue();
                if (ArrayUtils.contains(iMessage.getMethodName(), value)) {
                    onIMMessageListener.onMessage(iMessage);
                }
            }
            for (Integer num : this.pendingIds) {
                idCallback.invoke(num.intValue());
            }
            // Both lists are emptied only after the replay, so this attach delivers each queued id
            // and each matching message once.
            this.pendingMessages.clear();
            this.pendingIds.clear();
        }
    }

    @Override
    public final void registerMessageType(int i2) {
        IMessageManager iMessageManager = this.messageManager;
        if (iMessageManager != null) {
            iMessageManager.addMessageListener(i2, this);
        }
    }

    @Override
    public final void registerStickyMessageType(int i2) {
        IMessageManager iMessageManager = this.messageManager;
        if (iMessageManager != null) {
            iMessageManager.addStickyMessageListener(i2, this);
        }
    }

    @Override
    public final void destroy() {
        IMessageManager iMessageManager = this.messageManager;
        if (iMessageManager != null) {
            iMessageManager.removeMessageListener(this);
        }
    }

    @Override // com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
    public final String messageListenerBizTag() {
        return "public_screen";
    }

    @Override // com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override // com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
    public final void onMessage(IMessage iMessage) {
        // Null messages are dropped. Otherwise the message goes straight to the listener or, if
        // none is attached, onto pendingMessages in arrival order.
        if (iMessage != null) {
            OnMessageListener onMessageListener = this.messageListener;
            if (onMessageListener == null) {
                this.pendingMessages.add(iMessage);
            } else {
                onMessageListener.onMessage(iMessage);
            }
        }
    }

    /**
     * Both buffers start empty, and messageListener and messageManager start null.
     */
    public PendingMessageListener(DataChannel dataChannel, boolean enabled) {
        this.enabled = enabled;
        this.pendingMessages = new ArrayList();
        this.pendingIds = new ArrayList();
    }
}
