/*
 * Wires message listeners onto the message manager in a LivePreviewPlayerVM's room data, and
 * removes them again. registerIM first makes sure the manager is initialised. It then adds the
 * listener for each message type, as sticky or plain depending on the pair's Boolean, and finally
 * calls needMessage. unregisterIM removes the listener and then stops messages with a configured
 * delay. Room data and the manager are read from the view model again at each step, and a null one
 * silently skips that step.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.message.LiveMessagePreviewSetting;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import java.util.List;

import kotlin.Pair;

public final class ImListenerRegistrar implements PlayerListListener {
    public final LivePreviewPlayerVM this$0;

    public ImListenerRegistrar(LivePreviewPlayerVM livePreviewPlayerVM) {
        this.this$0 = livePreviewPlayerVM;
    }

    @Override
    public final void registerIM(List list, ImMessageListener imMessageListener) {
        LiveLog.log("ttlive_preview_LivePreviewPlayerVM", "registerIM");
        // An empty list does nothing at all: no initialisation, no registration and no needMessage
        // call.
        if (!list.isEmpty()) {
            PreviewLiveContextData roomData = this.this$0.getRoomData();
            if (roomData != null) {
                // Initialisation runs before any listener is added. The loop then reads
                // messageManager from the room data again for each pair.
                LiveRoomUtils.initMessageManager(roomData);
            }
            // Each element must be a kotlin Pair of a Number message type and a Boolean sticky
            // flag. Other shapes throw ClassCastException, and a null flag throws on unboxing. For
            // example, Pair(5, true) adds a sticky listener for type 5, and Pair(7, false) adds a
            // plain one.
            for (Pair pair : (List<Pair>) list) {
                if ((Boolean) pair.getSecond()) {
                    PreviewLiveContextData roomData2 = this.this$0.getRoomData();
                    if (roomData2 != null) {
                        IMessageManager messageManager = roomData2.messageManager;
                        if (messageManager != null) {
                            messageManager.addStickyMessageListener(((Number) pair.getFirst()).intValue(), imMessageListener);
                        }
                    }
                } else {
                    PreviewLiveContextData roomData3 = this.this$0.getRoomData();
                    if (roomData3 != null) {
                        IMessageManager messageManager = roomData3.messageManager;
                        if (messageManager != null) {
                            messageManager.addMessageListener(((Number) pair.getFirst()).intValue(), imMessageListener);
                        }
                    }
                }
            }
            PreviewLiveContextData roomData4 = this.this$0.getRoomData();
            if (roomData4 != null) {
                IMessageManager messageManager = roomData4.messageManager;
                if (messageManager != null) {
                    // needMessage is called once, after every pair has been handled.
                    messageManager.needMessage();
                }
            }
        }
    }

    @Override
    public final void unregisterIM(ImMessageListener imMessageListener) {
        LiveLog.log("ttlive_preview_LivePreviewPlayerVM", "unRegisterIM");
        PreviewLiveContextData roomData = this.this$0.getRoomData();
        if (roomData != null) {
            IMessageManager messageManager = roomData.messageManager;
            if (messageManager != null) {
                // The listener is removed before stopMessage is called.
                messageManager.removeMessageListener(imMessageListener);
            }
        }
        PreviewLiveContextData roomData2 = this.this$0.getRoomData();
        if (roomData2 != null) {
            IMessageManager messageManager = roomData2.messageManager;
            if (messageManager != null) {
                // The delay is read from LiveMessagePreviewSetting's current value at the moment
                // of unregistering.
                messageManager.stopMessage(new StopMessageConfig(true, true, LiveMessagePreviewSetting.INSTANCE.getValue().getStopDisconnectWsDelay()));
            }
        }
    }
}
