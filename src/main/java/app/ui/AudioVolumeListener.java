/*
 * Publishes each volume level it receives into a DataChannel as a MultiGuestAudioVolumeEvent,
 * using the channel fixed at construction.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestAudioVolumeEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class AudioVolumeListener implements VolumeCallback {
    public final DataChannel channel;

    @Override
    public final void onVolumeChanged(int i) {
        DataChannel dataChannel = this.channel;
        // A null channel drops the update instead of failing, so a listener built without a
        // channel is harmless.
        if (dataChannel != null) {
            dataChannel.put(MultiGuestAudioVolumeEvent.class, Integer.valueOf(i));
        }
    }

    public AudioVolumeListener(DataChannel dataChannel) {
        this.channel = dataChannel;
    }
}
