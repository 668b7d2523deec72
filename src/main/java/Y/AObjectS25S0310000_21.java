/*
 * Watches for the start and stop of recording in a short-video shooting component and switches
 * audio glitch monitoring on and off around the recording. The kind fixed at construction picks
 * the handler: 0 runs the start path, 1 runs the stop path, and any other value does nothing. Each
 * step reads the helper's audioGlitchService again and skips its call when that service is null,
 * so a missing service drops only the glitch work. The recording flag and the scene update still
 * happen. The stop path reports and turns off what the start path turned on, then passes the end
 * request to the helper.
 */
package Y;

import app.ui.ListUtils17;
import app.ui.RecordEndRequest;
import app.ui.ServiceLocator30;
import app.ui.ValueObserver;

import com.ss.android.ugc.aweme.services.audio.IAudioGlitchService;
import com.ss.android.ugc.aweme.shortvideo.ui.component.ShortVideoComponentHelper;
import com.ss.android.vesdk.VEAudioCapture;
import com.ss.android.vesdk.VERecorder;

import java.util.ArrayList;

public class AObjectS25S0310000_21 implements ValueObserver {
    /**
     * Picks the handler in onChanged, and being final it means one instance always serves the same
     * event.
     */
    public final int $owner;
    public Object owner;
    public Object audioCapture;
    /**
     * When true, play glitch is turned on and reported even if the context does not ask for it,
     * and the flag itself is passed into the play-glitch report.
     */
    public boolean playGlitchEnabled;
    public Object recorder;

    public AObjectS25S0310000_21(ShortVideoComponentHelper mHost, VEAudioCapture vEAudioCapture, boolean playGlitchEnabled, VERecorder vERecorder, int kind) {
        this.$owner = kind;
        this.owner = mHost;
        this.audioCapture = vEAudioCapture;
        this.playGlitchEnabled = playGlitchEnabled;
        this.recorder = vERecorder;
    }

    /**
     * Sets the recording flag first, then starts device-change listening and record glitch capture
     * before play glitch, and finally marks the "tool_recording" scene active. The observed value
     * is not read.
     */
    public static final void onShootSceneStarted(AObjectS25S0310000_21 self, Object obj) {
        final ShortVideoComponentHelper component = (ShortVideoComponentHelper) self.owner;
        component.recording = true;
        IAudioGlitchService mAudioGlitchService = component.audioGlitchService;
        if (mAudioGlitchService != null) {
            mAudioGlitchService.startDevicesChangedListener();
        }
        IAudioGlitchService mAudioGlitchService2 = ((ShortVideoComponentHelper) self.owner).audioGlitchService;
        if (mAudioGlitchService2 != null) {
            mAudioGlitchService2.enableRecordGlitchInShootScene((VEAudioCapture) self.audioCapture, true);
        }
        // Play glitch is turned on when either the constructor flag or the context's
        // needsPlayGlitch() is true; for example, with the flag false and needsPlayGlitch() true
        // it is still turned on.
        if (self.playGlitchEnabled || ((ShortVideoComponentHelper) self.owner).shortVideoContext.needsPlayGlitch()) {
            IAudioGlitchService mAudioGlitchService3 = ((ShortVideoComponentHelper) self.owner).audioGlitchService;
            if (mAudioGlitchService3 != null) {
                mAudioGlitchService3.enablePlayGlitchInShootScene((VERecorder) self.recorder, true);
            }
        }
        ServiceLocator30.getInstance().getSceneService().updateCurrentScene("tool_recording", true);
    }

    /**
     * The observed value must be a RecordEndRequest, or the cast throws before the recording flag
     * or any glitch state changes.
     */
    public static final void onShootSceneStopped(AObjectS25S0310000_21 self, Object obj) {
        final RecordEndRequest request = (RecordEndRequest) obj;
        final ShortVideoComponentHelper component = (ShortVideoComponentHelper) self.owner;
        component.recording = false;
        IAudioGlitchService mAudioGlitchService = component.audioGlitchService;
        // The glitch reports are collected before the monitors are turned off below, so the data
        // is read while capture is still on.
        if (mAudioGlitchService != null) {
            mAudioGlitchService.getRecordGlitchAndReportInShootScene((VEAudioCapture) self.audioCapture);
        }
        // Uses the same condition as the start path, evaluated again at stop time.
        if (self.playGlitchEnabled || ((ShortVideoComponentHelper) self.owner).shortVideoContext.needsPlayGlitch()) {
            IAudioGlitchService mAudioGlitchService2 = component.audioGlitchService;
            if (mAudioGlitchService2 != null) {
                mAudioGlitchService2.getPlayGlitchAndReportInShootScene(component.shortVideoContext.creativeModel, (VERecorder) self.recorder, self.playGlitchEnabled, component.shortVideoContext.getReportExtra());
            }
        }
        IAudioGlitchService mAudioGlitchService3 = ((ShortVideoComponentHelper) self.owner).audioGlitchService;
        if (mAudioGlitchService3 != null) {
            mAudioGlitchService3.enableRecordGlitchInShootScene((VEAudioCapture) self.audioCapture, false);
        }
        // Play glitch is turned off unconditionally, even when the condition above was false.
        IAudioGlitchService mAudioGlitchService4 = ((ShortVideoComponentHelper) self.owner).audioGlitchService;
        if (mAudioGlitchService4 != null) {
            mAudioGlitchService4.enablePlayGlitchInShootScene((VERecorder) self.recorder, false);
        }
        IAudioGlitchService mAudioGlitchService5 = ((ShortVideoComponentHelper) self.owner).audioGlitchService;
        if (mAudioGlitchService5 != null) {
            mAudioGlitchService5.stopDevicesChangedListener();
        }
        ServiceLocator30.getInstance().getSceneService().updateCurrentScene("tool_recording", false);
        // The record types are joined and converted into the record result. A null list or a null
        // join leaves the previous recordResult unchanged, and onRecordEnd still runs last with
        // the request.
        ArrayList<String> list = ((ShortVideoComponentHelper) self.owner).shortVideoContext.creativeModel.recordData.recordTypeList;
        if (list != null) {
            String str = ListUtils17.join(list);
            if (str != null) {
                component.shortVideoContext.creativeModel.commonMobModel.recordResult = component.toRecordResult(str);
            }
        }
        ((ShortVideoComponentHelper) self.owner).onRecordEnd(request);
    }

    @Override
    public final void onChanged(Object t) {
        // Kinds other than 0 and 1 ignore the observed value.
        switch (this.$owner) {
            case 0:
                onShootSceneStarted((AObjectS25S0310000_21) this, t);
                return;
            case 1:
                onShootSceneStopped((AObjectS25S0310000_21) this, t);
                return;
            default:
                return;
        }
    }
}
