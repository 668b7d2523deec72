/*
 * Publishes volume changes to the owner's DataChannel as a MultiGuestAudioVolumeEvent, reading the
 * channel from the owner on each call so that a channel set later is picked up.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestAudioVolumeEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class AudioVolumeRelay implements VolumeCallback {
    public final AudioOwner owner;

    @Override
    public final void onVolumeChanged(int i) {
        DataChannel dataChannel = this.owner.dataChannel;
        // While the owner has no channel, each update is dropped.
        if (dataChannel != null) {
            dataChannel.put(MultiGuestAudioVolumeEvent.class, Integer.valueOf(i));
        }
    }

    public AudioVolumeRelay(AudioOwner audioOwner) {
        this.owner = audioOwner;
    }
}
