/*
 * Holds the system audio service and a static slot for the current audio devices. Class
 * initialization looks up the audio service through the app context, starts one refresh, then
 * registers AudioDeviceChangeListener so later device changes trigger another refresh. Because the
 * handler passed is null, callbacks arrive on the main looper.
 */
package app.ui;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.ss.android.ugc.aweme.api.IAppContextManagerService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class AudioManagerWrapper2 {
    public static final AudioManagerWrapper2 instance = new AudioManagerWrapper2();

    public static AudioDeviceInfo[] currentDevices;
    public static final AudioManager audioManager =
            (AudioManager) ViewUtils5.getSystemService(ServiceManager.get().getService(IAppContextManagerService.class).getApplicationContext(), "audio");

    static {
        refreshAudioDevices();
        audioManager.registerAudioDeviceCallback(new AudioDeviceChangeListener(), null);
    }

    /**
     * Launches UpdateAudioDevicesTask on a new IO-dispatcher scope and returns at once, so the
     * refresh has not finished when this call returns.
     */
    public static void refreshAudioDevices() {
        CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                new UpdateAudioDevicesTask(null), 3);
    }

}
