/*
 * Holds a target and two booleans and, based on taskType, runs one of four jobs: initializing the
 * cookie manager through TTNetInit, incrementing one of four frame counters on an InteractHandler,
 * starting audio recording while muted or paused, or setting the preview or output mirror on a
 * video capture. The meaning of the two booleans differs for each job. Every job sits between
 * trace calls and swallows throwables that ExceptionFilter treats as ignorable.
 */
package Y;

import X.AudioSource2;
import X.ExceptionFilter;
import X.InteractHandler;
import X.StringBuilderUtils;
import X.TraceLogger;

import android.content.Context;

import com.bytedance.ttnet.TTNetInit;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.capture.LiveStreamVideoCapture;

/**
 * 4 Runnable types
 * - TTNetInit.tryInitCookieManager
 * - InteractLogService.addVideoFramesReport
 * - LiveStreamAudioCaptureFromADM.startOnBackgroundOrMute
 * - LiveStreamVideoCapture.enableMirror
 */
public class ARunnableS2S0120000_20 implements Runnable {
    public final int taskType;
    public Object target;
    /**
     * Type 0 passes both flags to tryInitCookieManagerHooked unchanged. In type 1, muted picks the
     * front counters over the back ones and paused picks the restart counters. In type 2 the flags
     * are the mute and pause states. In type 3, muted picks the preview mirror over the output
     * mirror, and paused is the value to set.
     */
    public boolean muted;
    public boolean paused;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runTryInitCookieManager(this);
                break;
            case 1:
                runAddVideoFramesReport(this);
                break;
            case 2:
                runStartOnBackgroundOrMute(this);
                break;
            case 3:
                runEnableMirror(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }

    public static final void runTryInitCookieManager(ARunnableS2S0120000_20 _this) {
        TraceLogger.beginPublic("TTNetInit@b777.tryInitCookieManager$1");
        try {
            TTNetInit.tryInitCookieManagerHooked((Context) _this.target, _this.muted, _this.paused);
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("TTNetInit@b777.tryInitCookieManager$1");
    }

    public static final void runAddVideoFramesReport(ARunnableS2S0120000_20 _this) {
        TraceLogger.beginPublic("InteractLogService@7e74.addVideoFramesReport$1");
        try {
            _this.countVideoFrames();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("InteractLogService@7e74.addVideoFramesReport$1");
    }

    public static final void runStartOnBackgroundOrMute(ARunnableS2S0120000_20 _this) {
        TraceLogger.beginPublic("LiveStreamAudioCaptureFromADM@ad4b.startOnBackgroundOrMute$1");
        try {
            _this.startRecordingOnBackgroundOrMute();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("LiveStreamAudioCaptureFromADM@ad4b.startOnBackgroundOrMute$1");
    }

    public static final void runEnableMirror(ARunnableS2S0120000_20 _this) {
        TraceLogger.beginPublic("LiveStreamVideoCapture@20b1.enableMirror$1");
        try {
            // Only one of the two mirror fields changes per run, but updateMirror is called in
            // both cases so the change is applied.
            if (_this.muted) {
                ((LiveStreamVideoCapture) _this.target).previewMirror = _this.paused;
            } else {
                ((LiveStreamVideoCapture) _this.target).outputMirror = _this.paused;
            }
            ((LiveStreamVideoCapture) _this.target).updateMirror();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("LiveStreamVideoCapture@20b1.enableMirror$1");
    }

    /**
     * Increments exactly one of four counters. Example: muted false and paused true increments
     * backRestartFrameCount. The three-argument constructor always sets muted to false, so
     * instances built with it only touch the back counters.
     */
    public final void countVideoFrames() {
        if (muted) {
            if (paused) {
                ((InteractHandler) target).frontRestartFrameCount++;
            } else {
                ((InteractHandler) target).frontFrameCount++;
            }
        } else if (paused) {
            ((InteractHandler) target).backRestartFrameCount++;
        } else {
            ((InteractHandler) target).backFrameCount++;
        }
    }

    public final void startRecordingOnBackgroundOrMute() {
        // When neither flag is set, recording starts right away and returns, skipping the mute,
        // pause and flag log steps.
        if (!muted) {
            if (!paused) {
                ((AudioSource2) target).mADM.startRecording();
                AVLog.iod(AudioSource2.TAG, "start recording.");
                ((AudioSource2) target).isRecording = true;
                return;
            }
        } else {
            ((AudioSource2) target).mADM.setMicMute(true);
        }
        // When paused, the local audio stream is disabled and the ADM is paused before recording
        // starts. The disable argument is true only when audioMode equals 4. When only muted, the
        // mic is muted and recording starts without a pause.
        if (paused) {
            ((AudioSource2) target).mADM.disableLocalAudioStream(((AudioSource2) target).audioMode == 4);
            ((AudioSource2) target).mADM.pause();
        }
        // This point is reached only when at least one flag is set. Recording still starts
        // afterwards, so the captured audio stays muted or paused rather than stopped.
        AVLog.iod(AudioSource2.TAG,
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("startOnBackgroundOrMute: paused ").append(paused).append(", muted ")
                .append(muted)));
        ((AudioSource2) target).mADM.startRecording();
        AVLog.iod(AudioSource2.TAG, "start recording.");
        ((AudioSource2) target).isRecording = true;
    }

    /**
     * Both branches store the same values. enableMirror goes into muted and onlyFrontCamera into
     * paused, whatever the task type.
     */
    public ARunnableS2S0120000_20(Object target, boolean enableMirror, boolean onlyFrontCamera, int taskType) {
        this.taskType = taskType;
        switch (taskType) {
            case 0:
            case 1:
            case 2:
            default:
                this.target = target;
                this.muted = enableMirror;
                this.paused = onlyFrontCamera;
                break;
            case 3:
                this.target = target;
                this.muted = enableMirror;
                this.paused = onlyFrontCamera;
        }
    }

    /**
     * Sets muted to false, so countVideoFrames picks between backRestartFrameCount and
     * backFrameCount based only on isReStart.
     */
    public ARunnableS2S0120000_20(InteractHandler target, boolean isReStart, int taskType2) {
        this.taskType = taskType2;
        this.target = target;
        this.muted = false;
        this.paused = isReStart;
    }


}
