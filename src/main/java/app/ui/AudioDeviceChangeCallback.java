/*
 * Keeps LiveAudioDevicesDetector.deviceCounts as a per-type tally of connected audio devices. Each
 * added device raises the count for its AudioDeviceInfo type. Each removed device lowers it, and
 * the key is dropped once the count would reach zero. The keys are therefore exactly the types
 * still present, so AudioDevicesUpdateTask can judge presence from keys alone. After every add or
 * remove batch, including a null one, AudioDevicesUpdateTask.instance is passed to
 * MainThreadPoster6.post.
 */
package app.ui;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import com.bytedance.android.livesdk.broadcast.utils.LiveAudioDevicesDetector;

import java.util.concurrent.ConcurrentHashMap;

public final class AudioDeviceChangeCallback extends AudioDeviceCallback {
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        if (addedDevices != null) {
            for (AudioDeviceInfo device : addedDevices) {
                ConcurrentHashMap<Integer, Integer> counts = LiveAudioDevicesDetector.deviceCounts;
                int type = device.getType();
                Integer currentCount = LiveAudioDevicesDetector.deviceCounts.get(device.getType());
                // A type not yet in the map starts from zero, so two devices of one type added
                // together leave a count of 2.
                counts.put(type, Integer.valueOf((currentCount != null ? currentCount.intValue() : 0) + 1));
            }
        }
        MainThreadPoster6.post(AudioDevicesUpdateTask.instance);
    }

    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        if (removedDevices != null) {
            for (AudioDeviceInfo device : removedDevices) {
                ConcurrentHashMap<Integer, Integer> counts = LiveAudioDevicesDetector.deviceCounts;
                Integer currentCount = LiveAudioDevicesDetector.deviceCounts.get(device.getType());
                if (currentCount != null) {
                    int count = currentCount.intValue() - 1;
                    if (count > 0) {
                        counts.put(device.getType(), Integer.valueOf(count));
                    } else {
                        counts.remove(Integer.valueOf(device.getType()));
                    }
                } else {
                    counts.remove(Integer.valueOf(device.getType()));
                }
            }
        }
        MainThreadPoster6.post(AudioDevicesUpdateTask.instance);
    }
}
