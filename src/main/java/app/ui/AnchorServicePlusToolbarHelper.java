/*
 * Loads the anchor's service-plus toolbar when the room's smbInfo has optInStatus 1. When that
 * fails and the LivePcsSmbEntranceOpt setting is on, it waits for state-sync messages and retries.
 * loadBehavior makes the first attempt and, on failure, registers one static listener on the
 * channel's message manager for S_M_B_STATE_SYNC. unloadBehavior detaches that listener and clears
 * the field. Because the field is static, a repeat load before unload reuses the listener built
 * with the first room and channel.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.livesetting.pcs.LivePcsSmbEntranceOpt;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class AnchorServicePlusToolbarHelper {
    /**
     * Shared by every call; created once in loadBehavior and set back to null only by
     * unloadBehavior.
     */
    public static AnchorSmbStateListener listener;

    public static void loadBehavior(Room room, DataChannel dataChannel) {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append("loadServicePlusAnchorToolbarBehavior enter ");
        LivePcsSmbEntranceOpt livePcsSmbEntranceOpt = LivePcsSmbEntranceOpt.INSTANCE;
        Logger26.log("PcsAnchorServicePlusToolbarHelper", StringBuilderUtils.build(stringBuilder.append(livePcsSmbEntranceOpt.getValue())));
        // With the setting off, a failed attempt is final and no listener is registered.
        if (!livePcsSmbEntranceOpt.getValue()) {
            tryLoadBehavior(room, dataChannel);
            return;
        }

        Logger26.log("PcsAnchorServicePlusToolbarHelper", "tryLoadServicePlusAnchorToolbarBehavior call");
        // A successful load returns here, so no listener is added.
        if (tryLoadBehavior(room, dataChannel)) return;

        Logger26.log("PcsAnchorServicePlusToolbarHelper", "tryLoadServicePlusAnchorToolbarBehavior false");
        IMessageManager messageManager = dataChannel.get(MessageManagerKey.class);
        // Without a message manager in the channel nothing can retry later, so the method stops.
        if (messageManager == null) return;
        Logger26.log("PcsAnchorServicePlusToolbarHelper", "messageManager not null");

        if (listener == null) {
            Logger26.log("PcsAnchorServicePlusToolbarHelper", "messageListener null");
            listener = new AnchorSmbStateListener(room, dataChannel);
        }

        Logger26.log("PcsAnchorServicePlusToolbarHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("addMessageListener ").append(listener)));
        // If loadBehavior runs twice before unload, the same listener instance is passed to
        // addMessageListener again.
        messageManager.addMessageListener(MessageType2.S_M_B_STATE_SYNC.getIntType(), listener);
    }

    public static boolean tryLoadBehavior(Room r, DataChannel dataChannel) {
        // Returns true only when smbInfo exists and optInStatus is exactly 1; a value such as 0 or
        // 2 returns false and loads nothing.
        if (r == null || r.smbInfo == null) return false;
        if (r.smbInfo.optInStatus != 1) return false;

        // Service-plus is prepared before the toolbar is loaded into the channel.
        ServiceLocator26.getService(IPcsService.class).prepareServicePlus();
        PinCardManager2.loadAnchorToolbar(dataChannel);
        return true;
    }

    public static void unloadBehavior(DataChannel dataChannel) {
        IMessageManager messageManager = dataChannel.get(MessageManagerKey.class);
        Logger26.log("PcsAnchorServicePlusToolbarHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("unloadServicePlusAnchorToolbarBehavior enter ").append(messageManager).append(' ').append(listener)));
        // Removal needs both the listener and the manager; the field is still cleared below either
        // way.
        if (listener != null) {
            Logger26.log("PcsAnchorServicePlusToolbarHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("removeMessageListener ").append(listener)));
            if (messageManager != null) {
                messageManager.removeMessageListener(listener);
            }
        }
        Logger26.log("PcsAnchorServicePlusToolbarHelper", "removeMessageListener null");
        // Cleared even when no manager was found, so the next loadBehavior builds a fresh
        // listener.
        listener = null;
    }

}
