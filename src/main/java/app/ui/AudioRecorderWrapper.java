/*
 * Wraps a VEAudioRecorder, tracks whether a recording is under way, and calls a security check
 * service before each start and stop. initRecorder sets the output path, default encode settings
 * and mode. start and stop then choose the recorder overload by whether a Cert is passed.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.IToolsCameraAudioSecurityCheckService;
import com.ss.android.vesdk.VEAudioEncodeSettings;
import com.ss.android.vesdk.VEAudioRecorder;

public final class AudioRecorderWrapper {
    public boolean recording;
    public boolean active;
    public final VEAudioRecorder recorder = new VEAudioRecorder();

    public AudioRecorderWrapper() {
    }

    public static void initRecorder(AudioRecorderWrapper audioRecorderWrapper, String path, int mode) {
        VEAudioEncodeSettings build = new VEAudioEncodeSettings.Builder().Build();
        audioRecorderWrapper.recorder.init(path, build, mode);
    }

    /**
     * The recording flag is set before the recorder is called, whatever code the recorder returns.
     * A null cert selects the overload that takes no Cert.
     */
    public final int start(int first, int second, Cert cert) {
        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService.class).LIZIZ();
        this.recording = true;
        if (cert == null) {
            return this.recorder.startRecord(1.0f, first, second);
        }
        return this.recorder.startRecord(1.0f, first, second, cert);
    }

    public final long stop(Cert cert) {
        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService.class).LIZJ();
        this.recording = false;
        if (cert == null) {
            return this.recorder.stopRecord();
        }
        return this.recorder.stopRecord(cert);
    }
}
