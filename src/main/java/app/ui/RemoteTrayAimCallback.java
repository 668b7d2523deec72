/*
 * Aim callback installed by RemoteGiftTray that adds data-channel updates around entry and exit
 * and forwards every event to the tray's base callback. Entry start publishes the tray's container
 * height under RemoteTrayIndividualContainerHeight, and exit publishes 0 under the same key. In
 * both cases the value is written before the base callback runs, so channel observers see it
 * first. The other phases are pure pass-through.
 */
package app.ui;

import com.bytedance.android.livesdk.RemoteTrayIndividualContainerHeight;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RemoteTrayAimCallback implements TrayAimListener {
    public final RemoteGiftTray tray;

    public RemoteTrayAimCallback(RemoteGiftTray localTray) {
        this.tray = localTray;
    }

    @Override
    public final void onExit() {
        DataChannel dataChannel = this.tray.getDataChannel();
        if (dataChannel != null) {
            // Clears the published height to 0 when the tray exits; with no channel bound, only
            // the base callback runs.
            dataChannel.put(RemoteTrayIndividualContainerHeight.class, 0);
        }
        // Goes through the accessor because calling getAimCallback on the tray would return this
        // wrapper again and recurse.
        TrayAimListener listener = RemoteGiftTray.accessSuperAimCallback(this.tray);
        listener.onExit();
    }

    @Override
    public final void onEntryStart() {
        DataChannel dataChannel = this.tray.getDataChannel();
        if (dataChannel != null) {
            // The height may be 0 if the tray has no container view at this point.
            dataChannel.put(RemoteTrayIndividualContainerHeight.class, this.tray.getContainerHeight());
        }
        TrayAimListener listener = RemoteGiftTray.accessSuperAimCallback(this.tray);
        listener.onEntryStart();
    }

    @Override
    public final void onEntry() {
        TrayAimListener listener = RemoteGiftTray.accessSuperAimCallback(this.tray);
        listener.onEntry();
    }

    @Override
    public final void onFirst() {
        TrayAimListener listener = RemoteGiftTray.accessSuperAimCallback(this.tray);
        listener.onFirst();
    }

    @Override
    public final void onComb() {
        TrayAimListener listener = RemoteGiftTray.accessSuperAimCallback(this.tray);
        listener.onComb();
    }

    @Override
    public final void onShow() {
        TrayAimListener listener = RemoteGiftTray.accessSuperAimCallback(this.tray);
        listener.onShow();
    }
}
