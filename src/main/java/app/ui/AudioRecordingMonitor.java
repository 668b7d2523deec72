/*
 * Turns audio recording configuration changes into session-interrupt reports. It reads the first
 * configuration in the list and, on API 29 and above, posts a SessionInterruptTask onto the owning
 * service's handler, carrying whether that client is silenced. The owner is held weakly, so this
 * callback neither keeps it alive nor reports once it has been collected.
 */
package app.ui;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.Build;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public final class AudioRecordingMonitor extends AudioManager.AudioRecordingCallback {
    public final WeakReference<ErrorState15> owner;

    public AudioRecordingMonitor(ErrorState15 owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public final void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        super.onRecordingConfigChanged(configs);
        if (configs.size() > 0) {
            AudioRecordingConfiguration config = ListProtector.get(configs, 0);
            // isClientSilenced() exists only from API 29, so older devices produce no report.
            if (Build.VERSION.SDK_INT >= 29) {
                boolean interrupt;
                ErrorState15 logService = owner.get();
                if (logService != null && config != null) {
                    interrupt = config.isClientSilenced();
                    long currentTime = TimeUtils.nativeNanoTime() / 1000000L;
                    long sessionId = System.currentTimeMillis();
                    ViewUtils2.postToHandler(logService.handler, new SessionInterruptTask(logService, sessionId, currentTime, interrupt));
                }
            }
        }
    }
}
