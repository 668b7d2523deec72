/*
 * Audio device callback that, whenever devices are added or removed, asks AudioManagerWrapper2 to
 * re-read the device list in the background.
 */
package app.ui;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceChangeListener extends AudioDeviceCallback {
    public AudioDeviceChangeListener() {
        super();
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] deviceList) {
        AudioManagerWrapper2.refreshAudioDevices();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] deviceList) {
        AudioManagerWrapper2.refreshAudioDevices();
    }
}
