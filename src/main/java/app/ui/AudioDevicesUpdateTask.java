/*
 * Recomputes headset and Bluetooth presence from the keys of
 * LiveAudioDevicesDetector.deviceCounts, ignoring the counts themselves, and publishes only what
 * changed. A first pass runs only while isRecordingAudio: it stores wired, Bluetooth-headset and
 * A2DP flags in the echo fields, tells EchoModeManager whether echo applies, and logs the result.
 * A second pass always runs, updates hasWiredHeadset and hasBluetoothHeadset, calls listeners on
 * change, and fires the echo data callbacks when the combined any-device flag flips.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.utils.LiveAudioDevicesDetector;

import java.util.Map;

public final class AudioDevicesUpdateTask implements Runnable {
    public static final AudioDevicesUpdateTask instance = new AudioDevicesUpdateTask();

    /**
     * Wraps the update in a trace section. A throwable that ExceptionFilter.isHandled accepts is
     * swallowed, and any other is rethrown.
     */
    public final void run() {
        TraceLogger.begin("LiveAudioDevicesDetector@431e.onDevicesChanged$1");
        try {
            updateAudioDevices();
        } catch (Throwable t) {
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceLogger.end("LiveAudioDevicesDetector@431e.onDevicesChanged$1");
    }

    public static void updateAudioDevices() {
        boolean hasWiredHeadset = false;
        boolean hasBluetoothHeadset = false;
        boolean hasBluetoothA2dp = false;

        if (LiveAudioDevicesDetector.isRecordingAudio) {
            for (Map.Entry<Integer, Integer> entry : LiveAudioDevicesDetector.deviceCounts.entrySet()) {
                int type = entry.getKey();
                // Types are AudioDeviceInfo.getType values. 3, 4 and 22 (wired headset, wired
                // headphones, USB headset) count as wired. 7, 23 and 26 (Bluetooth SCO, hearing
                // aid, BLE headset) count as Bluetooth headset. 8 (A2DP) is tracked on its own,
                // and every other type is ignored.
                if (type != 3 && type != 4) {
                    if (type == 7) {
                        hasBluetoothHeadset = true;
                    } else if (type == 8) {
                        hasBluetoothA2dp = true;
                    } else if (type != 22) {
                        if (type == 23 || type == 26) {
                            hasBluetoothHeadset = true;
                        }
                    } else {
                        hasWiredHeadset = true;
                    }
                } else {
                    hasWiredHeadset = true;
                }
            }

            boolean changed = false;
            if (LiveAudioDevicesDetector.echoHasWiredHeadset != hasWiredHeadset) {
                LiveAudioDevicesDetector.echoHasWiredHeadset = hasWiredHeadset;
                changed = true;
            }

            if (LiveAudioDevicesDetector.echoHasBluetoothHeadset != hasBluetoothHeadset) {
                LiveAudioDevicesDetector.echoHasBluetoothHeadset = hasBluetoothHeadset;
                changed = true;
            }

            if (LiveAudioDevicesDetector.echoHasBluetoothA2dp != hasBluetoothA2dp) {
                LiveAudioDevicesDetector.echoHasBluetoothA2dp = hasBluetoothA2dp;
                changed = true;
            }
            // EchoModeManager is called only when one of the three stored flags changed, so a
            // rerun with the same device set issues nothing. For example, a wired headset alone
            // gives updateEchoState(true, false, false) if echo is available, and then adding an
            // A2DP device turns echo off.
            if (changed) {
                EchoModeManager manager = EchoModeManager.INSTANCE;
                // echo is only enabled for a wired headset alone
                if (hasWiredHeadset && !hasBluetoothHeadset && !hasBluetoothA2dp && manager.isEchoAvailable()) {
                    manager.updateEchoState(true, false, false);
                } else {
                    manager.updateEchoState(false, false, false);
                }
            }

            String msg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("updateEchoDataStatus, ")
                    .append("hasWiredHeadset: ").append(hasWiredHeadset)
                    .append(", hasBluetoothHeadset: ").append(hasBluetoothHeadset)
                    .append(", hasBluetoothA2dp: ").append(hasBluetoothA2dp));
            Logger26.info("BroadcastAudioDevicesDetector", msg);
        }

        // Reuses the flags for a second classification in which A2DP (8) also counts as Bluetooth,
        // so these results can differ from the echo fields set above.
        hasWiredHeadset = false;
        hasBluetoothHeadset = false;
        for (Map.Entry<Integer, Integer> entry : LiveAudioDevicesDetector.deviceCounts.entrySet()) {
            int type = entry.getKey();
            if (type == 3) {
                hasWiredHeadset = true;
            } else if (type == 22) {
                hasWiredHeadset = true;
            } else if (type == 26) {
                hasBluetoothHeadset = true;
            } else if (type != 4) {
                if (type == 7 || type == 8) {
                    hasBluetoothHeadset = true;
                } else if (type == 23) {
                    hasBluetoothHeadset = true;
                }
            } else {
                hasWiredHeadset = true;
            }
        }

        // Stored flags change, and listeners are called, only on a real transition.
        // onWiredHeadsetChanged receives the new value, while onBluetoothChanged gets no argument.
        if (LiveAudioDevicesDetector.hasWiredHeadset != hasWiredHeadset) {
            LiveAudioDevicesDetector.hasWiredHeadset = hasWiredHeadset;
            for (AudioDeviceListener listener : LiveAudioDevicesDetector.listeners) {
                listener.onWiredHeadsetChanged(hasWiredHeadset);
            }
        }
        if (LiveAudioDevicesDetector.hasBluetoothHeadset != hasBluetoothHeadset) {
            LiveAudioDevicesDetector.hasBluetoothHeadset = hasBluetoothHeadset;
            for (AudioDeviceListener listener : LiveAudioDevicesDetector.listeners) {
                listener.onBluetoothChanged();
            }
        }

        // Compares against the previous combined flag so the echo data callbacks fire once per
        // edge. Going from no headset to one fires onEchoDataEnabled, and losing the last one
        // fires onEchoDataDisabled.
        boolean hadAnyDevice = LiveAudioDevicesDetector.hasAnyDevice;
        boolean hasAnyDevice = LiveAudioDevicesDetector.hasWiredHeadset || LiveAudioDevicesDetector.hasBluetoothHeadset;
        LiveAudioDevicesDetector.hasAnyDevice = hasAnyDevice;
        if (hasAnyDevice) {
            if (!hadAnyDevice) {
                for (AudioDeviceListener listener : LiveAudioDevicesDetector.listeners) {
                    listener.onEchoDataEnabled();
                }
            }
        } else if (hadAnyDevice) {
            for (AudioDeviceListener listener : LiveAudioDevicesDetector.listeners) {
                listener.onEchoDataDisabled();
            }
        }
    }
}
