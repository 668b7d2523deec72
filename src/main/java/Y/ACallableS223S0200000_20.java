/*
 * Runs one of five deferred operations, chosen by switchingField, on the receiver and argument
 * given to the constructor. Each operation is wrapped in a TraceSection that is begun and ended
 * under the same label. Case 0 reports an error through a NetworkInitTask and returns
 * Unit.INSTANCE. Cases 1 to 4 drive the audio capture of a TEBufferedAudioCaptureRecorder
 * (release, init, stop, start) and return an Integer. Any other selector returns null without
 * tracing.
 */
package Y;

import app.ui.EncodedText;
import shared.TraceSection;
import app.ui.ApiCallHooks;
import shared.TEBufferedAudioCaptureRecorder;

import com.bytedance.bpea.basics.Cert;
import com.ss.android.ugc.aweme.net.NetworkInitTask;
import com.ss.android.vesdk.VEAudioCaptureSettings;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS223S0200000_20 implements Callable {
    // Selects which of the merged bodies call() runs.
    public final int switchingField;
    /**
     * Both objects are cast in call() to the types the selected case expects, so a non-null
     * receiver or argument of another type throws ClassCastException there.
     */
    public Object receiver;
    public Object argument;

    /**
     * Stores the selector and both objects unchanged; nothing is checked until call() casts them.
     */
    public ACallableS223S0200000_20(Object obj, Object obj2, int i) {
        this.switchingField = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        int i = this.switchingField;
        if (i == 0) {
            // The begin and end labels must match exactly, so that the section opened here is the
            // one closed before returning.
            TraceSection.begin("NetworkInitTask@431c.setDefaultRxErrorHandler$2");
            String str = "RxJavaPlugins.setErrorHandler failed!";
            ((NetworkInitTask) this.receiver).reportError((String) str, (Throwable) this.argument);
            Unit unit = Unit.INSTANCE;
            TraceSection.end("NetworkInitTask@431c.setDefaultRxErrorHandler$2");
            return unit;
        } else if (i == 1) {
            TEBufferedAudioCaptureRecorder recorder = (TEBufferedAudioCaptureRecorder) this.receiver;
            Cert cert = (Cert) this.argument;
            TraceSection.begin("TEBufferedAudioCaptureRecorder@bec1.unInit$1L");
            // The release result is ignored; 0 is always reported.
            recorder.audioCapture.release(cert);
            Integer result = 0;
            TraceSection.end("TEBufferedAudioCaptureRecorder@bec1.unInit$1L");
            return result;
        } else if (i == 2) {
            TEBufferedAudioCaptureRecorder recorder2 = (TEBufferedAudioCaptureRecorder) this.receiver;
            VEAudioCaptureSettings vEAudioCaptureSettings = (VEAudioCaptureSettings) this.argument;
            TraceSection.begin("TEBufferedAudioCaptureRecorder@bec1.init$1L");
            // The Integer from init is returned as it is, unlike release in case 1.
            Integer result2 = recorder2.audioCapture.init(vEAudioCaptureSettings);
            TraceSection.end("TEBufferedAudioCaptureRecorder@bec1.init$1L");
            return result2;
        } else if (i == 3) {
            TEBufferedAudioCaptureRecorder recorder3 = (TEBufferedAudioCaptureRecorder) this.receiver;
            Cert cert2 = (Cert) this.argument;
            TraceSection.begin("TEBufferedAudioCaptureRecorder@bec1.stopRecording$1L");
            Integer result3 = recorder3.audioCapture.stop(cert2);
            TraceSection.end("TEBufferedAudioCaptureRecorder@bec1.stopRecording$1L");
            return result3;
        } else if (i != 4) {
            return null;
        } else {
            TEBufferedAudioCaptureRecorder recorder4 = (TEBufferedAudioCaptureRecorder) this.receiver;
            Cert cert3 = (Cert) this.argument;
            TraceSection.begin("TEBufferedAudioCaptureRecorder@bec1.startRecording$1L");
            // Unlike stop and release, start goes through ApiCallHooks.startAudioCapture, which
            // gets the capture object, the Cert and an EncodedText value; its Integer is returned.
            Integer result4 = ApiCallHooks.startAudioCapture(recorder4.audioCapture, cert3, new EncodedText("dzBzEhEpEcvSUUUuTBbKcpY6ijp3WGEeSGHgTXcCZ9lyF5PvzmOv4kJrWiEn3Hpcu7IJkFUYfbo=", null));
            TraceSection.end("TEBufferedAudioCaptureRecorder@bec1.startRecording$1L");
            return result4;
        }
    }
}
