/*
 * Reports audio routing and music volume using one lazily fetched AudioManager held in a static
 * field. ensureAudioManager returns true when the manager is still missing, so most queries check
 * it first and return a fallback value. The device-type queries scan the output or input list and
 * turn the first wired, USB or Bluetooth entry into a small code. Two results are rate-limited by
 * timestamps: the Bluetooth name (5 s) and the output type (15 s). The volume ratio uses cached
 * maximum and current levels, and re-reads the current level unless the volume receiver is
 * registered.
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.ss.android.ugc.aweme.api.IDebugConfig;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.math.BigDecimal;
import java.util.Arrays;

public final class MusicAppChecker {

    static {
        // The result is not used
        ServiceManager.get().getService(IDebugConfig.class).isOpen();
    }

    public static AudioManager audioManager;
    /**
     * -1 means not read yet. Once read, the maximum is never read again.
     */
    public static int cachedMaxVolume = -1;
    public static int cachedCurrentVolume = -1;
    public static boolean volumeReceiverRegistered = false;
    public static VolumeChangeReceiver volumeReceiver = null;
    public static long lastDeviceCheckTime = 0L;
    /**
     * Starts at 3, the same value getOutputDeviceType returns when audio is unavailable.
     */
    public static int cachedOutputType = 3;
    public static long lastProductNameTime = 0L;
    /**
     * Keeps the last Bluetooth name found, because a scan that finds no Bluetooth output leaves it
     * as it was.
     */
    public static String bluetoothProductName = "";

    /**
     * Scans at most once every 5 s; the absolute value lets a clock moved backwards also trigger a
     * scan. Wired and USB headsets (types 3, 4, 22) are skipped and the first Bluetooth SCO or
     * A2DP output (7, 8) supplies the name. The timestamp moves on even when the manager is
     * missing.
     */
    public static String getBluetoothProductName() {
        if (Math.abs(System.currentTimeMillis() - lastProductNameTime) > 5000L) {
            if (!ensureAudioManager(AppContextProvider2.getAppContext().getApplicationContext())) {
                AudioDeviceInfo[] devices = audioManager.getDevices(2); // GET_DEVICES_OUTPUTS

                if (devices != null && devices.length >= 1) {
                    int length = devices.length;

                    for (int i = 0; i < length; i++) {
                        AudioDeviceInfo device = devices[i];
                        int type = device.getType();

                        if (type != 3 && type != 4 && type != 22) {
                            if (type == 7 || type == 8) {
                                CharSequence productName = device.getProductName();
                                if (productName != null) {
                                    bluetoothProductName = productName.toString();
                                }
                                break;
                            }
                        }
                    }
                }
            }

            lastProductNameTime = System.currentTimeMillis();
        }

        return bluetoothProductName;
    }

    /**
     * Only the first output device in the list is checked.
     */
    public static String getOutputProductName() {
        if (ensureAudioManager(AppContextProvider2.getAppContext().getApplicationContext())) {
            return "none";
        }

        AudioDeviceInfo[] devices = audioManager.getDevices(2);
        if (devices != null && devices.length >= 1) {
            CharSequence productName = devices[0].getProductName();
            return productName != null ? productName.toString() : "none";
        } else {
            return "none";
        }
    }

    /**
     * The first match in list order wins: wired headset (3) gives 1, USB headset (22) gives 2,
     * Bluetooth (7, 8) gives 3 and no match gives 0. A missing manager or device list gives 4.
     */
    public static int getInputDeviceType() {
        if (ensureAudioManager(AppContextProvider2.getAppContext().getApplicationContext())) {
            return 4;
        } else {
            AudioDeviceInfo[] devices = audioManager.getDevices(1); // GET_DEVICES_INPUTS
            if (devices == null) {
                return 4;
            } else {
                int result = 0;

                int length = devices.length;

                for (int i = 0; i < length; i++) {
                    AudioDeviceInfo device = devices[i];
                    int type = device.getType();

                    if (type == 3) {
                        result = 1;
                        break;
                    }

                    if (type == 22) {
                        result = 2;
                        break;
                    } else if (type == 7 || type == 8) {
                        result = 3;
                        break;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Wired headset or headphones give 4, USB headset gives 5, Bluetooth gives 2 and no match
     * gives 0. A missing manager or list gives 3.
     */
    public static int getOutputDeviceType() {
        if (ensureAudioManager(AppContextProvider2.getAppContext().getApplicationContext())) {
            return 3;
        } else {
            AudioDeviceInfo[] devices = audioManager.getDevices(2);
            if (devices == null) {
                return 3;
            } else {
                int result = 0;

                int length = devices.length;

                for (int i = 0; i < length; i++) {
                    AudioDeviceInfo device = devices[i];
                    int type = device.getType();

                    if (type == 3 || type == 4) {
                        result = 4;
                        break;
                    }

                    if (type == 22) {
                        result = 5;
                        break;
                    } else if (type == 7 || type == 8) {
                        result = 2;
                        break;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Re-queries at most once every 15 s and otherwise returns the stored code.
     */
    public static int getCachedOutputDeviceType() {
        if (Math.abs(System.currentTimeMillis() - lastDeviceCheckTime) > 15000L) {
            cachedOutputType = getOutputDeviceType();
            lastDeviceCheckTime = System.currentTimeMillis();
        }

        return cachedOutputType;
    }

    /**
     * A wired or USB headset gives 1 and Bluetooth gives 2, whichever matching device comes first.
     * No match gives 0 and a missing manager or list gives 3.
     */
    public static int getAudioRouteType(Context context) {
        if (ensureAudioManager(context)) {
            return 3;
        } else {
            AudioDeviceInfo[] devices = audioManager.getDevices(2);
            if (devices == null) {
                return 3;
            } else {
                int result = 0;

                int length = devices.length;

                for (int i = 0; i < length; i++) {
                    AudioDeviceInfo device = devices[i];
                    int type = device.getType();

                    if (type != 3 && type != 4 && type != 22) {
                        if (type == 7 || type == 8) {
                            result = 2;
                            break;
                        }
                    } else {
                        result = 1;
                        break;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Returns -1 when the manager is missing or the read throws.
     */
    public static int getCurrentVolume(Context context) {
        if (ensureAudioManager(context)) {
            return -1;
        } else {
            try {
                return audioManager.getStreamVolume(3); // STREAM_MUSIC
            } catch (Exception e) {
                return -1;
            }
        }
    }

    public static int getMaxVolume(Context context) {
        if (ensureAudioManager(context)) {
            return -1;
        } else {
            if (cachedMaxVolume < 0) {
                cachedMaxVolume = ViewUtils2.getStreamMaxVolume(audioManager, 3);
            }

            return cachedMaxVolume;
        }
    }

    /**
     * For example, current 7 and max 15 give 0.4666…, which rounds half-up to 0.47 at scale 2. If
     * max is 0, the ratio is infinite or NaN, BigDecimal rejects it, and the inner catch returns
     * the unrounded value.
     */
    public static double getVolumeRatio() {
        if (ensureAudioManager(AppContextProvider2.getAppContext().getApplicationContext())) {
            return 0.0;
        } else {
            try {
                if (cachedMaxVolume < 0) {
                    cachedMaxVolume = getMaxVolume(AppContextProvider2.getAppContext().getApplicationContext());
                }

                if (cachedCurrentVolume < 0 || !volumeReceiverRegistered) {
                    cachedCurrentVolume = getCurrentVolume(AppContextProvider2.getAppContext().getApplicationContext());
                }

                double ratio = cachedCurrentVolume * 1.0 / cachedMaxVolume;

                try {
                    return (new BigDecimal(ratio)).setScale(2, 4).doubleValue();
                } catch (Exception e) {
                    return ratio;
                }
            } catch (Exception e) {
                return 0.0;
            }
        }
    }

    public static boolean isMusicPlaying() {
        return audioManager.isMusicActive();
    }

    /**
     * Reads the shared device array from AudioDeviceCache and loops over a copy. Wired headsets or
     * headphones and Bluetooth count as connected, but a USB headset does not.
     */
    public static boolean hasHeadsetConnected(Context context) {
        if (ensureAudioManager(context)) {
            return false;
        } else {
            AudioDeviceInfo[] devices = AudioDeviceCache.cachedDevices;
            if (devices == null) {
                return false;
            } else {
                devices = Arrays.copyOf(devices, devices.length);
                if (devices == null) {
                    return false;
                } else {
                    AudioDeviceInfo[] cachedDevices = devices;
                    int length = devices.length;

                    for (int i = 0; i < length; i++) {
                        AudioDeviceInfo device = cachedDevices[i];
                        int type = device.getType();

                        if (type == 3 || type == 4 || type == 7 || type == 8) {
                            return true;
                        }
                    }

                    return false;
                }
            }
        }
    }

    /**
     * The result is inverted: true means the manager is still unavailable. The lookup is retried
     * on each call until it succeeds.
     */
    public static boolean ensureAudioManager(Context context) {
        if (audioManager == null) {
            try {
                audioManager = (AudioManager) ViewUtils2.getSystemService(context, "audio");
            } catch (Exception e) {
                // Ignore
            }
        }

        return audioManager == null;
    }

    /**
     * The flag is set only after registration succeeds, so a failed attempt lets a later call try
     * again and a successful one makes further calls do nothing.
     */
    public static void registerVolumeReceiver(Context context) {
        if (!volumeReceiverRegistered) {
            try {
                if (ensureAudioManager(context)) {
                    return;
                }

                volumeReceiver = new VolumeChangeReceiver(audioManager);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                ViewUtils2.registerReceiver(context, volumeReceiver, intentFilter);
                volumeReceiverRegistered = true;
            } catch (Exception e) {
                // Ignore
            }
        }
    }
}
